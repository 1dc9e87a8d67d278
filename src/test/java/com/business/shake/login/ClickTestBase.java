package com.business.shake.login;

import android.app.Activity;
import android.widget.EditText;

import com.business.shake.AppTestBase;

import org.robolectric.shadows.ShadowToast;

/** Screen helpers for the login and verification tests. */
public abstract class ClickTestBase extends AppTestBase {
    /** Clicks and runs the main looper until a toast shows; returns its text. */
    public static String clickForToast(Activity a, int id) {
        ShadowToast.reset();
        click(a.findViewById(id));
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
