/*
 * Rate-limits clicks: isFastClick checks a shared static timestamp against a 500 ms window, and
 * disableClickTemporarily makes a view unclickable for 500 ms.
 */
package com.melvonex;

import android.view.View;

public class ClickUtils {
	private static long lastClickTime;

	public static boolean isFastClick() {
		long time = System.currentTimeMillis();
		// Only a click outside the window moves the timestamp forward.
		if (0 < time - lastClickTime && time - lastClickTime < 500) {
			return true;
		} else {
			lastClickTime = time;
			return false;
		}
	}

	/**
	 * 临时使控件不可以点击，一段时间后恢复
	 * */
	public static void disableClickTemporarily(final View view) {
		view.setClickable(false);
		view.postDelayed(new Runnable() {

			@Override
			public void run() {
				view.setClickable(true);
			}
		}, 500);
	}

}
