/*
 * Lays out a bottom-sheet menu as a column of 50 dp rows, with the last row set apart below a 10
 * dp gap. setButton rebuilds the children from the given texts, tags each row with its index and
 * gives it a pressed-state background whose rounded corners group the rows into cards. onMeasure
 * and onLayout size and place the rows from the bottom up. A click reads the tag back and passes
 * the index to the MenuClickListener.
 */
package com.melvonex.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvonex.ViewUtils;
import com.melvonex.R2;

/**
 * 列表形式的菜单按钮布局
 */
public class ListMenuButtonLayout extends ViewGroup implements View.OnClickListener {

    private MenuClickListener listener;

    public ListMenuButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 初始化按钮
     */
    public void setButton(String... text) {
        // Existing rows are removed first; null or empty input leaves the layout with no rows.
        removeAllViews();

        if (text == null || text.length == 0) {
            return;
        }

        // A single row, and each of two rows, is drawn as its own fully rounded card without
        // dividers.
        if (text.length == 1) {
            View view = createButton(text[0], 0, false, false);
            view.setBackgroundDrawable(createBackground(true, true, true, true));
        } else if (text.length == 2) {
            View view1 = createButton(text[0], 0, false, false);
            view1.setBackgroundDrawable(createBackground(true, true, true, true));
            View view2 = createButton(text[1], 1, false, false);
            view2.setBackgroundDrawable(createBackground(true, true, true, true));
        } else {
            // With three or more rows, the first row rounds its top corners and the second-to-last
            // its bottom corners, so together they form one card with square rows in between. The
            // last row is a separate fully rounded card. Dividers appear below every row except
            // the last two, e.g. below rows 0 and 1 of four.
            for (int i = 0; i < text.length; i++) {
                View view = createButton(text[i],
                        i,
                        false,
                        i < text.length - 2); //最后两个以外都是底部横线
                if (i == text.length - 1) {
                    view.setBackgroundDrawable(createBackground(true, true, true, true));
                } else if (i == 0) {
                    view.setBackgroundDrawable(createBackground(true, true, false, false));
                } else if (i == text.length - 2) {
                    view.setBackgroundDrawable(createBackground(false, false, true, true));
                } else {
                    view.setBackgroundDrawable(createBackground(false, false, false, false));
                }
            }
        }
    }

    public View createButton(String text, int tag, boolean showTopLine, boolean showBottomLine) {
        View view = LayoutInflater.from(getContext()).inflate(R2.Layout.alert_ui_dialog_button_item_layout, null);
        ((TextView) view.findViewById(R2.Id.txt)).setText(text);
        view.setTag(tag);

        view.setOnClickListener(this);

        view.findViewById(R2.Id.line).setVisibility(showTopLine ? View.VISIBLE : View.GONE);
        view.findViewById(R2.Id.line_bottom).setVisibility(showBottomLine ? View.VISIBLE : View.GONE);

        addView(view);
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = getChildCount();
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Height is 50 dp per row plus 10 dp for the gap; at density 2 with three rows this
            // gives 3 × 100 + 20 = 320 px.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                    (int) (size * ViewUtils.dipToPx(getContext(), 50) + ViewUtils.dipToPx(getContext(), 10)));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = getChildCount();
        if (size == 0) {

        } else {
            int itemHeight = (int) ViewUtils.dipToPx(getContext(), 50);
            int padding = (int) ViewUtils.dipToPx(getContext(), 10);
            // Rows are placed from the bottom: the last row sits flush with the bottom edge and
            // each earlier row stacks above it, shifted up by the padding. Example with height
            // 320, rows of 100 and padding 20: row 2 takes 220–320, row 1 takes 100–200 and row 0
            // takes 0–100, leaving 200–220 as the gap.
            for (int i = size - 1; i >= 0; i--) {
                View childView = getChildAt(i);

                if(i == size - 1){
                    childView.layout(0, getHeight() - itemHeight, getWidth(), getHeight());
                    childView.measure(getWidth(), itemHeight);
                }else {
                    childView.layout(0, getHeight() - itemHeight * (size - i) - padding, getWidth(), getHeight() - itemHeight * (size - i - 1) - padding);
                    childView.measure(getWidth(), itemHeight);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Reads back the Integer index set in createButton; views without a tag are ignored.
        Object tag = v.getTag();
        if (tag != null) {
            int i = (int) tag;
            if (listener != null) {
                listener.onMenuItemClick(i);
            }
        }
    }

    /**
     * Pressed rows turn light grey and otherwise stay white; the pressed entry has to come first
     * because a StateListDrawable picks the first state that matches.
     */
    public StateListDrawable createBackground(boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable focused = createShape(5, 0xFFcccccc, topLeft, topRight, bottomRight, bottomLeft);
        Drawable normal = createShape(5, 0xFFffffff, topLeft, topRight, bottomRight, bottomLeft);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, focused);
        stateListDrawable.addState(new int[]{}, normal);
        return stateListDrawable;
    }

    /**
     * 创建形状
     *
     * @param tl 左上角切角
     * @param color    颜色
     */
    public Drawable createShape(int radiusDP, int color, boolean tl, boolean tr, boolean br, boolean bl) {
        float[] r = null;
        float radius = ViewUtils.dipToPx(getContext(), radiusDP);
        float left = 0;
        float leftBottom = 0;
        float right = 0;
        float rightBottom = 0;
        float bottom = 0;
        float bottomRight = 0;
        float bottomLeft;

        if (tl) {
            left = radius;
            leftBottom = radius;
        }
        if (tr) {
            right = radius;
            rightBottom = radius;
        }
        if (br) {
            bottomRight = radius;
            bottom = radius;
        }
        if (bl) {
            bottomLeft = radius;
        } else {
            radius = 0;
            bottomLeft = 0;
        }
        // Each flag sets the x and y radii of one corner, in RoundRectShape's order of top-left,
        // top-right, bottom-right, bottom-left. The variable radius is also the final entry, so it
        // is reset to 0 when the bottom-left corner stays square.
        r = new float[]{left, leftBottom, right, rightBottom, bottomRight, bottom, bottomLeft, radius};
        RoundRectShape roundRectShape = new RoundRectShape(r, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(color);
        return shapeDrawable;
    }

    public void setListener(MenuClickListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by BottomMenuDialog to receive the index of the tapped row, in the order of the
     * texts passed to setButton.
     */
    public static interface MenuClickListener {
        /**
         * 按下按钮
         */
        public void onMenuItemClick(int index);
    }
}
