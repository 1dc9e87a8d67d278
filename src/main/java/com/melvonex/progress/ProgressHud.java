/*
 * Builds a small centered progress dialog with a spinning image and an optional message, shown at
 * once by default. build applies the ProgressHUD theme and layout, hides the message view when the
 * text is empty, and sets cancelability and a cancel listener. It then centers the window and
 * lightens the dim behind it. showProgress and create are shortcuts into build.
 */
package com.melvonex.progress;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvonex.R2;

/**
 * 进度框
 * 
 */
public class ProgressHud extends Dialog {

	public ProgressHud(Context context) {
		super(context);
	}

	public ProgressHud(Context context, int theme) {
		super(context, theme);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Starts the spinner on every window focus change; the image's background is expected to
		// be an AnimationDrawable.
		ImageView imageView = (ImageView) findViewById(R2.Id.spinnerImageView);
		AnimationDrawable spinner = (AnimationDrawable) imageView.getBackground();
		spinner.start();
	}

	public void setMessage(CharSequence message) {
		// Null or empty text leaves the message view and its current text unchanged.
		if (message != null && message.length() > 0) {
			findViewById(R2.Id.message).setVisibility(View.VISIBLE);
			TextView txt = (TextView) findViewById(R2.Id.message);
			txt.setText(message);
			txt.invalidate();
		}
	}

	/**
	 * 显示加载进度
	 */
	public static ProgressHud showProgress(Context context, CharSequence message) {
		return create(context, message, false, false, null);
	}

	public static ProgressHud create(Context context, CharSequence message, boolean indeterminate, boolean cancelable,
									 OnCancelListener cancelListener) {
		return build(context, message, indeterminate, cancelable, cancelListener, true);
	}

	public static ProgressHud build(Context context, CharSequence message, boolean indeterminate, boolean cancelable,
									OnCancelListener cancelListener, boolean showProgress) {
		ProgressHud dialog = new ProgressHud(context, R2.Style.ProgressHUD);
		dialog.setTitle("");
		dialog.setContentView(R2.Layout.progress_hud);
		if (message == null || message.length() == 0) {
			dialog.findViewById(R2.Id.message).setVisibility(View.GONE);
		} else {
			TextView txt = (TextView) dialog.findViewById(R2.Id.message);
			txt.setText(message);
		}
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(cancelListener);
		dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// A dim amount of 0.2 darkens the content behind the dialog only slightly; 0 would not dim
		// it at all and 1 would make it fully dark.
		lp.dimAmount = 0.2f;
		dialog.getWindow().setAttributes(lp);
		// With showProgress false, the dialog is returned unshown so the caller can show it later.
		if (showProgress) {
			dialog.show();
		}
		return dialog;
	}

}
