/*
 * Scroll view that measures to the full height of its content instead of the height its parent
 * offers.
 */
package com.melvonex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class WrapContentScrollView extends ScrollView {
    public WrapContentScrollView(Context context) {
        super(context);
        // Only an instance built in code is made non-focusable; the XML constructor keeps the
        // ScrollView defaults.
        setFocusable(false);
        setFocusableInTouchMode(false);
    }

    public WrapContentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The incoming height spec is replaced by AT_MOST with a very large size, so ScrollView sizes
     * to its content. Shifting Integer.MAX_VALUE right by 2 keeps the size within the 30 bits
     * MeasureSpec leaves below its two mode bits.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //override的这个方法指定View的高度
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        //重新执行这个方法，让View的高度包裹内容
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
