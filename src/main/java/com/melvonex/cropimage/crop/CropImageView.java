/*
 * Shows an image the user can pan and zoom under a dark mask with a clear square window, and
 * returns the part of the image inside that window. onMeasure sizes the window and hands it to a
 * CropMatrixController, which owns the image matrix and touch handling; each setImage call re-fits
 * the new image through that controller, and onDraw paints the mask over what the base ImageView
 * drew.
 */
package com.melvonex.cropimage.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.melvonex.ViewUtils;

public class CropImageView extends ImageView {
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Alpha cc keeps the mask mostly opaque, so the image outside the window is dimmed but
        // still visible.
        overlayPaint.setColor(Color.parseColor("#cc000000"));
        cropHelper = new CropMatrixController(this);

        clearPaint=new Paint();
        // DST_OUT erases destination pixels where this paint draws, so only its opacity matters,
        // never its colour.
        clearPaint.setXfermode( new  PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        clearPaint.setColor(Color.RED);
    }
  
  @Override       
  public void setImageDrawable(Drawable drawable) {
	  super.setImageDrawable(drawable);
	  
	  //父类构造时可能调用此方法，此时cropHelper尚未实例化
      if (cropHelper != null) {
          cropHelper.initBaseMatrix();
      }
  };
    
    private Paint overlayPaint = new Paint();
    CropMatrixController cropHelper;
     
    public Bitmap getCropBitmap() {
        try {
            // Any throwable from the controller is swallowed and returned as null.
            return cropHelper.getCropBitmap();
        } catch (Throwable t) {
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        int paddingLeft = (int) ViewUtils.dipToPx(getContext(), 20.0f);
        int paddingTop = (int) ViewUtils.dipToPx(getContext(), 130.0f);

        cropRect.left = paddingLeft;
        cropRect.right = width - paddingLeft;
        cropRect.top = paddingTop;
        // The window is a square: at width 1080 px and 3 px per dip, padding is 60 and 390, giving
        // (60, 390, 1020, 1350).
        cropRect.bottom = paddingTop + (width - 2 * paddingLeft);

        // The controller keeps this same Rect object, so later measures update its window in
        // place.
        cropHelper.setCropBounds(cropRect);
    }

    private static Rect cropRect = new Rect();
    private Paint clearPaint;
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A separate layer lets DST_OUT cut only the mask, not the image from super.onDraw;
        // restore then blends the cut mask over the image.
        canvas.saveLayer(0, 0,getWidth(), getHeight(), null, Canvas.MATRIX_SAVE_FLAG|Canvas.CLIP_SAVE_FLAG|Canvas.HAS_ALPHA_LAYER_SAVE_FLAG|Canvas.FULL_COLOR_LAYER_SAVE_FLAG| Canvas. CLIP_TO_LAYER_SAVE_FLAG);
          canvas.drawRect(0, 0, getWidth(), getHeight(),overlayPaint);
              
          canvas.drawRect(cropRect, clearPaint);        
          canvas.restore();
    }

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		
		if (cropHelper != null) {
            cropHelper.initBaseMatrix();
        }
	}
	
	@Override
	public void setImageURI(Uri uri) {
		super.setImageURI(uri);
		
		if (cropHelper != null) {
            cropHelper.initBaseMatrix();
        }
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		
		if (cropHelper != null) {
            cropHelper.initBaseMatrix();
        }
	}
}
