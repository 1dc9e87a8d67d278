/*
 * Shows a dialog docked to the bottom of the screen. The constructor applies a full-dialog theme
 * and then sets up the window: a bottom animation, full screen width and a height that wraps its
 * content. readScreenSize fills a Point with the display size, picking the call by platform level.
 */
package com.melvonex.b;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.melvonex.R;

public class BottomDialog extends Dialog {

    public static final int animBottom = R.style.AnimBottom;
    protected final Point windowSize = new Point();

    public BottomDialog(final Context context) {
        super(context, R.style.FULL_DIALOG);
        setupWindow();
    }

    protected void setupWindow() {
        Window w = getWindow();
        w.setWindowAnimations(animBottom);
        readScreenSize(getWindow().getWindowManager(), windowSize);
        w.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM);
        w.setLayout(windowSize.x, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public static void readScreenSize(final WindowManager manager, Point size) {
        // Below API 11 Display.getSize is unavailable, so width and height are read one at a time.
        if (Build.VERSION.SDK_INT >= 11) {
            manager.getDefaultDisplay().getSize(size);
        } else {
            size.x = manager.getDefaultDisplay().getWidth();
            size.y = manager.getDefaultDisplay().getHeight();
        }
    }
}
