/*
 * Lays out text tags in wrapped rows, up to a configured number of lines, and reports taps with
 * each tag's list index. setHot inflates one TextView per string and stores its index under
 * TAG_KEY. Each measure pass measures every child at its natural width and a fixed 38dp height. It
 * writes the child's position into the plain tag as "x-y", or an empty string when the child does
 * not fit. onLayout then parses those tags, so layout depends on a measure having run first. The
 * row and width cursors are fields reset at the start of each pass.
 */
package com.melvonex;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TagView extends ViewGroup {

    /**
     * Maximum number of rows; the constructor replaces this value with the attribute or 5.
     */
    private int lineCount = 2;
    private int verticalSpacing = 0;
    private int horizontalSpacing = 0;
    /**
     * Cursors used only during a measure pass: the current row index, the x offset of the next tag
     * in that row, and the height reached so far.
     */
    private int currentLine = 0;
    private int currentWidth = 0;
    private int totalHeight = 0;
    /**
     * Width from the width spec's size; tags wider than this are never shown.
     */
    private int maxWidth = 0;


    private List<String> hotTags;

    public void setHot(List<String> hot) {
        // Rebuilds the children only when the joined text differs, or when the stored list is null
        // or empty.
        if (hotTagsChanged(hot)) {
            // A copy is kept so later edits to the caller's list do not change the comparison
            // base.
            hotTags = hot == null ? null : new ArrayList<String>(hot);
            removeAllViews();
            if (hot != null && hot.size() != 0) {
                for (int i = 0; i < hot.size(); i++) {
                    TextView textView = createTagView();
                    textView.setText(hot.get(i));
                    // The index goes in the keyed tag slot because the plain tag is overwritten
                    // with the position during measure.
                    textView.setTag(TAG_KEY, i);
                    textView.setOnClickListener(itemClickListener);
                    addView(textView);
                }
            }
        }
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Position in the list last given to setHot.
                Object tag = v.getTag(TAG_KEY);
                if (tag != null) {
                    try {
                        // Any exception thrown by the listener is logged.
                        listener.onItemClick((Integer) tag, v);
                    } catch (Exception e) {
                        Log.w("TagView", "onItemClick failed", e);
                    }
                }
            }
        }
    };

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private OnItemClickListener listener;
    private static final int TAG_KEY = R.id.move_tag;

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // obtainAttributes reads only values set directly in the AttributeSet, without theme or
        // style defaults. Missing spacing values default to 10 pixels.
        TypedArray ta = getResources().obtainAttributes(attrs, R.styleable.TagView);
        lineCount = ta.getInteger(R.styleable.TagView_numLine, 5);
        verticalSpacing = (int) ta.getDimension(R.styleable.TagView_vSpance, 10);
        horizontalSpacing = (int) ta.getDimension(R.styleable.TagView_hSpance, 10);
        ta.recycle();
        hotTags = new ArrayList<String>();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public boolean hotTagsChanged(List<String> hot) {
        // Each tag is followed by '-', so [a, b] joins to "a-b-". An empty stored list always
        // counts as changed, so passing an empty list twice still rebuilds.
        return hotTags == null || hotTags.size() == 0 ||
                !joinTags(hotTags).equals(joinTags(hot));
    }

    private String joinTags(List<String> hotTags) {
        if (hotTags == null) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        for (String tag : hotTags) {
            buffer.append(tag);
            buffer.append("-");
        }
        return buffer.toString();
    }

    private TextView createTagView() {
        return (TextView) inflate(getContext(), R.layout.tag_view_item_layout, null);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions come only from the tags written during measure and are relative to this view;
        // padding and the l/t arguments are not applied.
        int ct = this.getChildCount();
        for (int i = 0; i < ct; i++) {
            View child = getChildAt(i);
            if (child != null) {
                String tag = (String) child.getTag();
                // An empty or missing tag means placeChild rejected the child.
                if (TextUtils.isEmpty(tag)) {
                    child.setVisibility(View.GONE);
                } else {
                    String[] tagInfo = tag.split("-");
                    if (tagInfo.length < 2) {
                        child.setVisibility(View.GONE);
                    } else {
                        // If the parts of a tag are not integers, the child keeps its previous
                        // visibility and bounds.
                        try {
                            int x = Integer.parseInt(tagInfo[0]);
                            int y = Integer.parseInt(tagInfo[1]);
                            child.setVisibility(View.VISIBLE);
                            child.layout(x, y, x + child.getMeasuredWidth(),
                                    y + child.getMeasuredHeight());
                        } catch (Exception e) {

                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        totalHeight = 0;
        arrangeChildren();
        // With no placed children the height stays 0.
        setMeasuredDimension(maxWidth, totalHeight);
        totalHeight = 0;
    }

    private void arrangeChildren() {
        final int count = getChildCount();
        currentLine = 0;
        currentWidth = 0;
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            // Every tag gets the same 38dp height, which placeChild relies on to compute row
            // offsets from the current child's height.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(
                            (int) ViewUtils.dipToPx(getContext(), 38),
                            MeasureSpec.EXACTLY));
            placeChild(child);
        }
    }

    private void placeChild(View child) {
        // Tags wider than the whole row are hidden.
        if (child.getMeasuredWidth() > maxWidth) {
            child.setTag("");
            return;//太长
        }
        // Trace with maxWidth 300, spacing 10, row height 100 and three tags 120 wide. The first
        // gets "0-0" and the second "130-0" (130 + 120 = 250 fits). The third fails at 260 + 120 =
        // 380, moves to row 1 and gets "0-110", making totalHeight 210. The spacing after a tag is
        // not part of the fit check.
        if (currentWidth + child.getMeasuredWidth() <= maxWidth) {
            totalHeight = currentLine * (child.getMeasuredHeight() + verticalSpacing)
                    + child.getMeasuredHeight();
            child.setTag(currentWidth + "-" +
                    (currentLine * (child.getMeasuredHeight() + verticalSpacing)));
            currentWidth += child.getMeasuredWidth() + horizontalSpacing;
        } else {
            // On the last allowed row, a tag that does not fit is hidden. currentWidth is kept, so
            // a later, shorter tag may still fit on that row.
            if (currentLine == lineCount - 1) {
                child.setTag("");
            } else {
                currentLine++;
                currentWidth = 0;
                // After the reset the row is empty and the width check above has already passed,
                // so this second call always places the tag.
                placeChild(child);
            }
        }
    }
}
