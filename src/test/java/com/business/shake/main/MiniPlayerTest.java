/*
 * Checks the mini player bar on the main screen. The bar appears while a voice plays, shows that
 * voice and its singer, reopens the voice's detail when tapped, and disappears once playback is
 * paused. The voice is started from the detail screen reached through the 最新 tab. Pausing and
 * resuming the main activity then makes it rebuild the bar. The VoicePlayer singleton is reset
 * after the test, so playback never carries into another test.
 */
package com.business.shake.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.business.shake.AppTestBase;
import com.business.shake.MainActivity;
import com.business.shake.detail.VoiceDetailActivity;
import com.business.shake.play.VoicePlayer;
import com.leqtech.musicCustomer.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stub.server.AppServer;

/** The mini player bar (SinglePlayView) on the main screen. */
public class MiniPlayerTest extends AppTestBase {
    @After
    public void playerIdle() {
        VoicePlayer.getInstance().reset();
    }

    @Test
    public void barShowsWhileAVoicePlaysAndOpensItsDetail() {
        // The seed voice's URL is registered with the media player shadow as a 60000 ms clip, so
        // it can prepare and play under Robolectric.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppServer.mediaUrl() + "seed/voice1.wav"),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ViewGroup content = (ViewGroup) main.findViewById(R.id.view_content);
        // Child count before anything plays: showing the bar must add exactly one child, and
        // hiding it must bring the count back.
        int plain = content.getChildCount();

        Intent toDetail = TabsTest.openRow(main, 1, R.id.item_view);
        VoiceDetailActivity detail = Robolectric.buildActivity(VoiceDetailActivity.class, toDetail).setup().get();
        TextView title = (TextView) detail.findViewById(R.id.music_name);
        // The title fills in only once the detail has loaded from the server, and play is pressed
        // after that.
        waitUntil(() -> !TextUtils.isEmpty(title.getText()));
        assertTrue(detail.findViewById(R.id.big_play_button).performClick());
        waitUntil(() -> VoicePlayer.getInstance().isPlaying());

        // Pausing and resuming stands in for returning to the main screen, which is when the bar
        // is added.
        controller.pause().resume(); // back on the main screen
        assertEquals(plain + 1, content.getChildCount());
        assertEquals("A page of a poem", ((TextView) content.findViewById(R.id.music_name)).getText().toString()); // newest seed voice
        assertEquals("Alto", ((TextView) content.findViewById(R.id.user_name)).getText().toString());
        shadowOf(main).clearNextStartedActivities();
        assertTrue(content.findViewById(R.id.bottom_view_group).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals(VoiceDetailActivity.class.getName(), again.getComponent().getClassName());
        // The reopened detail carries the same id extra, so the bar points back at the voice that
        // is playing.
        assertEquals(toDetail.getStringExtra("id"), again.getStringExtra("id"));

        // The bar's button pauses playback; after the next resume the bar is gone because nothing
        // is playing.
        assertTrue(content.findViewById(R.id.play_button).performClick());
        assertTrue(VoicePlayer.getInstance().isPaused());
        controller.pause().resume();
        assertEquals(plain, content.getChildCount());
    }
}
