/*
 * Drives the main screen's side drawer under Robolectric for three cases: a logged-out user, a
 * verified user and an unverified one. It checks what the drawer head shows, which entries are
 * hidden and what each tapped entry leads to. start builds a MainActivity and throws away the
 * activities it launched by itself. click can then read the next started intent as the result of
 * the tap alone. Each test sets the login state before calling start, because the drawer's
 * contents are asserted right after setup.
 */
package com.business.shake.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.business.shake.AppTestBase;
import com.business.shake.MainActivity;
import com.business.shake.auth.AuthActivity;
import com.business.shake.mine.MineActivity;
import com.business.shake.mine.MineEditActivity;
import com.business.shake.recharge.IncomeActivity;
import com.business.shake.recharge.RechargeActivity;
import com.business.shake.rong.ConversationListActivity;
import com.business.shake.ui.EvaluateActivity;
import com.business.shake.ui.MyOrderActivity;
import com.business.shake.ui.MyVoiceActivity;
import com.business.shake.ui.OrderActivity;
import com.business.shake.ui.SearchActivity;
import com.business.shake.ui.SettingActivity;
import com.business.shake.ui.UploadActivity;
import com.business.shake.user.LoginDialog;
import com.leqtech.musicCustomer.R;
import com.melvonex.sideslip.SideslipView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The side drawer (MainHelper): head, entries, login gates, VIP-only entries. */
public class DrawerTest extends AppTestBase {
    /**
     * Drawer entries that only a verified user may see: the logged-out and unverified tests expect
     * every one GONE, the verified test expects every one VISIBLE.
     */
    static final int[] VIP_ONLY = {R.id.left_works, R.id.left_upload, R.id.left_answer, R.id.item_vip};

    static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without this, the first click would return the splash or permission screen queued during
        // setup instead of what the click opened.
        shadowOf(main).clearNextStartedActivities(); // the splash and the permission request
        return main;
    }

    /** Clicks as a finger would and returns the screen it opened, or null. */
    static String click(MainActivity main, int id) {
        // performClick returns false when the view has no click listener, so the assert also
        // proves the entry is wired.
        assertTrue(main.findViewById(id).performClick());
        // Running the main looper lets any click handling the view posted finish before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        if (next == null) return null;
        // An implicit intent has no component, so the package manager resolves it to the activity
        // that would handle it, and that class name is returned as for an explicit intent.
        if (next.getComponent() == null) return main.getPackageManager().resolveActivity(next, 0).activityInfo.name;
        return next.getComponent().getClassName();
    }

    @Test
    public void loggedOutDrawerOpensClosesAndAsksForLogin() {
        MainActivity main = start();
        assertEquals("点击登陆", text(main, R.id.left_name));
        assertEquals("申请认证", text(main, R.id.auth_view));
        for (int id : VIP_ONLY) assertEquals(View.GONE, main.findViewById(id).getVisibility());

        SideslipView drawer = (SideslipView) main.findViewById(R.id.sideslip_view);
        // The nav button starts no screen (null) but opens the drawer; tapping the library's
        // background view closes it again.
        assertNull(click(main, R.id.nav_left));
        assertTrue(drawer.isOpen());
        main.findViewById(com.melvonex.R.id.back_ground_view).performClick();
        assertFalse(drawer.isOpen());

        // Every entry here is gated while logged out: it starts nothing and shows a LoginDialog,
        // which is dismissed before the next entry is tried.
        for (int id : new int[]{R.id.left_head, R.id.user_group, R.id.left_order, R.id.left_works, R.id.left_my_order,
                R.id.left_upload, R.id.left_answer, R.id.left_money, R.id.left_income, R.id.left_auth, R.id.left_im}) {
            assertNull(click(main, id));
            assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().dismiss();
        }
        // Search and settings are not gated and open their screens even without a login.
        assertEquals(SearchActivity.class.getName(), click(main, R.id.search));
        assertEquals(SettingActivity.class.getName(), click(main, R.id.left_setting));
    }

    @Test
    public void vipSeesAllEntriesEachOpeningItsScreen() {
        // The seeded account logs in before start, so the drawer is built with its name, its
        // verified label and every VIP entry visible.
        relogin("13800000001", "seed1234");
        MainActivity main = start();
        assertEquals("Alto", text(main, R.id.left_name));
        assertEquals("已认证", text(main, R.id.auth_view));
        assertEquals("收入", text(main, R.id.income_text));
        for (int id : VIP_ONLY) assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());

        assertEquals(MineActivity.class.getName(), click(main, R.id.left_head));
        // Each pair maps an entry id to the activity its click must start; they are compared by
        // class name, as click returns.
        Object[][] entries = {{R.id.user_group, MineEditActivity.class}, {R.id.left_order, OrderActivity.class},
                {R.id.left_works, MyVoiceActivity.class}, {R.id.left_my_order, MyOrderActivity.class},
                {R.id.left_upload, UploadActivity.class}, {R.id.left_answer, EvaluateActivity.class},
                {R.id.left_money, RechargeActivity.class}, {R.id.left_income, IncomeActivity.class},
                {R.id.left_im, ConversationListActivity.class}, {R.id.left_setting, SettingActivity.class},
                {R.id.search, SearchActivity.class}};
        for (Object[] entry : entries) {
            assertEquals(((Class<?>) entry[1]).getName(), click(main, (Integer) entry[0]));
        }
        // For a verified user the auth entry starts nothing and shows no dialog, so here null
        // means no action rather than a login gate.
        assertNull(click(main, R.id.left_auth)); // already verified
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void nonVipSeesNoVipEntriesAndMayApplyForVerification() {
        // A freshly registered user is logged in but not verified: VIP entries stay hidden, the
        // income label changes, and the auth entry leads to AuthActivity.
        loginNewUser("13906060011");
        MainActivity main = start();
        for (int id : VIP_ONLY) assertEquals(View.GONE, main.findViewById(id).getVisibility());
        assertEquals("支出", text(main, R.id.income_text));
        // The label must sit directly inside left_income, so the changed text belongs to that
        // entry.
        assertEquals(main.findViewById(R.id.left_income), main.findViewById(R.id.income_text).getParent());
        assertEquals("申请认证", text(main, R.id.auth_view));
        assertEquals(AuthActivity.class.getName(), click(main, R.id.left_auth));
    }
}
