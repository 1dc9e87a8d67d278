/*
 * Image view whose height follows its width at a set ratio, 16:9 unless attributes say otherwise.
 * Under MATRIX scale type it also scales the image to fill that box. The matrix is recomputed from
 * the current view and drawable sizes whenever a bitmap is set, the frame is set or the size
 * changes. An optional companion view is shown while no drawable is present and hidden once one
 * is.
 */
package com.melvonex;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import com.melvonex.crop.RadioImageView;

public class RatioImageView extends RadioImageView {

    /**
     * When true, onMeasure derives height from width, and updateImageMatrix always scales to the
     * view height in the wide-image case.
     */
    private boolean ratioEnabled;
    private float ratioWidth;
    private float ratioHeight;
    /**
     * Reused across updates and created on first use.
     */
    private Matrix matrix;

    private View refreshView;

    public void setRefreshView(View refreshView) {
        this.refreshView = refreshView;
    }

    public RatioImageView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Defaults are 16:9 with the ratio on. The values are read as integers, so only whole-number
     * ratios come from XML, while setRatio accepts fractions.
     */
    private void initAttributes(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        ratioWidth = a.getInteger(R.styleable.RatioImageView_ratioW, 16);
        ratioHeight = a.getInteger(R.styleable.RatioImageView_ratioH, 9);
        ratioEnabled = a.getBoolean(R.styleable.RatioImageView_ratio, true);
        a.recycle();

        // MATRIX is set only when the layout gives no android:scaleType; updateImageMatrix does
        // nothing under any other type.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "scaleType") == null) {
            setScaleType(ScaleType.MATRIX);
        }
    }

    /**
     * Only the height changes, through the next measure. ratioEnabled is left as it is, so this
     * has no effect while the ratio is off.
     */
    public void setRatio(float ratioWidth, float ratioHeight) {
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
        requestLayout();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Recomputed right away so the new bitmap's intrinsic size is used without waiting for a
        // layout pass.
        updateImageMatrix();
    }

    private void updateImageMatrix() {
        if (getScaleType() == ScaleType.MATRIX && getDrawable() != null) {
            if (matrix == null) {
                matrix = new Matrix();
            }
            float dw = getDrawable().getIntrinsicWidth();
            float vh = getHeight() - getPaddingTop() - getPaddingBottom();
            float vw = getWidth() - getPaddingLeft() - getPaddingRight();
            float dh = getDrawable().getIntrinsicHeight();

            // Fit matrix to view.
            float scale;
            float dx = 0;
            float dy = 0;
            // Compares aspect ratios without dividing: true when the drawable is relatively wider
            // than the view. For example, a 400x200 image in a 160x90 view gives 36000 > 32000 and
            // scaleH 0.45. With the ratio on, the image is drawn 180 wide and shifted by dx = -10
            // to center it.
            if (dw * vh > vw * dh) {
                float scaleH = vh / dh;
                float scaleW = vw / dw;
                // In this branch scaleW is the smaller factor, so with the ratio off the image
                // fits the width and dx works out to 0.
                if (scaleW < scaleH && !ratioEnabled) {
                    scale = scaleW;
                    dx = (vw - dw * scale) * 0.5f;
                } else {
                    scale = scaleH;
                    dx = (vw - dw * scale) * 0.5f;
                }
            } else {
                // A relatively taller image is scaled to the view width and stays top-aligned, so
                // any overflow is cut at the bottom. For example, 100x100 into 160x90 scales by
                // 1.6 to 160x160.
                scale = vw / dw;
            }
            matrix.setScale(scale, scale);
            if (dx != 0) {
                matrix.postTranslate(dx, dy);
            }
            setImageMatrix(matrix);
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Runs before the new frame is applied, so it still sees the old width and height;
        // onSizeChanged repeats the update with the new size.
        updateImageMatrix();
        return super.setFrame(l, t, r, b);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Skipped while the width is zero, which would give a zero scale.
        if (w != 0) {
            updateImageMatrix();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass is measured first, then only the height is replaced: at 16:9 a width of
        // 320 gives 180. The height spec is ignored, and a width spec of size 0 yields height 0.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratioEnabled) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = Math.round(width / ratioWidth * ratioHeight);
            setMeasuredDimension(width, height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Re-evaluated on every draw: visible while there is no drawable, invisible once there is
        // one.
        if (refreshView != null) {
            refreshView.setVisibility(getDrawable()==null?
                    View.VISIBLE:View.INVISIBLE
            );
        }
    }
}
