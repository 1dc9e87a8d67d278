/*
 * Tests MineActivity, the profile screen, both for the logged-in user's own profile and for other
 * users. It covers the listed rows, the follow, chat and question actions, paying to hear an
 * answer, and the login gates. open builds the screen from an intent and waits for userInfo to
 * arrive from the server, which every later assertion needs. The first test seeds a review and a
 * voice, then reaches the own profile from the drawer. The second builds an answered order and
 * checks that hearing it costs NB, and the third runs logged out.
 */
package com.business.shake.mine;

import static com.business.shake.detail.VoiceDetailTest.playable;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.business.shake.AppTestBase;
import com.business.shake.MainActivity;
import com.business.shake.detail.AnswerActivity;
import com.business.shake.play.AudioPlayer;
import com.business.shake.user.LoginDialog;
import com.leqtech.musicCustomer.R;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.im.ImClient;
import stub.server.AppServer;

public class ProfileTest extends AppTestBase {

    static MineActivity open(Intent intent) {
        MineActivity mine = Robolectric.buildActivity(MineActivity.class, intent).setup().get();
        waitUntil(() -> mine.userInfo != null);
        return mine;
    }

    @Test
    public void ownProfileFromDrawerThenFollowChatAndAskAnother() throws Exception {
        String me = loginNewUser("13911110001").user.id;
        String alto = AppServer.userIdByPhone("13800000001");
        // This three-byte temp file is uploaded as both the review and the new voice.
        File review = File.createTempFile("review", ".mp3");
        Files.write(review.toPath(), new byte[]{1, 2, 3});
        // The review is posted on the first voice listed on Alto's profile.
        await(netApi().commentPost(3, await(netApi().userinfo(alto)).userinfo.voices.get(0).id, review.getPath(), "1"));
        await(netApi().sendVoice("Own voice", "", "1", "", review.getPath(), "audio/mpeg", 1));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.left_head);
        MineActivity own = open(next(main, MineActivity.class));
        assertEquals(me, own.userInfo.id);
        ListView rows = (ListView) own.findViewById(R.id.list_view);
        // The own profile lists the user's voice, a title row and the review: 3 items.
        assertEquals(3, rows.getAdapter().getCount()); // the voice, title row + the review
        // The new user is unverified, so the VIP mark is hidden on its voice row, while Alto's row
        // below shows it.
        assertEquals(View.GONE, rows.getAdapter().getView(0, null, rows).findViewById(R.id.item_vip).getVisibility());
        assertNotNull(rows.getAdapter().getView(2, null, rows));
        assertFalse(own.findViewById(R.id.care).isShown());
        click(own, R.id.nav_right); // no chat with oneself
        // Drains every intent the tap started and requires that none carries a data URI, which the
        // chat intent to another user does carry.
        for (Intent i; (i = shadowOf(own).getNextStartedActivity()) != null; ) assertNull(i.getData());

        MineActivity other = open(new Intent().putExtra("id", alto));
        assertEquals("Alto", ((TextView) other.findViewById(R.id.user_name)).getText().toString());
        // Loading another user's profile also makes that user's name known to the IM client stub.
        assertEquals("Alto", ImClient.getUserInfo(alto).getName());
        ListView voices = (ListView) other.findViewById(R.id.list_view);
        assertEquals(2, voices.getAdapter().getCount());
        assertEquals(View.VISIBLE, voices.getAdapter().getView(0, null, voices).findViewById(R.id.item_vip).getVisibility());
        assertNotNull(voices.getAdapter().getView(1, null, voices));
        TextView care = (TextView) other.findViewById(R.id.care);
        click(other, R.id.care);
        // The follow completes asynchronously; the button text switches only after the server
        // answers.
        waitUntil(() -> "取消关注".equals(care.getText().toString()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        click(other, R.id.nav_right);
        Intent chat = shadowOf(other).getNextStartedActivity();
        // The chat intent's data URI names the profile's user as its target.
        assertTrue(chat.getData().toString().contains("targetId=" + alto));
        click(other, R.id.question);
        assertNotNull(next(other, AnswerActivity.class));
    }

    @Test
    public void answersOnAProfileCostOthersNbToHear() {
        // The singer is verified and a second user orders from them; the singer then answers the
        // order with the seed voice.
        String singer = loginNewUser("13911110003").user.id;
        AppServer.verifyUser(singer);
        loginNewUser("13911110004");
        await(netApi().makeOrder(singer, "Sing my name"));
        relogin("13911110003", PASSWORD);
        String order = await(netApi().getAnswers(2, 1, 10)).orders.get(0).id;
        await(netApi().backOrder(order, "1", "stubs/media/seed/voice1.wav"));

        // A third user with no NB sees the singer's 约单 title row and the answer row; trying to
        // hear the answer is refused with a toast.
        loginNewUser("13911110005"); // no NB
        ListView rows = (ListView) open(new Intent().putExtra("id", singer)).findViewById(R.id.list_view);
        waitUntil(() -> rows.getChildCount() == 2);
        assertEquals("约单", ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());
        click(rows.getChildAt(1).findViewById(R.id.eval_button));
        waitUntil(() -> "NB余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));

        // After a recharge the same tap plays the answer; the player keys it as "answer" plus the
        // order id, and the balance afterwards must be 59.
        paidRecharge();
        MineActivity profile = open(new Intent().putExtra("id", singer));
        playable(profile.userInfo.orders.get(0).ovoices.voiceurl);
        ListView again = (ListView) profile.findViewById(R.id.list_view);
        waitUntil(() -> again.getChildCount() == 2);
        click(again.getChildAt(1).findViewById(R.id.eval_button));
        waitUntil(() -> AudioPlayer.getInstance().isPlaying());
        assertTrue(AudioPlayer.getInstance().isCurrent("answer" + order));
        assertEquals("59", await(netApi().money()).money.NB);
        // The player singleton is reset so this playback does not reach other tests.
        AudioPlayer.getInstance().reset();
    }

    @Test
    public void loggedOutActionsAskForLogin() {
        MineActivity other = open(new Intent().putExtra("id", AppServer.userIdByPhone("13800000002")));
        for (int id : new int[]{R.id.care, R.id.nav_right, R.id.question}) {
            // The dialogs are cleared each round, so the latest dialog is the one this tap showed.
            ShadowDialog.reset();
            click(other, id);
            assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        }
    }
}
