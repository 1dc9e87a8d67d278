/*
 * Tests the voice detail screen end to end, and also supplies the static helpers that
 * DetailRowsTest and GiftAskTest import. playable registers a server media path with
 * ShadowMediaPlayer. voiceId finds a voice by title among the newest voices. Both detail overloads
 * build the activity and wait until its voice has loaded, so callers can read detail.voice at
 * once. playerCalls reads VoicePlayer's private listeners list by reflection to tell whether a
 * screen is still registered for callbacks.
 */
package com.business.shake.detail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.business.shake.AppTestBase;
import com.business.shake.download.database.VoiceReadDao;
import com.business.shake.mine.MineActivity;
import com.business.shake.network.model.Voices;
import com.business.shake.play.AudioPlayer;
import com.business.shake.play.VoicePlayer;
import com.business.shake.user.LoginDialog;
import com.leqtech.musicCustomer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import stub.server.AppServer;

/** Voice detail: opening, playback, like, comments, author, own-voice rules. */
public class VoiceDetailTest extends AppTestBase {

    @Before
    @After
    public void playersIdle() {
        // The player singletons outlive activities, so both are reset around every test.
        VoicePlayer.getInstance().reset();
        AudioPlayer.getInstance().reset();
    }

    /** Lets Robolectric's MediaPlayer play the media path the server sent. */
    public static String playable(String path) {
        // The server sends only a path, which is appended to AppServer.mediaUrl() to form the URL
        // the player opens. MediaInfo(1000, 0) makes it a one-second clip with no preparation
        // delay.
        String url = AppServer.mediaUrl() + path;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        return url;
    }

    /** Whether the shared voice player still calls the object back on each change of its state. */
    static boolean playerCalls(Object listener) {
        // Reads the field by its name, so renaming listeners in VoicePlayer breaks this helper.
        return ((List<?>) ReflectionHelpers.getField(VoicePlayer.getInstance(), "listeners")).contains(listener);
    }

    static String voiceId(String title) {
        // Only the first 20 newest voices are searched. A title not among them fails with an
        // AssertionError that names it.
        for (Voices v : await(netApi().getFirstNew(1, 20)).voices) if (title.equals(v.title)) return v.id;
        throw new AssertionError(title);
    }

    static VoiceDetailActivity detail(Intent intent) {
        VoiceDetailActivity detail = Robolectric.buildActivity(VoiceDetailActivity.class, intent).setup().get();
        // setup() runs the activity to resumed, but the voice arrives asynchronously, hence the
        // wait.
        waitUntil(() -> detail.voice != null);
        return detail;
    }

    static VoiceDetailActivity detail(String voiceId) {
        return detail(new Intent().putExtra("id", voiceId));
    }

    @Test
    public void openedFromRowPlaysAndCountsFirstPlay() {
        loginNewUser("13977770001");
        // Opens the seeded author's profile and taps its first row, which must start the detail
        // screen.
        MineActivity alto = Robolectric.buildActivity(MineActivity.class,
                new Intent().putExtra("id", AppServer.userIdByPhone("13800000001"))).setup().get();
        AdapterView<?> rows = alto.findViewById(R.id.list_view);
        waitUntil(() -> rows.getChildCount() > 0);
        click(rows.getChildAt(0).findViewById(R.id.item_view));
        // The intent started by the row is replayed to build the detail screen.
        VoiceDetailActivity detail = detail(next(alto, VoiceDetailActivity.class));
        String id = detail.voice.id;
        assertEquals(detail.voice.title, ((TextView) detail.findViewById(R.id.music_name)).getText().toString());
        playable(detail.voice.voiceurl); // the only source the player knows

        // The first play records the voice in VoiceReadDao and raises the server play count from 0
        // to 1.
        click(detail.findViewById(R.id.big_play_button));
        waitUntil(() -> VoicePlayer.getInstance().isPlaying());
        assertTrue(VoicePlayer.getInstance().isCurrent("voice" + id));
        assertEquals(id, VoiceReadDao.getInstance(detail).queryAll().get(0).getId());
        waitUntil(() -> "1".equals(await(netApi().voiceDetail(id, 1, 10)).voice.playcount));

        // play_button toggles between pause and resume on the same source.
        click(detail.findViewById(R.id.play_button));
        assertTrue(VoicePlayer.getInstance().isPaused());
        click(detail.findViewById(R.id.play_button));
        assertTrue(VoicePlayer.getInstance().isPlaying());
        ((SeekBar.OnSeekBarChangeListener) detail).onProgressChanged(detail.findViewById(R.id.play_progress), 400, true);
        shadowOf(Looper.getMainLooper()).idle();
        int at = VoicePlayer.getInstance().getCurrentPosition();
        assertTrue(at >= 400 && at < 500);
        // Resuming and seeking do not count as another play, so the count stays at 1.
        assertEquals("1", await(netApi().voiceDetail(id, 1, 10)).voice.playcount);
    }

