/*
 * Forwards each frame of a close animation to SwipeLayout.updateCloseAnimation, along with the
 * start offset captured at creation. SwipeLayout.close creates one through create for every
 * animated close.
 */
package com.melvonex.c;

import com.nineoldandroids.animation.ValueAnimator;

final class CloseUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	private final SwipeLayout swipeLayout;
	private final int position;

	private CloseUpdateListener(final SwipeLayout swipeLayout, final int position) {
		this.swipeLayout = swipeLayout;
		this.position = position;
	}

	public static ValueAnimator.AnimatorUpdateListener create(final SwipeLayout swipeLayout, final int position) {
		return new CloseUpdateListener(swipeLayout, position);
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		swipeLayout.updateCloseAnimation(position, animation);
	}
}
