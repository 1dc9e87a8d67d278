/*
 * Drives the play button, seek bar and duration label for one uploaded voice through the shared
 * VoicePlayer singleton. The constructor binds the views, tags the player as playing "upload" and
 * sets its source, then setupPlayer registers this object as a progress listener. After that, each
 * onProgress callback and each timed handler message repaints the views through updatePlayState.
 * User drags on the seek bar are passed on to seekTo.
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

import com.business.shake.network.model.Voices;
import com.business.shake.user.UserManager;
import com.business.shake.util.TextFormatter;
import com.leqtech.musicCustomer.R;

public class PlayVoice2 implements SeekBar.OnSeekBarChangeListener, PlayController.ProgressListener {
    @Bind(R.id.play_button)
    View mPlayButton;

    @Bind(R.id.play_progress)
    SeekBar mPlayProgress;

    @Bind(R.id.play_time)
    TextView mPlayTime;

    private Voices voice;

    public PlayVoice2(View rootView, Voices voice) {
        this.voice = voice;
        // The views must be bound before the seek bar listener is set and before setupPlayer uses
        // them.
        ButterKnife.bind(this, rootView);

        VoicePlayer.getInstance().setCurrentVoice("upload");
        VoicePlayer.getInstance().setDataSource(TextFormatter.ossMediaUrl(this.voice.voiceurl));
        mPlayProgress.setOnSeekBarChangeListener(this);
        setupPlayer();
    }

    // refreshes the seek bar once a second while playing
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

    private void scheduleProgressUpdate() {
        // Removing any pending message first keeps at most one refresh queued, so repeated calls
        // do not speed up the refresh rate.
        progressHandler.removeMessages(100);
        progressHandler.sendEmptyMessageDelayed(100, 1000);
    }

    /**
     * There are three states. While this voice is playing, the button is selected and the refresh
     * loop keeps running. While paused, the bar stays usable at the paused position. Otherwise the
     * bar resets to 0 of 100.
     */
    private void updatePlayState() {
        if (VoicePlayer.getInstance().isPlaying()
                && VoicePlayer.getInstance().isCurrent("upload")) {
            mPlayButton.setSelected(true);
            mPlayProgress.setEnabled(true);
            mPlayProgress.setMax(VoicePlayer.getInstance().getDuration());
            mPlayProgress.setProgress(VoicePlayer.getInstance().getCurrentPosition());
            scheduleProgressUpdate();
        } else {
            if (VoicePlayer.getInstance().isPaused()) {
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
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress uses the player's own units, because max and progress come from getDuration and
        // getCurrentPosition, so a drag value goes straight to seekTo. When nothing is playing or
        // paused, a drag snaps the bar back to 0.
        if (VoicePlayer.getInstance().isPlaying()) {
            if (fromUser) {
                VoicePlayer.getInstance().seekTo(progress);
            }
        } else {
            if (VoicePlayer.getInstance().isPaused()) {
                if (fromUser) {
                    VoicePlayer.getInstance().seekTo(progress);
                }
            } else {
                if (fromUser) {
                    seekBar.setMax(100);
                    seekBar.setProgress(0);
                }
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
        if (UserManager.getInstance().isLoggedIn()) {
            // A selected button means this voice is playing, so a tap pauses it; otherwise the tap
            // resumes a paused player or starts playback. Taps are ignored when no user is logged
            // in.
            if (mPlayButton.isSelected()) {
                VoicePlayer.getInstance().pause();
            } else if (VoicePlayer.getInstance().isPaused()) {
                VoicePlayer.getInstance().resume();
            }
            else {
                VoicePlayer.getInstance().play();
            }
        }
    }

    private void setupPlayer() {
        VoicePlayer.getInstance().addListener(this);
        updatePlayState();
        mPlayTime.setText(TextFormatter.formatSecondsString(voice.length));
    }

    @Override
    public void onProgress(int state) {
        updatePlayState();
    }
}
