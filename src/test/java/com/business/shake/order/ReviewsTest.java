/*
 * Checks voice reviews (声评) from two ends: recording one from a voice's detail page, and playing
 * and sharing reviews from the drawer's given and received lists. The first test walks the
 * permission rules in order. A visitor gets the login dialog, an unverified user gets a toast, a
 * verified user reaches the recorder, and the voice's owner is refused. The second test posts a
 * review through the API, then opens the drawer list as the reviewer (tab 0) and as the reviewed
 * singer (tab 1). The list, row and microphone helpers come from MyOrdersTest, and player and
 * audio source are reset after each test.
 */
package com.business.shake.order;

import static com.business.shake.order.MyOrdersTest.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.business.shake.AppTestBase;
import com.business.shake.detail.VoiceDetailActivity;
import com.business.shake.network.model.Comment;
import com.business.shake.network.model.Voices;
import com.business.shake.network.respone.LoginResponse;
import com.business.shake.play.AudioPlayer;
import com.business.shake.ui.EvaluateActivity;
import com.business.shake.ui.HandleRecorderActivity;
import com.business.shake.user.LoginDialog;
import com.leqtech.musicCustomer.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import stub.server.AppServer;

/** 声评: recording a review from a voice's page, and the drawer's list of reviews given and received. */
public class ReviewsTest extends AppTestBase {

    /** The seed voice "Morning song" of the seed singer 13800000001. */
    static String morningSong() {
        // Looks only at the first page of ten from getFirstNew and returns the id of the voice
        // titled "Morning song". If that page lacks it, the AssertionError fails the test at once
        // rather than letting a later step fail on a null id.
        for (Voices v : await(netApi().getFirstNew(1, 10)).voices) if ("Morning song".equals(v.title)) return v.id;
        throw new AssertionError("no seed voice");
    }

    static ActivityController<VoiceDetailActivity> detail(String voiceId) {
        // The voice id travels in the "id" extra, which the detail page reads to load that voice.
        ActivityController<VoiceDetailActivity> c = Robolectric.buildActivity(VoiceDetailActivity.class,
                new Intent().putExtra("id", voiceId)).setup();
        // A non-empty title means the voice has loaded, so its buttons act on real data when
        // clicked.
        waitUntil(() -> ((TextView) c.get().findViewById(R.id.music_name)).length() > 0);
        return c;
    }

    @After
    public void quiet() {
        // Clears the process-wide audio source and player so the next test starts silent.
        ShadowAudioRecord.clearSource();
        AudioPlayer.getInstance().reset();
    }

    @Test
    public void verifiedUserRecordsAReviewThatShowsOnTheVoice() throws Exception {
        String song = morningSong();
        VoiceDetailActivity page = detail(song).get();
        click(page.findViewById(R.id.detail_eval));
        // Without a login, asking to review opens the login dialog instead of the recorder.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);

        LoginResponse me = loginNewUser("13910200001");
        click(page.findViewById(R.id.detail_eval));
        assertEquals("认证后才能声评", ShadowToast.getTextOfLatestToast());
        AppServer.verifyUser(me.user.id);
        // Verification is done on the server, so the session is refreshed and a new detail page is
        // built to see the verified user.
        relogin("13910200001", PASSWORD);
        ActivityController<VoiceDetailActivity> verified = detail(song);
        click(verified.get().findViewById(R.id.detail_eval));
        HandleRecorderActivity recorder = open(verified.get(), HandleRecorderActivity.class);
        // The same recorder screen serves answers and reviews; here its title and send button
        // carry the review wording.
        assertEquals("评价", ((TextView) recorder.findViewById(R.id.nav_title)).getText().toString());
        assertEquals("发布", ((TextView) recorder.findViewById(R.id.next_button)).getText().toString());
        microphone();
        click(recorder.findViewById(R.id.recorder_button));
        Thread.sleep(300);
        click(recorder.findViewById(R.id.recorder_button));
        // The saved take must exist before sending, otherwise the screen asks for a recording
        // instead of posting.
        waitForSavedTake();
        click(recorder.findViewById(R.id.next_button));
        waitUntil(recorder::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming the page reloads the voice, so the new review appears in the grid.
        verified.pause().resume();
        GridView reviews = verified.get().findViewById(R.id.voice_group_list);
        waitUntil(() -> reviews.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, verified.get().findViewById(R.id.evaluate_group).getVisibility());

        relogin("13800000001", "seed1234");
        VoiceDetailActivity own = detail(song).get();
        click(own.findViewById(R.id.detail_eval));
        // The seed singer owns this voice, so reviewing it is refused with a toast.
        assertEquals("不能评价自己的作品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviewsGivenAndReceivedPlayAndShare() throws Exception {
        String song = morningSong();
        LoginResponse me = loginNewUser("13910200002");
        AppServer.verifyUser(me.user.id);
        // A three-byte temporary file is enough to post a review through the API; its content is
        // never played, since the player is shadowed.
        File mp3 = File.createTempFile("review", ".mp3");
        Files.write(mp3.toPath(), new byte[] {1, 2, 3});
        assertTrue(await(netApi().commentPost(3, song, mp3.getPath(), "2")).isSuccess());
        // The first comment of the reviewer's list is this review, whose voiceurl and id are used
        // to register media and to check the player's key.
        Comment review = await(netApi().getCommentList(1, 1, 10)).comments.get(0);
        relogin("13910200002", PASSWORD);

        EvaluateActivity given = fromDrawer(R.id.left_answer, EvaluateActivity.class).get();
        View row = firstRow(given, 0);
        assertEquals("Morning song", ((TextView) row.findViewById(R.id.music_title)).getText().toString());
        // Registers the review's URL with a 2000 ms length so the shadow player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppServer.mediaUrl() + review.voiceurl),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        click(row.findViewById(R.id.eval_button));
        waitUntil(() -> AudioPlayer.getInstance().isPlaying());
        // Reviews are tracked in the player under "comment" plus the review id.
        assertTrue(AudioPlayer.getInstance().isCurrent("comment" + review.id));
        click(firstRow(given, 0).findViewById(R.id.share_id));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.share_weixing));
        waitUntil(() -> "已贡献".equals(((TextView) firstRow(given, 0).findViewById(R.id.share_id_text)).getText().toString()));

        relogin("13800000001", "seed1234");
        EvaluateActivity received = fromDrawer(R.id.left_answer, EvaluateActivity.class).get();
        // Tab 1 lists reviews the seed singer received.
        View got = firstRow(received, 1);
        // The received row shows a length of 00:02.
        assertEquals("00:02", ((TextView) got.findViewById(R.id.evaluate_time)).getText().toString());
        // The player is reset so the wait below sees playback started by this click, not what the
        // previous screen left running.
        AudioPlayer.getInstance().reset();
        click(got.findViewById(R.id.eval_button));
        waitUntil(() -> AudioPlayer.getInstance().isPlaying());
    }
}
