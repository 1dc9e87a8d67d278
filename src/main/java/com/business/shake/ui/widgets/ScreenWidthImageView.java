/*
 * Reads the display width in pixels once, at construction, through the hosting Activity's window;
 * drawing adds nothing beyond ImageView's own.
 */
package com.business.shake.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * ImageView that records the screen width of its activity.
 */
public class ScreenWidthImageView extends ImageView {
	int screenWidth;
	boolean enabled;  
	public ScreenWidthImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		screenWidth = 0;
		enabled = false;
		// The cast requires an Activity context; inflating with any other Context throws
		// ClassCastException.
		WindowManager localWindowManager = ((Activity)context).getWindow().getWindowManager();
		screenWidth = localWindowManager.getDefaultDisplay().getWidth();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (getDrawable() == null) {
			return;
		}

		if (enabled) {
		}
	}
}
