/*
 * Keeps one image matrix for an ImageView and changes it from drags, pinches, double taps and
 * animations so the image stays over a crop window, then renders that window to a bitmap. Touches
 * go first to a GestureDetector for double taps, then to ScaleDragDetector, which calls back
 * zoomAt and translate; each change goes through fixMatrixBounds before reaching the view.
 * initBaseMatrix derives the zoom limits from the view size and the crop window, and runs on
 * construction, on each image change from the view and on every global layout pass.
 */
package com.melvonex.cropimage.crop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

public class CropMatrixController implements View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener, TransformCallback {

	private Matrix imageMatrix;

	private ImageView imageView;

	private GestureDetector gestureDetector;

	private ScaleDragDetector gestureHelper;

	/**
	 * Static, so shared by every controller; setCropBounds replaces it with the caller's Rect.
	 */
	private static Rect cropBounds = new Rect();

	/**
	 * Set by fitImageToView to twice the fit-to-width scale.
	 */
	private float maxScale = 1;

	/**
	 * Set by fitImageToView to the scale at which the image is exactly as wide as the crop window.
	 */
	private float minScale = 1;

	/**
	 * Length of a ZoomAnimator run in milliseconds.
	 */
	int animDuration = 200;

	/**
	 * Reused buffer for the nine 3x3 matrix entries, refilled on each read.
	 */
	private final float[] matrixValues = new float[9];

	public CropMatrixController(ImageView imageView) {
		this.imageView = imageView;

		ViewTreeObserver observer = imageView.getViewTreeObserver();
		if (observer != null) {
			observer.addOnGlobalLayoutListener(this);
		}
		imageView.setOnTouchListener(this);

		gestureHelper = new ScaleDragDetector(this, imageView.getContext());
		gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {

			@Override
			public void onLongPress(MotionEvent ev) {
			}

		});

		gestureDetector.setOnDoubleTapListener(new DoubleTapZoomListener(this));

		imageMatrix = new Matrix();

