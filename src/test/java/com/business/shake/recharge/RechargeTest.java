/*
 * Covers the money screens: buying credit (NB), the bill list grouped by month with paging, the
 * income screen for plain and verified users, and withdrawal with field checks. Each screen is
 * reached the way a user would: the drawer entry, a voice's gift dialog, or a button on a parent
 * screen. recharge selects a package, presses pay and then opens the payment result screen, whose
 * toast tells success or failure. Balances are read back from the server through money() to check
 * what the screens show. Voice ids come from altoVoice, the first voice of one category.
 */
package com.business.shake.recharge;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.business.shake.AppTestBase;
import com.business.shake.MainActivity;
import com.business.shake.detail.VoiceDetailActivity;
import com.business.shake.dialog.GifDialog;
import com.business.shake.network.model.MoneyMode;
import com.business.shake.user.UserManager;
import com.leqtech.musicCustomer.R;
import com.leqtech.musicCustomer.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stub.server.AppServer;

/** Recharge, bill, income and withdraw, each from the screen and click that opens it. */
public class RechargeTest extends AppTestBase {

    @Test
    public void rechargeFromDrawerFailsUnpaidAndCreditsWhenPaid() {
        loginNewUser("13912120001");
        // drawer returns MainActivity after the click, and open takes the screen it started.
        RechargeActivity screen = open(drawer(R.id.left_money), RechargeActivity.class);

        // No pay result has been set yet, so this first attempt fails and the balance stays at 0.
        assertEquals("支付失败", recharge(screen, R.id.item_300));
        assertEquals("0", money().NB);

        // From here the payment result comes back as success for the remaining recharges in this
        // test.
        WXAPIFactory.setPayResultForTest(true);
        assertEquals("支付成功", recharge(screen, R.id.item_300));
        assertEquals("300", money().NB);
        // The screen's own balance label updates separately from the server, so it is polled.
        waitUntil(() -> "300".equals(text(screen, R.id.my_price)));

        // the gift dialog of a voice opens recharge too, showing the balance
        VoiceDetailActivity detail = Robolectric.buildActivity(VoiceDetailActivity.class, new Intent().putExtra("id", altoVoice())).setup().get();
        // The click is retried until the gift dialog appears, since the button does nothing useful
        // before the voice has loaded.
        waitUntil(() -> {
            click(detail, R.id.gif_button);
            return ShadowDialog.getLatestDialog() instanceof GifDialog;
        });
        // The dialog's income button leads to the same recharge screen, which must show the
        // balance of 300 bought above.
        ShadowDialog.getLatestDialog().findViewById(R.id.income).performClick();
        RechargeActivity again = open(detail, RechargeActivity.class);
        waitUntil(() -> "300".equals(text(again, R.id.my_price)));
    }

    @Test
    public void billListsLinesUnderTheirMonthAndLoadsOlderMonthsAtTheEnd() {
        loginNewUser("13912120002");
        for (int month = 1; month <= 11; month++) {
            // Seeds eleven past months with one 60 NB line each, all dated the 15th, before the
            // current month's two recharges.
            AppServer.rechargedOn("13912120002", 60, String.format(Locale.ROOT, "2025-%02d-15", month));
        }
        WXAPIFactory.setPayResultForTest(true);
        RechargeActivity screen = open(drawer(R.id.left_money), RechargeActivity.class);
        recharge(screen, R.id.item_60);
        recharge(screen, R.id.item_980);
        click(screen, R.id.nav_right);
        ListView list = (ListView) open(screen, BillActivity.class).findViewById(R.id.list_view);
        // a page holds ten months: this one with two lines, then nine past ones
        waitUntil(() -> list.getAdapter().getCount() == 21);
        // Row 0 is the current month's header, formatted like the bill's titles.
        assertEquals(new SimpleDateFormat("yyyy年MM月", Locale.US).format(new Date()), row(list, 0, R.id.title));
        assertEquals("+980NB", row(list, 1, R.id.user_price));
        assertEquals("+60NB", row(list, 2, R.id.user_price));
        // Lines are newest first, so the 980 package at row 1 precedes the 60 package at row 2.
        assertTrue(row(list, 2, R.id.user_name).endsWith("充值"));
        // Past headers sit at rows 3, 5, 7, …; row 19 is the ninth past month, eight months before
        // the newest seeded one.
        assertEquals("2025年03月", row(list, 19, R.id.title));

        // Scrolling to the last row asks for the next page, which holds the two remaining months:
        // 21 + 2 × 2 = 25 rows, with the older one's header at row 23.
        list.setSelection(20);
        waitUntil(() -> list.getAdapter().getCount() == 25);
        assertEquals("2025年01月", row(list, 23, R.id.title));
    }

