/*
 * Binds a play button, seek bar and duration label to the shared VoicePlayer for one voice source
 * tagged "upload". The constructor sets the source and registers seek-bar and state callbacks.
 * setupPlayer then syncs the controls and fetches the total time through a separate prepare. Every
 * VoicePlayer state change re-runs updateControls, and while playing, a handler ticks once a
 * second to advance the bar.
 */
package com.business.shake.play;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.user.UserManager;
import com.business.shake.util.TextFormatter;
import com.leqtech.musicCustomer.R;

public class PlayVoice implements SeekBar.OnSeekBarChangeListener, PlayController.ProgressListener {

    @Bind(R.id.play_time)
    TextView mPlayTime;
    @Bind(R.id.play_button)
    View mPlayButton;
    @Bind(R.id.play_progress)
    SeekBar mPlayProgress;

    /**
     * Handles message 100; each tick refreshes the bar and reschedules only while still playing,
     * so ticks stop by themselves after pause, completion or error.
     */
    private Handler progressHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (VoicePlayer.getInstance().isPlaying()) {
                mPlayProgress.setMax(VoicePlayer.getInstance().getDuration());
                mPlayProgress.setProgress(VoicePlayer.getInstance().getCurrentPosition());

                scheduleProgressUpdate();
            }
        }
    };

    /**
     * Total duration in milliseconds from the prepare callback; it stays 0 until that callback
     * arrives.
     */
    private long position = 0;

    public PlayVoice(View view, String voice) {
        ButterKnife.bind(this, view);
        VoicePlayer.getInstance().setCurrentVoice("upload");
        VoicePlayer.getInstance().setDataSource(voice);
        mPlayProgress.setOnSeekBarChangeListener(this);

        setupPlayer();
    }

    public long getPosition() {
        return position;
    }

    private void scheduleProgressUpdate() {
        // Removing pending ticks first keeps at most one queued, even when several state changes
        // arrive in a row.
        progressHandler.removeMessages(100);
        progressHandler.sendEmptyMessageDelayed(100, 1000);
    }


    private void updateControls() {
        // Only the playing case checks the "upload" tag; a paused player enables the bar whatever
        // voice is loaded.
        if (VoicePlayer.getInstance().isPlaying() && VoicePlayer.getInstance().isCurrent("upload")) {
            mPlayButton.setSelected(true);
            mPlayProgress.setEnabled(true);
            mPlayProgress.setMax(VoicePlayer.getInstance().getDuration());
            mPlayProgress.setProgress(VoicePlayer.getInstance().getCurrentPosition());

            scheduleProgressUpdate();

        } else if (VoicePlayer.getInstance().isPaused()) {
            mPlayButton.setSelected(false);
            mPlayProgress.setEnabled(true);
            mPlayProgress.setMax(VoicePlayer.getInstance().getDuration());
            mPlayProgress.setProgress(VoicePlayer.getInstance().getCurrentPosition());
        } else {
            mPlayButton.setSelected(false);
            mPlayProgress.setMax(100);
            mPlayProgress.setProgress(0);
        }
    }

    @Override
    public void onProgress(int state) {
        updateControls();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (VoicePlayer.getInstance().isPlaying()) {
            // Only user drags seek; the setProgress calls from updateControls arrive with fromUser
            // false and are ignored.
            if (fromUser) {
                VoicePlayer.getInstance().seekTo(progress);
            }
        } else if (VoicePlayer.getInstance().isPaused()) {
            if (fromUser) {
                VoicePlayer.getInstance().seekTo(progress);
            }
        } else {
            if (fromUser) {
                // Without a playing or paused source, a drag snaps back to zero.
                seekBar.setMax(100);
                seekBar.setProgress(0);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @OnClick(R.id.play_button)
    public void onClickPlay() {
        // Clicks do nothing for logged-out users. A selected button means playing, so the click
        // pauses; otherwise a paused player resumes, and anything else starts from scratch.
        if (UserManager.getInstance().isLoggedIn()) {
            if (mPlayButton.isSelected()) {
                VoicePlayer.getInstance().pause();
            } else if (VoicePlayer.getInstance().isPaused()) {
                VoicePlayer.getInstance().resume();
            } else {
                VoicePlayer.getInstance().play();
            }
        }
    }

    private void setupPlayer() {
        VoicePlayer.getInstance().addListener(this);
        updateControls();
        VoicePlayer.getInstance().prepare(new VoicePlayer.PositionListener() {
            @Override
            public void onPosition(long value) {
                position = value;
                mPlayTime.setText(TextFormatter.formatMillis(value));
            }
        });
    }

}
