package com.business.shake;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.business.shake.base.CAPP;
import com.business.shake.ui.QidongActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {
    @Test
    public void appStartsAndOpensSplash() {
        CAPP app = (CAPP) RuntimeEnvironment.getApplication();
        assertNotNull(app.getAppComponent());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        boolean splash = false;
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            splash |= next.getComponent() != null && QidongActivity.class.getName().equals(next.getComponent().getClassName());
        }
        assertTrue(splash);
    }
}
