/*
 * Drives the voice detail screen under Robolectric to check its three row lists, the hand-off
 * between the two shared players, playback of a downloaded copy, and the share dialog.
 * answeredVoice builds the server state that the list tests need through netApi calls under
 * alternating logins: one published voice, one answered order, one voice review and one text
 * review. It leaves the reviewer logged in. row waits until a list holds exactly one child and
 * returns it, so each test reads the single row that setup created.
 */
package com.business.shake.detail;

import static com.business.shake.detail.VoiceDetailTest.detail;
import static com.business.shake.detail.VoiceDetailTest.playable;
import static com.business.shake.detail.VoiceDetailTest.voiceId;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.business.shake.AppTestBase;
import com.business.shake.MainActivity;
import com.business.shake.download.database.VoiceDownloadDao;
import com.business.shake.mine.MineActivity;
import com.business.shake.play.AudioPlayer;
import com.business.shake.play.VoicePlayer;
import com.business.shake.setting.FeedbackActivity;
import com.business.shake.user.UserManager;
import com.leqtech.musicCustomer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import stub.server.AppServer;

/** The detail's lists of orders, voice reviews and comments, the shared players and sharing. */
public class DetailRowsTest extends AppTestBase {
    /**
     * A local recording serves as the upload for the voice, the order answer and the voice review,
     * and it is copied to make the downloaded file. The path is relative, so it resolves against
     * the process working directory.
     */
    private static final String MEDIA = "stubs/media/seed/voice1.wav";

    /**
     * Runs both before and after each test, so that a player left running by one test cannot
     * satisfy an isPlaying wait in the next.
     */
    @Before
    @After
    public void playersIdle() {
        VoicePlayer.getInstance().reset();
        AudioPlayer.getInstance().reset();
    }

    /** B publishes a voice; C asks B, B answers, C reviews the voice by voice and by text. C stays logged in. */
    private static String answeredVoice(String phoneB, String phoneC) {
        // B's id is kept because makeOrder later addresses C's order to B.
        String b = loginNewUser(phoneB).user.id;
        await(netApi().sendVoice("Free voice", "by B", "1", "", MEDIA, "audio/mp3", 1));
        // Switching to C makes C the asker and, later, the reviewer.
        loginNewUser(phoneC);
        await(netApi().makeOrder(b, "Sing my name"));
        // B must be logged in again to answer. The first order on the first page from getAnswers
        // is answered with the same media, and it is the only order this setup creates.
        relogin(phoneB, PASSWORD);
        await(netApi().backOrder(await(netApi().getAnswers(2, 1, 10)).orders.get(0).id, "1", MEDIA));
        // Back to C, who stays logged in for the caller.
        relogin(phoneC, PASSWORD);
        String voice = voiceId("Free voice");
        // The two commentPost calls create the voice review and the text review that the lists
        // expect.
        await(netApi().commentPost(3, voice, MEDIA, "1"));
        await(netApi().commentPost(1, voice, "Nice"));
        return voice;
    }

    /**
     * Waits until the list has exactly one child view and then returns it. A second entry in the
     * list would never satisfy the wait.
     */
    private static View row(VoiceDetailActivity detail, int list) {
        AdapterView<?> rows = detail.findViewById(list);
        waitUntil(() -> rows.getChildCount() == 1);
        return rows.getChildAt(0);
    }

    @Test
    public void listsShowOrdersReviewsAndCommentsAndPlayersYield() {
        VoiceDetailActivity detail = detail(answeredVoice("13977770021", "13977770022"));
        // The text review is the single entry of shequ_group_list.
        assertEquals(1, ((AdapterView<?>) detail.findViewById(R.id.shequ_group_list)).getAdapter().getCount());
        // Registers every media URL the screen may play, so that ShadowMediaPlayer can prepare
        // each one.
        playable(detail.voice.voiceurl);
        playable(detail.voice.orders.get(0).ovoices.voiceurl);
        playable(detail.voice.comments_sound.get(0).voiceurl);

        // Tapping the voice review row plays it on AudioPlayer under the key "comment" plus the
        // review id.
        click(row(detail, R.id.voice_group_list).findViewById(R.id.item_view));
        waitUntil(() -> AudioPlayer.getInstance().isPlaying());
        assertTrue(AudioPlayer.getInstance().isCurrent("comment" + detail.voice.comments_sound.get(0).id));

        // Starting the main voice on VoicePlayer must pause AudioPlayer, so only one player sounds
        // at a time.
        click(detail.findViewById(R.id.big_play_button));
        waitUntil(() -> VoicePlayer.getInstance().isPlaying());
        assertTrue(AudioPlayer.getInstance().isPaused());

        // The order row's eval_button plays the answer on AudioPlayer, keyed "answer" plus the
        // order id, and in turn pauses VoicePlayer.
        click(row(detail, R.id.order_list).findViewById(R.id.eval_button));
        waitUntil(() -> AudioPlayer.getInstance().isPlaying());
        assertTrue(AudioPlayer.getInstance().isCurrent("answer" + detail.voice.orders.get(0).id));
        assertTrue(VoicePlayer.getInstance().isPaused());
    }

