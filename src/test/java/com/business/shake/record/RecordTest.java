/*
 * Tests the recorder screen: the minimum length, the recording cap, the mp3 it writes, and the
 * refusal when the microphone gives nothing. A shadow microphone produces a 440 Hz sine at 16 kHz,
 * paced by Robolectric's uptime, so idling the main looper for a span yields that span of audio. A
 * time zone half an hour off UTC is set before each test and restored after, together with
 * clearing the audio source. The first test advances the clock in steps and checks the button
 * label, the elapsed time and finally the mp3 handed to the publish screen.
 */
package com.business.shake.record;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.business.shake.AppTestBase;
import com.business.shake.ui.RecorderActivity;
import com.business.shake.ui.UploadEditActivity;
import com.leqtech.musicCustomer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.TimeZone;

/** The recorder screen's classes are instrumented so that its System.currentTimeMillis follows Robolectric's clock. */
@Config(instrumentedPackages = "com.business.shake.ui.RecorderActivity")
public class RecordTest extends AppTestBase {
    /**
     * The host's microphone: a 440 Hz tone at 16 kHz, as many samples as Robolectric's clock has run (100 ms buffered
     * at start); one that does not work gives none.
     */
    static void microphone(boolean works) {
        // At 16 samples per ms the counter starts 100 ms behind the clock, so 1600 samples are
        // ready at the first read.
        final long[] taken = {(SystemClock.uptimeMillis() - 100) * 16};
        // The provider returns a fresh source for each AudioRecord, but all of them share this
        // counter.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // Returns what the clock has produced since the last read, capped at size: with
                // uptime at 1000 ms and the counter at 14400, a 4096-sample request gets min(4096,
                // 16000 − 14400) = 1600.
                int n = works ? (int) Math.min(size, SystemClock.uptimeMillis() * 16 - taken[0]) : 0;
                // Each sample advances the phase by 440/16000 of a cycle, with amplitude 8000.
                for (int i = 0; i < n; i++, taken[0]++) data[offset + i] = (short) (8000 * Math.sin(taken[0] * 2 * Math.PI * 440 / 16000));
                // Yielding on an empty read keeps the recording thread from spinning while it
                // waits for the clock to move.
                if (n == 0) Thread.yield();
                return n;
            }
        });
    }

    /**
     * The default zone is kept so it can be put back after each test.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /** A zone half an hour off UTC, where the elapsed time must still read from 00:00. */
    @Before
    public void halfHourZone() {
        // UTC+5:30 makes an elapsed 0 ms read as 30:00 if it is formatted as a local clock time in
        // mm:ss, so the 05:01 check catches that.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    }

    @After
    public void quietMicrophone() {
        ShadowAudioRecord.clearSource();
        TimeZone.setDefault(zone);
    }

    @Test
    public void recordsAnMp3AndOpensThePublishScreen() throws Exception {
        microphone(true);
        RecorderActivity activity = Robolectric.buildActivity(RecorderActivity.class).setup().get();
        TextView button = activity.findViewById(R.id.recorder_button);
        click(activity, R.id.next_button);
        // Pressing next with no take must be refused with a toast.
        assertEquals("请录制音频", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.recorder_button);
        assertEquals("完成", button.getText().toString());
        // Three seconds is under the five-second minimum, so pressing next stops the take and
        // refuses it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(activity, R.id.next_button);
        assertEquals("音频最短5s，请重新录制音频", ShadowToast.getTextOfLatestToast());
        // The button now offers a retake.
        assertEquals("重录", button.getText().toString());

        waitForSavedTake();
        click(activity, R.id.recorder_button);
        // Letting 5 minutes 2 seconds pass on the clock is expected to end the take without a
        // second click, with the timer reading 05:01.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5).plusSeconds(2));
        assertEquals("重录", button.getText().toString());
        assertEquals("05:01", ((TextView) activity.findViewById(R.id.recorder_time)).getText().toString());

        waitForSavedTake();
        click(activity, R.id.next_button);
        // The started intent must target the publish screen and carry the mp3 path in "file_path".
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UploadEditActivity.class.getName(), next.getComponent().getClassName());
        File mp3 = new File(next.getStringExtra("file_path"));
        assertTrue(mp3.getName().endsWith(".mp3"));
        // The file may still be written in the background, so its size is polled.
        waitUntil(() -> mp3.length() > 0);
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(mp3)) {
            assertEquals(2, in.read(head));
        }
        // An MPEG audio frame begins with eleven set bits: all of the first byte and the top three
        // of the second.
        assertTrue("MPEG frame sync", (head[0] & 0xff) == 0xff && (head[1] & 0xe0) == 0xe0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusesWhenTheMicrophoneGivesNothing() {
        microphone(false);
        RecorderActivity activity = Robolectric.buildActivity(RecorderActivity.class).setup().get();
        // With a microphone that never returns samples, starting a take shows the permission
        // toast.
        click(activity, R.id.recorder_button);
        assertEquals("开启录音失败，请检查权限", ShadowToast.getTextOfLatestToast());
    }
}
