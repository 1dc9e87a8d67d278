/*
 * Lays out the alert dialogs' buttons and reports which one was pressed. setButton replaces all
 * children with inflated button rows tagged with their index: one button fills the width, two sit
 * side by side, and three or more are stacked vertically. Each row gets a pressed-state background
 * whose rounded corners match its place along the dialog's bottom edge. onMeasure reserves 40 dp
 * for up to two buttons or 40 dp per button otherwise, and onLayout splits that space to match.
 * Clicks read the tag back and forward the index to the ButtonClickListener.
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

import com.melvonex.R2;

public class AlertUiButtonLayout extends ViewGroup implements View.OnClickListener {

    /**
     * Receives the index stored in the pressed button's tag; while it is null, clicks are ignored.
     */
    private ButtonClickListener listener;

    public AlertUiButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 初始化按钮
     */
    public void setButton(String... text) {
        // Old buttons are removed before anything else, so a null or empty array leaves the layout
        // with no children.
        removeAllViews();

        if (text == null || text.length == 0) {
            return;
        }

        // A single button rounds both bottom corners so it follows the dialog's rounded bottom
        // edge.
        if (text.length == 1) {
            View view = createButton(text[0], 0, false, false);
            view.setBackgroundDrawable(createBackground(false, false, true, true));
        } else if (text.length == 2) {
            // The left button rounds only the bottom-left corner and the right button only the
            // bottom-right; only the left one shows its top divider.
            View view1 = createButton(text[0], 0, true, false); //顶部横线
            view1.setBackgroundDrawable(createBackground(false, false, false, true));
            View view2 = createButton(text[1], 1, false, false);
            view2.setBackgroundDrawable(createBackground(false, false, true, false));
        } else {
            // In the stacked case, every button except the last shows a bottom divider and has
            // square corners, and the last button rounds both bottom corners.
            for (int i = 0; i < text.length; i++) {
                View view = createButton(text[i],
                        i,
                        false,
                        i != text.length - 1); //除最后一个外都是底部横线
                if(i != text.length - 1){
                    view.setBackgroundDrawable(createBackground(false, false, false, false));
                }
                if (i == text.length - 1) {
                    view.setBackgroundDrawable(createBackground(false, false, true, true));
                }
            }
        }
    }

    /**
     * Inflates one row, sets its text and index tag, routes its clicks to onClick and shows the
     * top or bottom divider as requested; the row is appended as the last child before it is
     * returned.
     */
    public View createButton(String text, int tag,boolean showTopLine, boolean showBottomLine) {
        View view = LayoutInflater.from(getContext()).inflate(R2.Layout.alert_ui_dialog_button_item_layout, null);
        ((TextView) view.findViewById(R2.Id.txt)).setText(text);
        view.setTag(tag);

        view.setOnClickListener(this);

        view.findViewById(R2.Id.line).setVisibility(showTopLine?View.VISIBLE:View.GONE);
        view.findViewById(R2.Id.line_bottom).setVisibility(showBottomLine?View.VISIBLE:View.GONE);

        addView(view);
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = getChildCount();
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else if (getChildCount() <= 2) {
            // Width is taken from the spec whatever its mode. Example: at density 2, 40 dp is 80
            // px, which is the height for one or two buttons, while three buttons give 3 × 80 =
            // 240 px.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) dpToPxRounded(getContext(), 40));
        } else {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (size * dpToPxRounded(getContext(), 40)));
        }
    }

    /**
     * Rounds half up by adding 0.5 before truncating. For example, 40 dp at density 1.33 is 53.2
     * px, which becomes 53.7 and then 53; the int result is returned widened to float.
     */
    public static float dpToPxRounded(Context context, float dp){
        return (int) (dpToPx(context, dp) + 0.5F);
    }

    /**
     * Scales by the display density; a null context yields -1 instead of throwing.
     */
    public static float dpToPx(Context context, float dp){
        return context == null?-1:dp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = getChildCount();
        if (size == 0) {

        } else if (size == 1) {
            View childView = getChildAt(0);
            childView.layout(0, 0, getWidth(), getHeight());
            childView.measure(getWidth(), getHeight());
        } else if (size == 2) {
            View childView1 = getChildAt(0);
            childView1.layout(0, 0, getWidth() / 2, getHeight());
            childView1.measure(getWidth() / 2, getHeight());
            View childView2 = getChildAt(1);
            childView2.layout(getWidth() / 2, 0, getWidth(), getHeight());
            childView2.measure(getWidth() / 2, getHeight());
        } else {
            // Each stacked button gets an equal share of the height, e.g. 240 px over 3 buttons is
            // 80 px each; integer division leaves any remainder unused at the bottom.
            int itemHeight = getHeight() / size;
            for (int i = 0; i < size; i++) {
                View childView = getChildAt(i);
                childView.layout(0, i * itemHeight, getWidth(), (i + 1) * itemHeight);
                childView.measure(getWidth(), itemHeight);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if(tag != null){
            // The tag is the Integer set in createButton, unboxed here back to the button index.
            int i = (int) tag;
            if(listener != null){
                listener.onButtonClick(i);
            }
        }
    }

    public StateListDrawable createBackground(boolean topLeft,boolean topRight,boolean bottomRight,boolean bottomLeft){
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable focused = createShape(5, 0xFFcccccc, topLeft, topRight, bottomRight, bottomLeft);
        Drawable normal = createShape(5, 0xFFffffff, topLeft, topRight, bottomRight, bottomLeft);
        // The pressed entry is added before the empty state set because a StateListDrawable uses
        // its first matching entry, and the empty set matches every state.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed},focused);
        stateListDrawable.addState(new int[]{},normal);
        return stateListDrawable;
    }

    /**
     * 创建形状
     * @param tl 左上角切角
     * @param color 颜色
     */
    public Drawable createShape(int radiusDP,int color,boolean tl,boolean tr,boolean br,boolean bl){
        float[] r = null;
        float radius = dpToPx(getContext(), radiusDP);
        float left = 0;
        float leftBottom = 0;
        float right = 0;
        float rightBottom = 0;
        float bottom = 0;
        float bottomRight = 0;
        float bottomLeft;

        if(tl){
            left = radius;
            leftBottom = radius;
        }
        if(tr){
            right = radius;
            rightBottom = radius;
        }
        if(br){
            bottomRight = radius;
            bottom = radius;
        }
        if(bl){
            bottomLeft = radius;
        } else {
            radius = 0;
            bottomLeft = 0;
        }
        // RoundRectShape reads four x/y radius pairs in the order top-left, top-right,
        // bottom-right, bottom-left, so each flag fills its own corner's pair. The variable radius
        // doubles as the bottom-left y value, which is why it is zeroed when bl is false. Example:
        // radiusDP 5 at density 2 gives 10 px for every chosen corner.
        r = new float[]{left, leftBottom, right, rightBottom, bottomRight, bottom, bottomLeft, radius};
        RoundRectShape roundRectShape = new RoundRectShape(r, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(color);
        return shapeDrawable;
    }

    public void setListener(ButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the alert dialogs to learn the index of the pressed button, counting from 0
     * in the order the texts were given to setButton.
     */
    public static interface ButtonClickListener {
        /**
         * 按下按钮
         */
        public void onButtonClick(int index);
    }
}
