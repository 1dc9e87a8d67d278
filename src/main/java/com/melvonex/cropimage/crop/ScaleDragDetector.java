/*
 * Every event goes first to the ScaleGestureDetector and then through a one-pointer drag state
 * machine, so pinch and drag are worked out side by side rather than one excluding the other. The
 * drag state (active pointer, last position, dragging flag and velocity tracker) lives from
 * ACTION_DOWN to ACTION_UP or ACTION_CANCEL. Between gestures the tracker is null and the pointer
 * id is -1.
 */
package com.melvonex.cropimage.crop;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Turns touch events into TransformCallback calls: a pinch gives zoomAt, a one-finger drag past the
 * touch slop gives translate, and a drag released fast enough gives fling.
 */
public class ScaleDragDetector {

	/**
	 * No real pointer has this id, so findPointerIndex returns a negative index for it and the
	 * lookup below falls back to index 0.
	 */
	private static final int INVALID_POINTER_ID = -1;

	private final TransformCallback callback;
	private final ScaleGestureDetector scaleDetector;
	/**
	 * Both values come from ViewConfiguration scaled to the screen density: the slop is in pixels
	 * and the velocity in pixels per second.
	 */
	private final float touchSlop;
	private final float minimumVelocity;

	/**
	 * Obtained on ACTION_DOWN and recycled on ACTION_UP or ACTION_CANCEL, so it is null between
	 * gestures and every use checks for that.
	 */
	private VelocityTracker velocityTracker;
	private boolean dragging;
	private float lastTouchX;
	private float lastTouchY;
	private int activePointerId = INVALID_POINTER_ID;

	public ScaleDragDetector(final TransformCallback callback, Context context) {
		this.callback = callback;
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		minimumVelocity = configuration.getScaledMinimumFlingVelocity();
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float scaleFactor = detector.getScaleFactor();
				// Returning false leaves the detector's previous span in place, so a bad factor is
				// skipped without losing the pinch.
				if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
					return false;
				}
				callback.zoomAt(scaleFactor, detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
	}

	public boolean isScaling() {
		return scaleDetector.isInProgress();
	}

	public boolean onTouchEvent(MotionEvent ev) {
		// The scale detector sees every event, and the drag below never checks isScaling(), so a
		// moving pointer still translates during a pinch.
		scaleDetector.onTouchEvent(ev);

		// The drag follows one pointer; when it lifts, the drag continues from another one.
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			activePointerId = ev.getPointerId(0);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			int upIndex = ev.getActionIndex();
			if (ev.getPointerId(upIndex) == activePointerId) {
				// Picks whichever of the first two pointers is not lifting. Moving lastTouch to
				// that pointer stops the next delta from jumping by the distance between the
				// fingers.
				int newIndex = upIndex == 0 ? 1 : 0;
				activePointerId = ev.getPointerId(newIndex);
				lastTouchX = ev.getX(newIndex);
				lastTouchY = ev.getY(newIndex);
			}
			break;
		default:
			break;
		}
		// After ACTION_UP or ACTION_CANCEL, or when the id is not in this event, index 0 is read
		// instead.
		int pointerIndex = ev.findPointerIndex(activePointerId);
		if (pointerIndex < 0) {
			pointerIndex = 0;
		}
		float x = ev.getX(pointerIndex);
		float y = ev.getY(pointerIndex);

		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			velocityTracker = VelocityTracker.obtain();
			velocityTracker.addMovement(ev);
			lastTouchX = x;
			lastTouchY = y;
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = x - lastTouchX;
			float dy = y - lastTouchY;
			if (!dragging) {
				// lastTouch stays at the down point until the slop is passed, so small moves add
				// up. With a slop of 8, a move of (6, 6) gives 8.49, which starts the drag and
				// translates the whole (6, 6).
				dragging = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
			}
			if (dragging) {
				callback.translate(dx, dy);
				lastTouchX = x;
				lastTouchY = y;
				if (velocityTracker != null) {
					velocityTracker.addMovement(ev);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (dragging && velocityTracker != null) {
				lastTouchX = x;
				lastTouchY = y;
				velocityTracker.addMovement(ev);
				// A unit of 1000 ms gives velocities in pixels per second, the same unit as
				// minimumVelocity.
				velocityTracker.computeCurrentVelocity(1000);
				float vx = velocityTracker.getXVelocity();
				float vy = velocityTracker.getYVelocity();
				// A fling needs only one axis to reach the minimum. A release at (1200, 0) px/s
				// against a minimum of 100 flings, and the callback gets -1200 and 0.
				if (Math.max(Math.abs(vx), Math.abs(vy)) >= minimumVelocity) {
					callback.fling(lastTouchX, lastTouchY, -vx, -vy);
				}
			}
			activePointerId = INVALID_POINTER_ID;
			recycleVelocityTracker();
			break;
		case MotionEvent.ACTION_CANCEL:
			activePointerId = INVALID_POINTER_ID;
			recycleVelocityTracker();
			break;
		default:
			break;
		}
		// Every event is consumed, so the view keeps receiving the rest of each gesture.
		return true;
	}

	private void recycleVelocityTracker() {
		if (velocityTracker != null) {
			// Nulling after recycle keeps the pooled tracker from being used again. It also makes
			// the null checks in onTouchEvent skip it until the next ACTION_DOWN.
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}
}
