/*
 * Walks the settings screen for a logged-in user: the version label, the three info pages and the
 * title each gets from its "id" extra, feedback, the rate-us chooser, cache cleaning twice, and
 * logout. Logout must clear the login, drop the IM connection and reset both the button and the
 * drawer name; pressed again, the same button then opens the login dialog.
 */
package com.business.shake.setting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.business.shake.AppTestBase;
import com.business.shake.MainActivity;
import com.business.shake.ui.AboutActivity;
import com.business.shake.ui.SettingActivity;
import com.business.shake.user.LoginDialog;
import com.business.shake.user.UserManager;
import com.leqtech.musicCustomer.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import stub.im.ImServer;

public class SettingTest extends AppTestBase {

    @Test
    public void settingsPagesCacheAndLogout() throws Exception {
        loginNewUser("13911110301");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the IM connection so the logout check below can show it is dropped.
        waitUntil(() -> ImServer.getConnectedUserId() != null);
        click(main, R.id.left_setting);
        SettingActivity setting = open(main, SettingActivity.class);
        assertEquals("v1.0", text(setting, R.id.version_text));

        // Each row pairs an entry's view id with the "id" extra AboutActivity gets, and titles[i]
        // is the title that id gives.
        int[][] pages = {{R.id.about, 1}, {R.id.user, 2}, {R.id.version, 3}};
        String[] titles = {"关于颤抖", "颤抖用户协议", "版权保护"};
        for (int i = 0; i < 3; i++) {
            click(setting, pages[i][0]);
            Intent page = next(setting, AboutActivity.class);
            assertEquals(pages[i][1], page.getIntExtra("id", 0));
            // The started intent is replayed into a real AboutActivity to check which title the id
            // picks.
            assertEquals(titles[i], text(Robolectric.buildActivity(AboutActivity.class, page).setup().get(), R.id.nav_title));
        }
        click(setting, R.id.feedback);
        assertEquals("意见反馈", text(open(setting, FeedbackActivity.class), R.id.nav_title));
        click(setting, R.id.comment);
        Intent market = shadowOf(setting).getNextStartedActivity();
        // Rating goes through a chooser whose wrapped intent opens the market page of the app's
        // own package.
        assertEquals(Intent.ACTION_CHOOSER, market.getAction());
        assertEquals("market://details?id=com.leqtech.musicCustomer",
                ((Intent) market.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());

        File cached = new File(setting.getCacheDir(), "c.bin");
        // 1536 bytes of cache give the cleaner something to report and delete.
        Files.write(cached.toPath(), new byte[1536]);
        click(setting, R.id.clean_cache);
        // Cleaning finishes on a delay, so the main looper clock is moved 2000 ms forward before
        // the toast and file are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("本次共清理缓存"));
        assertFalse(cached.exists());
        click(setting, R.id.clean_cache);
        // With the cache already emptied, a second clean gives the nothing-to-clean toast at once.
        assertEquals("暂无缓存", ShadowToast.getTextOfLatestToast());

        click(setting, R.id.login_out);
        waitUntil(() -> "登录".equals(text(setting, R.id.login_out)));
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertNull(ImServer.getConnectedUserId());
        assertEquals("点击登陆", text(main, R.id.left_name));
        click(setting, R.id.login_out);
        // Once logged out the same button asks for login instead of logging out.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
    }
}