    @Test
    public void screenClosedWhilePlayingIsNoLongerCalledByThePlayer() {
        loginNewUser("13977770004");
        ActivityController<VoiceDetailActivity> screen = Robolectric.buildActivity(VoiceDetailActivity.class,
                new Intent().putExtra("id", voiceId("Morning song"))).setup();
        // Waiting until the screen is registered makes the later false result prove that destroy
        // removed it.
        waitUntil(() -> playerCalls(screen.get()));
        playable(screen.get().voice.voiceurl);
        click(screen.get().findViewById(R.id.big_play_button));
        waitUntil(() -> VoicePlayer.getInstance().isPlaying());
        // Destroying the screen leaves playback running, but the player must no longer call the
        // destroyed activity.
        screen.pause().stop().destroy();
        assertTrue(VoicePlayer.getInstance().isPlaying());
        assertFalse(playerCalls(screen.get()));
    }

    @Test
    public void likeCommentDanmakuAndAuthor() {
        loginNewUser("13977770002");
        VoiceDetailActivity detail = detail(voiceId("Morning song"));
        View care = detail.findViewById(R.id.care_image);
        // detail_care toggles the like. The image's selected state and voice.agree move together
        // between "1" and "0".
        click(detail.findViewById(R.id.detail_care));
        waitUntil(() -> care.isSelected() && "1".equals(detail.voice.agree));
        click(detail.findViewById(R.id.detail_care));
        waitUntil(() -> !care.isSelected() && "0".equals(detail.voice.agree));

        // An empty comment is refused with a toast.
        click(detail.findViewById(R.id.send_comment));
        assertEquals("请输入评论", ShadowToast.getTextOfLatestToast());
        EditText edit = detail.findViewById(R.id.content_bottom);
        edit.setText("Lovely");
        click(detail.findViewById(R.id.send_comment));
        // A text comment lands in comments_pd and makes the shequ section visible with one entry.
        waitUntil(() -> detail.voice.comments_pd != null && detail.voice.comments_pd.size() == 1);
        assertTrue(detail.findViewById(R.id.shequ).isShown());
        assertEquals(1, ((AdapterView<?>) detail.findViewById(R.id.shequ_group_list)).getAdapter().getCount());

        // dan_group switches the bar to danmaku, so the same send button now posts to
        // comments_move.
        click(detail.findViewById(R.id.dan_group));
        edit.setText("Wow");
        click(detail.findViewById(R.id.send_comment));
        waitUntil(() -> detail.voice.comments_move != null && detail.voice.comments_move.size() == 1);
        assertEquals("Wow", detail.voice.comments_move.get(0).info);

        // Tapping the author's head opens that author's profile.
        click(detail.findViewById(R.id.user_head));
        assertEquals(AppServer.userIdByPhone("13800000001"), next(detail, MineActivity.class).getStringExtra("id"));
    }

    @Test
    public void ownVoiceHidesCommentBarAndRefusesLikeAndAsk() {
        String id = voiceId("Morning song");
        // As a guest the comment bar shows, and asking opens LoginDialog instead of the question
        // screen.
        VoiceDetailActivity asGuest = detail(id);
        assertTrue(asGuest.findViewById(R.id.bottom_group).isShown());
        click(asGuest.findViewById(R.id.detail_answer));
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);

        // Logged in as the voice's author, the comment bar is hidden and both like and ask are
        // refused with toasts.
        relogin("13800000001", "seed1234");
        VoiceDetailActivity own = detail(id);
        assertFalse(own.findViewById(R.id.bottom_group).isShown());
        click(own.findViewById(R.id.detail_care));
        assertEquals("不能赞自己的作品", ShadowToast.getTextOfLatestToast());
        click(own.findViewById(R.id.detail_answer));
        assertEquals("不能对自己提问", ShadowToast.getTextOfLatestToast());
    }
}
