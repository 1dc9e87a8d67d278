/*
 * Frame layout whose height is set from its width at a ratio. It uses the same styleable
 * attributes and defaults as RatioImageView: 16:9, enabled.
 */
package com.melvonex;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RatioLayout extends FrameLayout {

    private boolean ratioEnabled;
    private float ratioWidth;
    private float ratioHeight;
    private Matrix matrix;

    public RatioLayout(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public RatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RatioLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        ratioWidth = a.getInteger(R.styleable.RatioImageView_ratioW, 16);
        ratioHeight = a.getInteger(R.styleable.RatioImageView_ratioH, 9);
        ratioEnabled = a.getBoolean(R.styleable.RatioImageView_ratio, true);
        a.recycle();
    }

    /**
     * Takes effect on the next measure and does not switch the ratio on.
     */
    public void setRatio(float ratioWidth, float ratioHeight) {
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured against the exact ratio box rather than the incoming specs, so a
        // match_parent child fills it. For example, width 360 at 16:9 gives Math.round(202.5) =
        // 203.
        if (ratioEnabled) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = Math.round(width / ratioWidth * ratioHeight);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        } else {
            // With the ratio off, measuring is left entirely to FrameLayout.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

}