    @Test
    public void incomeShowsSpendingThenEarningsOnceVerified() {
        String id = loginNewUser("13912120003").user.id;
        WXAPIFactory.setPayResultForTest(true);
        recharge(open(drawer(R.id.left_money), RechargeActivity.class), R.id.item_60);
        await(netApi().giveGifts(altoVoice(), "1"));
        IncomeActivity income = open(drawer(R.id.left_income), IncomeActivity.class);
        // After one gift the spending side shows 59 of the 60 charged as remaining.
        waitUntil(() -> "59".equals(text(income, R.id.income_rnb)));
        assertEquals("60", text(income, R.id.income_nb));
        assertEquals("支出 充值NB 剩余NB", text(income, R.id.nav_title) + " " + text(income, R.id.income_nb_danwei) + " " + text(income, R.id.income_rnb_danwei));
        // The withdraw button stays hidden until the user is verified.
        assertEquals(View.GONE, income.findViewById(R.id.income_button).getVisibility());

        AppServer.verifyUser(id);
        // A new MainActivity is built so the app reloads the user after server verification; the
        // click waits until the loaded user reports VIP.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> UserManager.getInstance().getUser().isVIP());
        click(main, R.id.left_income);
        IncomeActivity vip = open(main, IncomeActivity.class);
        waitUntil(() -> "59".equals(text(vip, R.id.income_nb)));
        assertEquals("0", text(vip, R.id.income_rnb));
        // Once verified, the same screen relabels its title and units for income and withdrawable
        // amounts.
        assertEquals("收入 NB 可提现", text(vip, R.id.nav_title) + " " + text(vip, R.id.income_nb_danwei) + " " + text(vip, R.id.income_rnb_danwei));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.income_button).getVisibility());
    }

    @Test
    public void vipWithdrawsIncomeAfterFillingEveryField() {
        loginNewUser("13912120004");
        WXAPIFactory.setPayResultForTest(true);
        recharge(open(drawer(R.id.left_money), RechargeActivity.class), R.id.item_60);
        await(netApi().giveGifts(altoVoice(), "2"));
        // The seed singer is the one receiving gifts here, so income is read as that user.
        relogin("13800000001", "seed1234");
        IncomeActivity income = open(drawer(R.id.left_income), IncomeActivity.class);
        waitUntil(() -> "10".equals(text(income, R.id.income_rnb)));
        click(income, R.id.income_button);
        WithdrawalsActivity screen = open(income, WithdrawalsActivity.class);
        // The four arrays line up by index: each press with field i empty must show asks[i], and
        // filling fields[i] with values[i] moves on to the next check.
        String[] asks = {"请输入真实的名字", "请输入身份证号", "请输入提现账号", "请输入提现金额"};
        int[] fields = {R.id.user_name, R.id.user_content, R.id.user_number, R.id.value};
        String[] values = {"Alto Li", "110101199203040011", "6222000011112222", "10"};
        for (int i = 0; i < asks.length; i++) {
            click(screen, R.id.income_button);
            assertEquals(asks[i], ShadowToast.getTextOfLatestToast());
            ((EditText) screen.findViewById(fields[i])).setText(values[i]);
        }
        click(screen, R.id.income_button);
        waitUntil(screen::isFinishing);
        assertEquals("申请提现成功", ShadowToast.getTextOfLatestToast());
        // A successful request leaves nothing withdrawable on the server.
        assertEquals("0", money().useRNB);
    }

    /** Alto's (a seed VIP's) first voice. */
    private static String altoVoice() {
        // Takes the first of ten voices in category "1"; the tests depend on its owner being a VIP
        // who receives gifts.
        return await(netApi().getVoicesByCate(1, 10, "1")).voices.get(0).id;
    }

    /** The text of a view in the list's row at the position. */
    private static String row(ListView list, int position, int id) {
        // getView with a null convertView builds the row fresh from the adapter, so rows that are
        // not on screen can still be read.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** MainActivity with its side drawer, the given entry clicked. */
    private static Activity drawer(int entry) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, entry);
        return main;
    }

    /** Picks the package, taps 充值 and lets WeChat's answer come back; returns the screen's toast. */
    private static String recharge(RechargeActivity screen, int item) {
        click(screen, item);
        click(screen, R.id.next_button);
        // The payment result screen shows the toast, so it must be opened before the latest toast
        // is read.
        open(screen, WXPayEntryActivity.class);
        return ShadowToast.getTextOfLatestToast();
    }

    private static MoneyMode money() {
        // Reads the current user's balance from the server, not from any screen.
        return await(netApi().money()).money;
    }
}
