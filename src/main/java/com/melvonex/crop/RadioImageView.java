/*
 * Reads the corner radius, border width, oval flag and border color from layout attributes once,
 * in the constructor. onDraw builds a clip path from the view's size on every draw, lets ImageView
 * draw the image inside that path, then strokes the same path as the border.
 */
package com.melvonex.crop;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.melvonex.R2;

/**
 * Image view drawn with rounded corners (corner_radius) or as an oval (oval), with an optional
 * border of border_width in border_color. With none of these set it draws like a plain ImageView.
 */
public class RadioImageView extends ImageView {

    private float cornerRadius;
    private float borderWidth;
    private boolean oval;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public RadioImageView(Context context) {
        this(context, null);
    }

    public RadioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes missing from the layout fall back to 0, false and black, which makes onDraw
        // take the plain ImageView path.
        TypedArray a = context.obtainStyledAttributes(attrs, R2.Styleable.RadioImageView, defStyleAttr, 0);
        cornerRadius = a.getDimensionPixelSize(R2.Styleable.RadioImageView_corner_radius, 0);
        borderWidth = a.getDimensionPixelSize(R2.Styleable.RadioImageView_border_width, 0);
        oval = a.getBoolean(R2.Styleable.RadioImageView_oval, false);
        borderPaint.setColor(a.getColor(R2.Styleable.RadioImageView_border_color, Color.BLACK));
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadius <= 0 && !oval && borderWidth <= 0) {
            super.onDraw(canvas);
            return;
        }
        // The border is drawn inside the view, half a stroke in from each edge.
        float inset = borderWidth / 2;
        // For a 100x60 px view with a 4 px border the bounds run from 2,2 to 98,58, so the outer
        // edge of the stroke meets the view's edge.
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        clipPath.reset();
        if (oval) {
            clipPath.addOval(bounds, Path.Direction.CW);
        } else {
            // The one radius is used for both the x and y corner radii; when oval is set, the
            // radius is ignored.
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        // Restoring to the saved count ends the clip before the border is drawn, so the stroke is
        // not cut in half by the path it follows.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (borderWidth > 0) {
            canvas.drawPath(clipPath, borderPaint);
        }
    }
}
