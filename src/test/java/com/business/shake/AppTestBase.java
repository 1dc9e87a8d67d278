package com.business.shake;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.business.shake.network.NetApi;
import com.business.shake.network.respone.LoginResponse;
import com.business.shake.recharge.RechargeActivity;
import com.business.shake.record2.RecordManager;
import com.business.shake.rong.listener.RongMessageListener;
import com.business.shake.user.UserManager;
import com.leqtech.musicCustomer.R;
import com.leqtech.musicCustomer.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;

import stub.im.ImServer;
import stub.server.AppServer;

/**
 * Starts the server stand-in on this machine at the port the build's settings point the app at.
 * Each test starts logged out, on fresh server and IM state, with WeChat pay answering unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    public static final String PASSWORD = "secret1";

    @Before
    public void freshState() throws Exception {
        if (AppServer.port() < 0) {
            AppServer.start(Integer.getInteger("shake.server.port"));
        }
        AppServer.reset();
        ImServer.reset();
        UserManager.getInstance().saveLoginResponse(null);
        WXAPIFactory.setPayResultForTest(false);
        // ButterKnife's click guard is re-armed by a post that a previous test's end may have dropped
        Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        clicksEnabled.setBoolean(null, true);
    }

    /**
     * Requests and image loads a test started may still be on their way when it ends; what they post to the main
     * looper must not run in the next test's set-up, before its application exists.
     */
    @After
    public void waitForQuietServer() {
        waitUntil(() -> AppServer.quietMillis() > 300);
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

    /** Clicks as a finger would and runs what the click posted (ButterKnife lets the next click through then). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** The next activity the screen started of the given type, skipping others; null when there is none. */
    public static Intent next(Activity from, Class<?> type) {
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return i;
        }
        return null;
    }

    /** Waits for the screen to ask for an activity of the type, skipping others; returns the intent it sent. */
    public static Intent awaitNext(Activity from, Class<?> type) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Starts, as the system would, the activity of the type that the screen asked for. */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, awaitNext(from, type)).setup().get();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Subscribes and runs the main looper until the request ends; a failed request fails the test. */
    @SuppressWarnings("unchecked")
    public static <T> T await(Observable<T> request) {
        final AtomicReference<Object> box = new AtomicReference<>();
        request.subscribe(box::set, box::set);
        waitUntil(() -> box.get() != null);
        if (box.get() instanceof Throwable) {
            throw new AssertionError((Throwable) box.get());
        }
        return (T) box.get();
    }

    /** Registers a new user through the app's NetApi (the SMS code from the server stand-in) and keeps the session. */
    public static LoginResponse loginNewUser(String phone) {
        await(netApi().postSms(phone));
        LoginResponse login = await(netApi().register(phone, PASSWORD, AppServer.lastSmsCode(phone)));
        UserManager.getInstance().saveLoginResponse(login);
        return login;
    }

    /** Logs in again, so the session holds the server's current account (a verification done meanwhile). */
    public static void relogin(String phone, String password) {
        UserManager.getInstance().saveLoginResponse(await(netApi().loginByPwd(phone, password)));
    }

    /**
     * Waits after a take is stopped, as a person would before the next tap: the recorder leaves the save to its
     * writer thread, which must end before the take is sent or a new one begins.
     */
    public static void waitForSavedTake() {
        Object recorder = ReflectionHelpers.getField(RecordManager.getInstance(), "recorder");
        waitUntil(() -> !(boolean) ReflectionHelpers.getField(recorder, "writerActive"));
    }

    /** 60 NB through the app's recharge screen, after the test's own call makes WeChat answer paid. */
    public static void paidRecharge() {
        WXAPIFactory.setPayResultForTest(true);
        RechargeActivity pay = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        click(pay, R.id.next_button);
        open(pay, WXPayEntryActivity.class);
        waitUntil(() -> "60".equals(await(netApi().money()).money.NB));
    }

    /** The app's own NetApi, as Dagger hands it to the screens. */
    public static NetApi netApi() {
        return new RongMessageListener().netApi;
    }
}
