/*
 * Forwards each frame of an open animation to SwipeLayout.updateOpenAnimation, along with the
 * start offset captured at creation. SwipeLayout.open creates one through create for every
 * animated open.
 */
package com.melvonex.c;

import com.nineoldandroids.animation.ValueAnimator;

final class OpenUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	private final SwipeLayout swipeLayout;
	private final int position;

	private OpenUpdateListener(final SwipeLayout swipeLayout, final int position) {
		this.swipeLayout = swipeLayout;
		this.position = position;
	}

	public static ValueAnimator.AnimatorUpdateListener create(final SwipeLayout swipeLayout, final int position) {
		return new OpenUpdateListener(swipeLayout, position);
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		swipeLayout.updateOpenAnimation(position, animation);
	}
}
