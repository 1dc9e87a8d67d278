package com.business.shake.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.business.shake.AppTestBase;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Screen helpers for the login and verification tests. */
public abstract class ClickTestBase extends AppTestBase {
    /** Butterknife's click debounce is re-armed by a post that a test's end may drop; start each test armed. */
    @Before
    public void clicksArmed() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Clicks and runs what the click posted (this also re-arms the debounce). */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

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

    /** The next started activity of the given type, skipping others. */
    public static Intent next(Activity from, Class<?> type) {
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return i;
        }
        return null;
    }
}
