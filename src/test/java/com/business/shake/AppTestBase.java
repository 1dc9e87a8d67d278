package com.business.shake;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.business.shake.network.NetApi;
import com.business.shake.rong.listener.RongMessageListener;
import com.business.shake.user.UserManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import stub.im.ImServer;
import stub.server.AppServer;

/**
 * Starts the server stand-in on this machine and points the app at it before a screen reads AppConfig.
 * Each test starts logged out, on fresh server and IM state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    @Before
    public void freshState() throws Exception {
        if (AppServer.port() < 0) {
            AppServer.start(0);
            AppServer.pointAppHere();
        }
        AppServer.reset();
        ImServer.reset();
        UserManager.getInstance().saveLoginResponse(null);
    }

    /** Runs the main looper until the condition holds (requests finish on other threads). */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                assertTrue("condition not met in time", System.currentTimeMillis() < end);
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The app's own NetApi, as Dagger hands it to the screens. */
    public static NetApi netApi() {
        return new RongMessageListener().netApi;
    }
}
