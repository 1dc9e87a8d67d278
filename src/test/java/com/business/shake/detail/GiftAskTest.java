/*
 * Checks through the detail and profile screens that a gift needs NB balance, topped up via
 * RechargeActivity, and that asking for a custom voice is refused without balance from the detail
 * screen but sent from another user's profile. openGifts opens the gift dialog and returns it once
 * it shows the expected NB text. give then picks one of three grid cells and presses send. The
 * tests reopen the dialog after each step to read the new balance.
 */
package com.business.shake.detail;

import static com.business.shake.detail.VoiceDetailTest.detail;
import static com.business.shake.detail.VoiceDetailTest.voiceId;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.business.shake.AppTestBase;
import com.business.shake.dialog.GifDialog;
import com.business.shake.mine.MineActivity;
import com.business.shake.recharge.RechargeActivity;
import com.leqtech.musicCustomer.R;
import com.leqtech.musicCustomer.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stub.server.AppServer;

/** Gifts to a voice and its gift list; asking a provider for a custom voice. */
public class GiftAskTest extends AppTestBase {

    private static GifDialog openGifts(VoiceDetailActivity detail, String nb) {
        click(detail.findViewById(R.id.gif_button));
        // Matching the NB text makes the wait hold only once the balance has loaded into the
        // dialog. This is also how callers assert the balance, such as "0" before recharge and
        // "60" after.
        waitUntil(() -> detail.gifDialog != null && detail.gifDialog.isShowing()
                && nb.equals(((TextView) detail.gifDialog.findViewById(R.id.nb_value)).getText().toString()));
        return detail.gifDialog;
    }

    private static void give(GifDialog dialog, int row) {
        AdapterView<?> grid = dialog.findViewById(R.id.grid_view);
        // Waits for all three gift cells to be laid out before clicking one.
        waitUntil(() -> grid.getChildCount() == 3);
        click(grid.getChildAt(row).findViewById(R.id.item_view));
        click(dialog.findViewById(R.id.send));
    }

    @Test
    public void giftNeedsNbFromRechargeThenMovesBalanceAndIsListed() {
        loginNewUser("13977770011");
        VoiceDetailActivity detail = detail(voiceId("Cartoon hero"));
        GifDialog dialog = openGifts(detail, "0");
        // With no gift selected, send is refused with a "choose a gift" toast.
        click(dialog.findViewById(R.id.send));
        assertEquals("请选择礼物", ShadowToast.getTextOfLatestToast());
        give(dialog, 0);
        // With 0 NB, giving gift 0 fails with the insufficient-balance toast.
        waitUntil(() -> "NB余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));

        // The dialog's income button opens RechargeActivity. The WXAPIFactory test flag makes the
        // WeChat payment succeed, and the flow is complete when WXPayEntryActivity is started.
        click(openGifts(detail, "0").findViewById(R.id.income));
        RechargeActivity recharge = open(detail, RechargeActivity.class);
        WXAPIFactory.setPayResultForTest(true);
        click(recharge.findViewById(R.id.next_button));
        waitUntil(() -> next(recharge, WXPayEntryActivity.class) != null);

        // The balance now reads 60. After gift row 1 the server reports 50, so that gift costs 10
        // NB.
        give(openGifts(detail, "60"), 1);
        waitUntil(() -> "送礼物成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("50", await(netApi().money()).money.NB);

        // The buy button opens GifActivity, whose list holds the one gift just given.
        click(detail.findViewById(R.id.buy));
        GifActivity gifts = open(detail, GifActivity.class);
        AdapterView<?> list = gifts.findViewById(R.id.list_view);
        waitUntil(() -> list.getAdapter().getCount() == 1);
    }

    @Test
    public void askFromDetailIsRefusedWithoutNbAndFromProfileIsSent() {
        // The first user exists only for its id. The second user, who has no NB, does the asking
        // in both cases.
        String free = loginNewUser("13977770012").user.id;
        loginNewUser("13977770013");
        VoiceDetailActivity detail = detail(voiceId("Cartoon hero"));
        // Asking from the detail opens AnswerActivity with the voice author's id.
        click(detail.findViewById(R.id.detail_answer));
        Intent ask = next(detail, AnswerActivity.class);
        assertEquals(AppServer.userIdByPhone("13800000002"), ask.getStringExtra("id"));
        AnswerActivity paid = Robolectric.buildActivity(AnswerActivity.class, ask).setup().get();
        ((EditText) paid.findViewById(R.id.answer_edit)).setText("Say hello");
        // The question to the voice's author is refused for lack of NB.
        click(paid.findViewById(R.id.next));
        waitUntil(() -> "NB余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));

        // The same user asks the first user from that user's profile, and the question goes
        // through.
        MineActivity profile = Robolectric.buildActivity(MineActivity.class, new Intent().putExtra("id", free)).setup().get();
        // A one-element array lets the lambda pass the captured intent out.
        Intent[] question = new Intent[1];
        waitUntil(() -> { // the button answers once the profile has loaded
            click(profile.findViewById(R.id.question));
            return (question[0] = next(profile, AnswerActivity.class)) != null;
        });
        AnswerActivity sent = Robolectric.buildActivity(AnswerActivity.class, question[0]).setup().get();
        ((EditText) sent.findViewById(R.id.answer_edit)).setText("Sing my name");
        click(sent.findViewById(R.id.next));
        // The question screen finishing marks completion, and then the success toast is checked.
        waitUntil(sent::isFinishing);
        assertEquals("提问成功", ShadowToast.getTextOfLatestToast());
    }
}
