/*
 * Drives the drawer's order screen end to end: an asker places an order with a verified singer,
 * the singer records and sends an answer, and both sides then play it, with the asker also sharing
 * it. The static helpers fromDrawer, firstRow and microphone are reused by ReviewsTest through a
 * static import. fromDrawer opens a screen through MainActivity's drawer and firstRow reads a list
 * tab's first row. The test switches between users with relogin, so each screen is rebuilt after a
 * login change to pick up the new user. The audio source and the AudioPlayer singleton are shared
 * across tests and reset after each one.
 */
package com.business.shake.order;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.business.shake.AppTestBase;
import com.business.shake.MainActivity;
import com.business.shake.base.MainBaseFragment;
import com.business.shake.network.respone.AnswerResponse;
import com.business.shake.network.respone.LoginResponse;
import com.business.shake.play.AudioPlayer;
import com.business.shake.ui.HandleRecorderActivity;
import com.business.shake.ui.MyOrderActivity;
import com.leqtech.musicCustomer.R;
import com.melvonex.tab.TabViewGroup;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;

import stub.server.AppServer;

/** Drawer 我的约单: the asker's and the answerer's lists, answering an order, playing and sharing the answer. */
public class MyOrdersTest extends AppTestBase {

    /** The screen the drawer entry opens, started from the intent MainActivity sent. */
    static <T extends Activity> ActivityController<T> fromDrawer(int entry, Class<T> type) {
        // A fresh MainActivity per call, so the drawer reflects whoever is logged in at that
        // moment rather than an earlier screen's user.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(entry));
        // The target screen is built from the intent MainActivity actually started, so any extras
        // the drawer entry puts on it reach the screen.
        return Robolectric.buildActivity(type, awaitNext(main, type)).setup();
    }

    /** Selects a tab and waits for the first row of its list. */
    static View firstRow(FragmentActivity screen, int tab) {
        // Tab views are numbered from TAB_ID_BASE, so tab 1 is the view with id TAB_ID_BASE + 1.
        screen.findViewById(TabViewGroup.TAB_ID_BASE + tab).performClick();
        // Running the main looper lets the tab switch commit its fragment; without it the lookup
        // by tag below can return null.
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment tag is built from the tab index, e.g. "fragment_tag_1" for tab 1, and must
        // match the tag the screen uses when adding it.
        ListView list = ((MainBaseFragment) screen.getSupportFragmentManager().findFragmentByTag("fragment_tag_" + tab)).listView;
        // The list fills from the network off the main thread, so the row is only read once at
        // least one child is laid out.
        waitUntil(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    /** A microphone that gives a steady tone. */
    static void microphone() {
        // Every read sleeps 5 ms and then fills the whole requested range with amplitude 3000. The
        // recorder thread therefore gets a steady non-silent signal without spinning.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException ignored) {
                }
                // Fills only data[offset, offset + size), e.g. offset 0 and size 1024 sets the
                // first 1024 samples, and reports all of them read.
                Arrays.fill(data, offset, offset + size, (short) 3000);
                return size;
            }
        });
    }

    @After
    public void quiet() {
        // Both the recording source and the player are process-wide, so leaving either set would
        // leak into the next test.
        ShadowAudioRecord.clearSource();
        AudioPlayer.getInstance().reset();
    }

    @Test
    public void verifiedUserAnswersAnOrderAndBothSidesPlayIt() throws Exception {
        LoginResponse singer = loginNewUser("13910100002");
        // The singer must be verified on the server before the order is placed; the answerer tab
        // and its answer button are checked against that state.
        AppServer.verifyUser(singer.user.id);
        loginNewUser("13910100001");
        assertTrue(await(netApi().makeOrder(singer.user.id, "Sing my name")).isSuccess());
        // The order is made as the asker, then the session returns to the singer, whose view is
        // checked next.
        relogin("13910100002", PASSWORD);

        ActivityController<MyOrderActivity> orders = fromDrawer(R.id.left_my_order, MyOrderActivity.class);
        // Tab 1 is the singer's list of orders to answer.
        View row = firstRow(orders.get(), 1);
        assertEquals("Sing my name", ((TextView) row.findViewById(R.id.order_content)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.answer_ing).getVisibility());
        click(row.findViewById(R.id.answer_ing));

        HandleRecorderActivity recorder = open(orders.get(), HandleRecorderActivity.class);
        assertEquals("回复约单", ((TextView) recorder.findViewById(R.id.nav_title)).getText().toString());
        click(recorder.findViewById(R.id.next_button));
        // Pressing next before any take exists must be refused with a toast and leave the recorder
        // open.
        assertEquals("你还没有录制音频，请录制", ShadowToast.getTextOfLatestToast());
        microphone();
        click(recorder.findViewById(R.id.recorder_button));
        Thread.sleep(1100); // the screen measures the length by the wall clock
        click(recorder.findViewById(R.id.recorder_button));
        // The take must be written before next is pressed, or the screen would again report that
        // nothing was recorded.
        waitForSavedTake();
        click(recorder.findViewById(R.id.next_button));
        waitUntil(recorder::isFinishing);
        assertEquals("回答成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming the list screen makes it reload, so the answered row can show its
        // answer_ed control.
        orders.pause().resume();
        waitUntil(() -> firstRow(orders.get(), 1).findViewById(R.id.answer_ed).getVisibility() == View.VISIBLE);
        AnswerResponse asked = await(netApi().getAnswers(2, 1, 10));
        // ovoices.length comes back as a string, so it is parsed before the count is checked.
        assertTrue(Integer.parseInt(asked.orders.get(0).ovoices.length) >= 1);
        // The shadow media player only prepares URLs that have registered info; this one is given
        // a 1000 ms length and no preparation delay, and the key must be the media root joined
        // with the answer's voiceurl.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppServer.mediaUrl() + asked.orders.get(0).voiceurl),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        click(firstRow(orders.get(), 1).findViewById(R.id.answer_ed));
        waitUntil(() -> AudioPlayer.getInstance().isPlaying());
        // The player tracks the current clip by a key built from "answer" and the order id.
        assertTrue(AudioPlayer.getInstance().isCurrent("answer" + asked.orders.get(0).id));

        // the asker, not verified: one tab, and the answer plays without paying
        AudioPlayer.getInstance().reset();
        relogin("13910100001", PASSWORD);
        MyOrderActivity mine = fromDrawer(R.id.left_my_order, MyOrderActivity.class).get();
        // An unverified asker's screen is expected to have no second tab at all.
        assertNull(mine.findViewById(TabViewGroup.TAB_ID_BASE + 1));
        click(firstRow(mine, 0).findViewById(R.id.answer_ed));
        waitUntil(() -> AudioPlayer.getInstance().isPlaying());

        // share: the share stand-in succeeds, the server counts it and the row says so
        click(firstRow(mine, 0).findViewById(R.id.share_id));
        // The share dialog is the latest dialog shown, and its share_weixing button triggers the
        // share.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.share_weixing));
        waitUntil(() -> "已贡献".equals(((TextView) firstRow(mine, 0).findViewById(R.id.share_id_text)).getText().toString()));
    }
}
