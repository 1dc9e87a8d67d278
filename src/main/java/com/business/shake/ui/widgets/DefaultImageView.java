/*
 * An ImageView that draws normally and, when no image is set, paints a shared default drawable
 * over it. The default is centred on each axis where the view is larger than the drawable, and
 * stretched across the whole view on any axis where it is not.
 */
package com.business.shake.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DefaultImageView extends ImageView {

	public DefaultImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Drawable drawable = getDrawable();
		do {
			// No image set: draw the default drawable centered in the view
			if (drawable == null) {
				drawable = DefaultDrawableHolder.getInstance().getDefaultDrawable();
				// left and top hold the vertical start and end, and right and bottom the
				// horizontal ones, matching their order in setBounds below. For example, a 100x60
				// view and a 40x20 drawable give bounds (30, 20, 70, 40).
				int top = getHeight();
				int bottom = getWidth();
				int left = 0;
				int right = 0;
				if (getHeight() > drawable.getIntrinsicHeight()) {
					left = (getHeight() - drawable.getIntrinsicHeight()) / 2;
					top = getHeight() - (getHeight() - drawable.getIntrinsicHeight()) / 2;
				}
				if (getWidth() > drawable.getIntrinsicWidth()) {
					right = (getWidth() - drawable.getIntrinsicWidth()) / 2;
					bottom = getWidth() - (getWidth() - drawable.getIntrinsicWidth()) / 2;
				}

				drawable.setBounds(right, left, bottom, top);
				drawable.draw(canvas);
			}
		} while (false);
	}
}
