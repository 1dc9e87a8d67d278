/*
 * Shapes the view's image with a mask bitmap. onDraw renders the normal ImageView content into an
 * offscreen layer, then draws the mask over it, stretched to the view's size, with a DST_IN
 * transfer mode. Only image pixels under opaque mask pixels remain when the layer is composited
 * back. The mask is decoded once in the constructor and rescaled on every draw.
 */
package com.melvonex.round;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.melvonex.R2;

public class MaskImageView extends ImageView {
    private Paint paint;
    private Bitmap bitmap;

    public MaskImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        paint.setAntiAlias(true);
        bitmap = BitmapFactory.decodeResource(context.getResources(), R2.Drawable2.img_button_add);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The separate layer limits DST_IN to this view's own pixels; without it the mask would
        // also cut into whatever was drawn underneath.
        canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.MATRIX_SAVE_FLAG
                | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                | Canvas.CLIP_TO_LAYER_SAVE_FLAG);// 保存图层
        super.onDraw(canvas);
        if (bitmap != null && !bitmap.isRecycled()) {
            Matrix matrix = scaleMatrix(bitmap, getWidth(), getHeight());
            canvas.drawBitmap(bitmap, matrix, paint);
        }
        canvas.restore();
    }

    /**
     * Scales x and y independently so the bitmap fills the layout exactly; e.g. a 100x50 mask in a
     * 200x200 view gives sx 2 and sy 4, so the aspect ratio is not kept.
     */
    public static Matrix scaleMatrix(Bitmap bitmap, int layout_width,
                                     int layout_height) {
        int bwidth = bitmap.getWidth();
        int bheight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        int swidth = layout_width;
        int sheight = layout_height;
        float sx = swidth / (bwidth * 1.0f);
        float sy = sheight / (bheight * 1.0f);
        matrix.postScale(sx, sy);
        return matrix;
    }
}
