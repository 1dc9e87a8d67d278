package com.melvonex.cropimage.crop;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Cycles double-tap zoom through three levels, each animated about the tapped point.
 */
public class DoubleTapZoomListener implements GestureDetector.OnDoubleTapListener {
	private CropMatrixController controller;

	public DoubleTapZoomListener(CropMatrixController controller) {
		this.controller = controller;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		if (controller != null) {
			try {
				float scale = controller.getCurrentScale();
				float x = e.getX();
				float y = e.getY();
				float maxScale = controller.getMaxScale();
				float minScale = controller.getMinScale();
				// With min 1.78 and max 4 the middle level is 2.78: below it zooms to 2.78, from
				// 2.78 up to 4 zooms to 4, and at 4 or above returns to 1.78.
				if (scale < minScale + maxScale / 4.0f) {
					controller.zoomTo(minScale + maxScale / 4.0f, x, y, true);
				} else if (scale >= minScale + maxScale / 4.0f && scale < maxScale) {
					controller.zoomTo(maxScale, x, y, true);
				} else {
					controller.zoomTo(minScale, x, y, true);
				}
			} catch (ArrayIndexOutOfBoundsException ex) {
			}
		}
		// Returning false leaves the event unconsumed.
		return false;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return false;
	}
}