    @Test
    public void downloadedCopyIsPlayedFirstAndAMissingFileIsReported() throws Exception {
        // A fresh user opens a seeded voice. Playback can only succeed if the screen picks the
        // local copy.
        loginNewUser("13977770023");
        VoiceDetailActivity detail = detail(voiceId("Cartoon hero"));
        // The copy goes into the app's files dir and is recorded with VoiceDownloadDao. Only the
        // copy's path is registered with ShadowMediaPlayer, so reaching isPlaying shows that the
        // downloaded file was chosen.
        File copy = new File(detail.getFilesDir(), "voice.wav");
        Files.copy(Paths.get(MEDIA), copy.toPath());
        VoiceDownloadDao.getInstance(detail).saveDownload(detail.voice, detail.voice.users, copy.getPath());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(copy.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        click(detail.findViewById(R.id.big_play_button));
        waitUntil(() -> VoicePlayer.getInstance().isPlaying()); // the media URL is unknown to the player

        // The clip is registered as 1000 ms long, so two seconds of main-looper idling after
        // opening MainActivity runs past its end and the player is no longer playing.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(VoicePlayer.getInstance().isPlaying());
        // With the copy deleted, the bottom bar's play button finds no file and shows the "voice
        // file does not exist" toast.
        assertTrue(copy.delete());
        click(main.findViewById(R.id.bottom_view_group).findViewById(R.id.play_button));
        assertEquals("语音文件不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesAreReportedAndTheRowShowsContributed() {
        VoiceDetailActivity detail = detail(answeredVoice("13977770024", "13977770025"));
        // Sharing the voice through the WeChat button shows a success toast, and the stub server
        // records exactly one share for the voice.
        click(detail.findViewById(R.id.share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.share_weixing));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> AppServer.shareCountOf(3, detail.voice.id) == 1);

        // The order row's label reads 贡献 before sharing and 已贡献 after. The wait re-reads the row
        // on each check, so it always sees the list's current child.
        TextView label = row(detail, R.id.order_list).findViewById(R.id.share_id_text);
        assertEquals("贡献", label.getText().toString());
        click(row(detail, R.id.order_list).findViewById(R.id.share_id));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.share_qq));
        waitUntil(() -> "已贡献".equals(((TextView) row(detail, R.id.order_list).findViewById(R.id.share_id_text)).getText().toString()));
        // A newly opened detail reloads the voice from the server, so the isshare flag shows that
        // the share was stored, not only relabelled.
        assertTrue(detail(detail.voice.id).voice.orders.get(0).isshare);

        // The reviewer's own profile lists their review and their order. The review row at child 1
        // is shared through Sina, and its label changes the same way.
        MineActivity own = Robolectric.buildActivity(MineActivity.class,
                new Intent().putExtra("id", UserManager.getInstance().getUser().id)).setup().get();
        AdapterView<?> reviews = own.findViewById(R.id.list_view); // header, review, header, order
        waitUntil(() -> reviews.getChildCount() == 4);
        click(reviews.getChildAt(1).findViewById(R.id.share_id));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.share_sina));
        waitUntil(() -> "已贡献".equals(((TextView) reviews.getChildAt(1).findViewById(R.id.share_id_text)).getText().toString()));

        // The share dialog's feed_back entry opens FeedbackActivity, whose title is checked.
        click(detail.findViewById(R.id.share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.feed_back));
        FeedbackActivity report = open(detail, FeedbackActivity.class);
        assertEquals("建议举报", ((TextView) report.findViewById(R.id.nav_title)).getText().toString());
    }
}
