/*
 * Checks what CAPP sets up, then starts MainActivity with a saved session and drives the splash
 * screen it asks for. It then checks the loaded main screen, opens the drawer and steps through
 * the back key. settle() advances the looper's clock so timed posts and requests complete.
 * screen() draws the decor view into PNGs under target/screens.
 */
package com.business.shake;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.business.shake.base.CAPP;
import com.business.shake.network.respone.LoginResponse;
import com.business.shake.rong.listener.RongMessageListener;
import com.business.shake.ui.QidongActivity;
import com.business.shake.user.UserManager;
import com.leqtech.musicCustomer.R;
import com.umeng.socialize.PlatformConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stub.im.ImClient;
import stub.im.ImServer;
import timber.log.Timber;

/** README's start: CAPP, splash, the main screen with its first tab loaded and the drawer; PNGs to target/screens/. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestBase {
    @Test
    public void appStartsToLoadedMainScreenAndDrawer() throws Exception {
        CAPP app = (CAPP) RuntimeEnvironment.getApplication();
        assertNotNull(app.getAppComponent());
        Timber.i("planted");
        // Timber's log reaches ShadowLog only if CAPP planted a tree that writes to
        // android.util.Log.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> "planted".equals(log.msg)));
        assertNotNull(PlatformConfig.weixinAppId);
        assertTrue(ImClient.getReceiveListener() instanceof RongMessageListener);

        LoginResponse alto = await(netApi().loginByPwd("13800000001", "seed1234"));
        // The drawer check further down then passes only if the name shown came from the server
        // rather than the saved session.
        alto.user.username = "stale"; // userinfo2 at start brings the server's name
        UserManager.getInstance().saveLoginResponse(alto);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity's first permission request must be for recording audio.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        Intent splash = null;
        // Drains every activity MainActivity started and keeps the splash intent, ignoring the
        // others.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && QidongActivity.class.getName().equals(next.getComponent().getClassName())) splash = next;
        }
        assertNotNull(splash);
        QidongActivity qidong = Robolectric.buildActivity(QidongActivity.class, splash).setup().get();
        // Back during the splash is consumed and does not finish it; only the timer does.
        assertTrue(qidong.onKeyUp(KeyEvent.KEYCODE_BACK, null));
        assertFalse(qidong.isFinishing());
        settle(); // 3 s on the looper's clock
        assertTrue(qidong.isFinishing());
        // Starting MainActivity with a saved session connects the IM as that account's user.
        assertEquals(alto.user.id, ImServer.getConnectedUserId());
        assertEquals("Alto", ((TextView) main.findViewById(R.id.left_name)).getText().toString());
        screen(main, "main.png");

        main.findViewById(R.id.nav_left).performClick();
        settle();
        screen(main, "drawer.png");

        main.onKeyUp(KeyEvent.KEYCODE_BACK, null); // closes the drawer
        assertFalse(main.mSideslipView.isOpen());
        // The first back with the drawer shut only shows the toast; the second finishes the
        // activity.
        main.onKeyUp(KeyEvent.KEYCODE_BACK, null);
        assertEquals("再次点击退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyUp(KeyEvent.KEYCODE_BACK, null);
        assertTrue(main.isFinishing());
    }

    /** Runs the main looper, its clock and the io threads for a while: requests end, images load, animations end. */
    public static void settle() throws Exception {
        // 30 rounds move the looper's clock by 3 s in total. The 1.5 s of real sleep lets io
        // threads deliver what they post.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    public static void screen(Activity activity, String name) throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        View decor = activity.getWindow().getDecorView();
        // The decor must already be laid out: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // The first draw starts Glide's cross-fades; the second, a second later, shows their end.
        decor.draw(new Canvas(bitmap));
        // Moves the looper's clock one second so the cross-fades finish before the second draw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