		initBaseMatrix();
	}

	public void setCropBounds(Rect cropBounds) {
		this.cropBounds = cropBounds;
	}

	@Override
	public void setViewSize(int width, int height) {

	}

	@Override
	public void zoomAt(float scale, float centerX, float centerY) {
		// Enlarging stops once the current scale reaches maxScale, but shrinking (scale below 1)
		// is always applied; fixMatrixBounds then pulls the image back over the window.
		if (getCurrentScale() < maxScale || scale < 1) {
			imageMatrix.postScale(scale, scale, centerX, centerY);
			fixMatrixBounds();
			imageView.setImageMatrix(imageMatrix);
		}

	}

	private RectF getDisplayRect(Matrix matrix) {
		if (imageView == null) {
			return null;
		}

		Drawable d = imageView.getDrawable();
		if (d == null) {
			return null;
		}

		RectF r = new RectF();
		r.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		matrix.mapRect(r);
		return r;
	}

	@Override
	public void translate(float x, float y) {
		// Drags are ignored while a pinch is in progress and while the image is below minScale.
		if (gestureHelper.isScaling()) {
			return;
		}

		if (getCurrentScale() < minScale) {
			return;
		}

		imageMatrix.postTranslate(x, y);

		// Fix bounds
		fixMatrixBounds();

		imageView.setImageMatrix(imageMatrix);
	}

	@Override
	public void fling(float startX, float startY, float velocityX, float velocityY) {

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean handled = false;
		if ((imageView == null) || (imageView.getDrawable() == null)) {
			return false;
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// On release, an image zoomed below minScale is animated back to minScale around the
			// centre of its displayed rectangle.
			if (getCurrentScale() < minScale) {
				RectF rect = getDisplayRect(imageMatrix);
				if (null != rect) {
					v.post(new ZoomAnimator(getCurrentScale(), minScale, rect.centerX(), rect.centerY()));
				}
			}
			break;
		default:
			break;
		}

		// The double-tap detector sees every event before ScaleDragDetector, and only the latter's
		// result decides whether the event is consumed.
		gestureDetector.onTouchEvent(event);

		handled = gestureHelper.onTouchEvent(event);

		return handled;
	}

	public void initBaseMatrix() {
		if (imageView == null || imageView.getDrawable() == null) {
			return;
		}

		fitImageToView();

		// MATRIX scale type makes the view draw with the matrix set here instead of its own
		// fitting.
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
	}

	public float getMaxScale() {
		return maxScale;
	}

	public float getMinScale() {
		return minScale;
	}

	private class ZoomAnimator implements Runnable {

		private final long startTime;
		private final float startScale;
		private final float targetScale;
		private final float pivotX;
		private final float pivotY;

		public ZoomAnimator(float startScale, float targetScale, float pivotX, float pivotY) {
			this.pivotX = pivotX;
			this.pivotY = pivotY;
			startTime = System.currentTimeMillis();

			this.startScale = startScale;
			this.targetScale = targetScale;
		}

		@Override
		public void run() {
			if (imageView == null) {
				return;
			}

			float t = getInterpolatedProgress();
			float scale = startScale + (t * (targetScale - startScale));
			// Each frame computes the absolute scale for this moment and applies only its ratio to
			// the current scale: going 1 to 2 at t = 0.5 wants 1.5, so with current 1.2 it posts
			// 1.25.
			float deltaScale = scale / getCurrentScale();

			imageMatrix.postScale(deltaScale, deltaScale, pivotX, pivotY);
			fixMatrixBounds();
			imageView.setImageMatrix(imageMatrix);

			// We haven't hit our target scale yet, so post ourselves again
			if (t < 1f) {
				ViewCompat.postOnAnimation(imageView, this);
			}
		}

		private float getInterpolatedProgress() {
			// Progress is clamped at 1, so the last frame lands on the target scale and stops
			// reposting.
			float t = Math.min(1f, (System.currentTimeMillis() - startTime) * 1f / animDuration);
			t = interpolator.getInterpolation(t);
			return t;
		}
	}

	static final Interpolator interpolator = new AccelerateDecelerateInterpolator();

	private void fitImageToView() {
		// Reset
		float viewWidth = imageView.getWidth();
		float viewHeight = imageView.getHeight();

		// base scale
		Drawable drawable = imageView.getDrawable();
		int drawableWidth = drawable.getIntrinsicWidth();
		int drawableHeight = drawable.getIntrinsicHeight();
		imageMatrix.reset();
		// Local maxScale is the fit-to-width scale, shadowing the field: view 1080 wide and image
		// 540 gives 2, so the field becomes 4; a 960-wide window gives minScale about 1.78.
		float maxScale = viewWidth / drawableWidth;
		this.maxScale = maxScale * 2;
		this.minScale = cropBounds.width() * 1f / drawableWidth;

		imageMatrix.postScale(maxScale, maxScale);
		// Centres the scaled image in the view on both axes.
		imageMatrix.postTranslate((viewWidth - (drawableWidth * maxScale)) / 2f, (viewHeight - (drawableHeight * maxScale)) / 2f);

		imageView.setImageMatrix(imageMatrix);
	}

	/**
	 * At or above minScale the image must cover the window horizontally; below it the image is
	 * centred horizontally in the view, e.g. view 1080, image width 800 at left 100 moves by 40.
	 * Vertically, in both cases, an image shorter than the window is kept inside it and a taller
	 * one must cover it.
	 */
	private void fixMatrixBounds() {
		if (getCurrentScale() >= minScale) {
			RectF displayRect = getDisplayRect(imageMatrix);

			float deltaX = 0;
			float deltaY = 0;

			if (displayRect.left > cropBounds.left) {
				deltaX = cropBounds.left - displayRect.left;
			} else if (displayRect.right < cropBounds.right) {
				deltaX = cropBounds.right - displayRect.right;
			}

			if (displayRect.height() < cropBounds.height()) {
				if (displayRect.top < cropBounds.top) {
					deltaY = cropBounds.top - displayRect.top;
				} else if (displayRect.bottom > cropBounds.bottom) {
					deltaY = cropBounds.bottom - displayRect.bottom;
				}
			} else {
				if (displayRect.top > cropBounds.top) {
					deltaY = cropBounds.top - displayRect.top;
				} else if (displayRect.bottom < cropBounds.bottom) {
					deltaY = cropBounds.bottom - displayRect.bottom;
				}
			}

			imageMatrix.postTranslate(deltaX, deltaY);
		} else {
			RectF displayRect = getDisplayRect(imageMatrix);

			float deltaX = (this.imageView.getWidth() - displayRect.width()) / 2 - displayRect.left;
			float deltaY = 0;

			if (displayRect.height() < cropBounds.height()) {
				if (displayRect.top < cropBounds.top) {
					deltaY = cropBounds.top - displayRect.top;
				} else if (displayRect.bottom > cropBounds.bottom) {
					deltaY = cropBounds.bottom - displayRect.bottom;
				}
			} else {
				if (displayRect.top > cropBounds.top) {
					deltaY = cropBounds.top - displayRect.top;
				} else if (displayRect.bottom < cropBounds.bottom) {
					deltaY = cropBounds.bottom - displayRect.bottom;
				}
			}
			imageMatrix.postTranslate(deltaX, deltaY);
		}
	}

	public Bitmap getCropBitmap() {
		if (imageView == null || imageView.getDrawable() == null) {
			return null;
		}

		Bitmap origBitmap = drawableToBitmap(imageView.getDrawable());
		Bitmap croppedBitmap = Bitmap.createBitmap(cropBounds.width(), cropBounds.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(croppedBitmap);
		// Work on a copy so the displayed matrix is not shifted
		Matrix cropMatrix = new Matrix(imageMatrix);
		// The output is exactly the window size, and shifting by minus the window origin maps the
		// window's top-left corner to (0, 0).
		cropMatrix.postTranslate(-cropBounds.left, -cropBounds.top);
		canvas.drawBitmap(origBitmap, cropMatrix, new Paint());
		return croppedBitmap;
	}

	/**
	 * Stretches to exactly newWidth by newHeight using separate x and y factors, with filtering.
	 */
	public static Bitmap scaleBitmap(Bitmap origBitmap, float newWidth, float newHeight) {
		Matrix matrix = new Matrix();
		matrix.postScale(newWidth / origBitmap.getWidth(), newHeight / origBitmap.getHeight());
		return Bitmap.createBitmap(origBitmap, 0, 0, origBitmap.getWidth(), origBitmap.getHeight(), matrix, true);
	}

	public static Bitmap drawableToBitmap(Drawable drawable) {
		// Only a BitmapDrawable yields a bitmap; any other drawable gives null.
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		return null;
	}

	@Override
	public void onGlobalLayout() {
		initBaseMatrix();
	}

	public float getCurrentScale() {
		// Length of the matrix's first column, entries 0 and 3, which reads the scale even under
		// rotation; scale 2 with no rotation gives sqrt(4 + 0) = 2.
		return (float) Math.sqrt((float) Math.pow(getMatrixValue(imageMatrix, 0), 2) + (float) Math.pow(getMatrixValue(imageMatrix, 3), 2));
	}

	private float getMatrixValue(Matrix matrix, int index) {
		matrix.getValues(matrixValues);
		return matrixValues[index];
	}

	public void zoomTo(float scale, float centerX, float centerY, boolean animated) {
		if ((null == imageView) || (null == imageView.getDrawable())) {
			return;
		}
		if (animated) {
			// Animated zooms reuse ZoomAnimator, starting from the current scale.
			imageView.post(new ZoomAnimator(getCurrentScale(), scale, centerX, centerY));
		} else {
			// Without animation the matrix becomes a pure scale about the point, so earlier
			// translation is dropped and no bounds fixing is done.
			imageMatrix.setScale(scale, scale, centerX, centerY);
			imageView.setImageMatrix(imageMatrix);
		}
	}
}
