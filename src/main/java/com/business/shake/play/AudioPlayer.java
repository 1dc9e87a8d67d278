/*
 * Shared single-source audio player around one MediaPlayer, with an int state whose every change
 * is pushed to registered ProgressListeners. play rebuilds the player, checks the data source and
 * prepares asynchronously. AudioStartListener brings the prepared callback back to onPrepared to
 * start playback, and AudioErrorListener routes failures to the error state. prepare reads the
 * duration with a separate throwaway player. Playing or resuming here first pauses VoicePlayer if
 * it is playing, and VoicePlayer does the reverse.
 */
package com.business.shake.play;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.business.shake.base.CAPP;
import com.melvonex.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AudioPlayer implements MediaPlayer.OnCompletionListener, PlayController {
    public interface PositionListener {
        void onPosition(long duration);
    }

    private static AudioPlayer instance;

    private MediaPlayer mediaPlayer;

    /**
     * Current STATE_ value, assigned only in setState so listeners hear every change.
     */
    private int state = STATE_IDLE;

    private static final int STATE_IDLE = 0;

    private static final int STATE_PLAYING = 1;

    private static final int STATE_PAUSED = 2;

    private static final int STATE_COMPLETED = 3;

    private static final int STATE_ERROR = 4;

    private static final int STATE_LOADING = 5;

    /**
     * Path or URL used by play and prepare; play needs it to start with "http" or to name an
     * existing file.
     */
    private String dataSource;

    private void initPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Completion sets the completed state, from which resume and seekTo restart through play.
        mediaPlayer.setOnCompletionListener(this);
    }

    private AudioPlayer() {
        initPlayer();
    }

    private List<ProgressListener> listeners = new ArrayList<ProgressListener>();

    /**
     * Tag set by setCurrentVoice and tested by isCurrent and isVoiceSource; it is separate from
     * dataSource.
     */
    private String voiceUrl;

    public int getDuration() {
        if (mediaPlayer != null && (isPlaying() || isPaused())) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    public int getCurrentPosition() {
        if (mediaPlayer != null && (isPlaying() || isPaused())) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public boolean isCurrent(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return path.equals(voiceUrl);
    }

    public boolean isVoiceSource() {
        if (TextUtils.isEmpty(voiceUrl)) {
            return false;
        }
        return voiceUrl.startsWith("voice");
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isPaused() {
        return state == STATE_PAUSED;
    }

    public boolean isLoading() {
        return state == STATE_LOADING;
    }

    public static AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    private void setState(int state) {
        this.state = state;
        notifyListeners();
    }

    @Override
    public void play() {

        if (VoicePlayer.getInstance().isPlaying()) {
            VoicePlayer.getInstance().pause();
        }

        // Loading is announced before the old player is torn down and a new one is built.
        setState(STATE_LOADING);

        releasePlayer();

        initPlayer();

        // A value starting with "http" skips the file check, and a local path must exist. Null or
        // empty fails, sets the error state and shows a toast.
        if (TextUtils.isEmpty(dataSource)
                || (!dataSource.startsWith("http") && !new File(dataSource).exists())) {
            setState(STATE_ERROR);
            ToastUtil.show(CAPP.getAppContext(), "语音文件不存在");
            return;
        }

        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(dataSource);
            mediaPlayer.setOnErrorListener(AudioErrorListener.create(this));
            mediaPlayer.setOnPreparedListener(AudioStartListener.create(this));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Prepares the source in a separate player only to report its duration.
    public void prepare(PositionListener positionListener) {
        // This local player is independent of the playback player; it is released once the
        // duration arrives or when setup fails.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(dataSource);
            mediaPlayer.setOnPreparedListener(AudioDurationListener.create(positionListener, mediaPlayer));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer.release();
        }
    }

    /**
     * Reads the duration from m and releases the third argument. AudioDurationListener passes its
     * stored player and the prepared one, which are the same object.
     */
    static void notifyDuration(PositionListener positionListener, MediaPlayer m, MediaPlayer mediaPlayer) {
        positionListener.onPosition(m.getDuration());
        mediaPlayer.release();
    }

    /**
     * Returning false tells MediaPlayer the error was not handled, so it goes on to call
     * onCompletion, which replaces the error state with completed.
     */
    final boolean onError(MediaPlayer mp, int what, int extra) {
        setState(STATE_ERROR);
        return false;
    }

    private void onPrepared(MediaPlayer m) {
        // State becomes playing before start, so listeners already get real values from
        // getDuration and getCurrentPosition.
        setState(STATE_PLAYING);
        mediaPlayer.start();
        mediaPlayer.seekTo(0);

    }

    static void dispatchPrepared(AudioPlayer audioPlayer, MediaPlayer m) {
        audioPlayer.onPrepared(m);
    }

    @Override
    public void stop() {
        // Stop and pause are ignored after an error, leaving the error state until play or reset.
        if (state == STATE_ERROR) {
            return;
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        setState(STATE_IDLE);
    }

    private void releasePlayer() {
        try {
            // Any exception is swallowed; the field is nulled only when release succeeds.
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void reset() {
        // Listeners are dropped first, so the idle notification below reaches nobody. With no
        // player, the state is left unchanged.
        listeners.clear();

        try {
            if (mediaPlayer == null) {
                return;
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        } catch (Exception e) {
        }
        setState(STATE_IDLE);
    }

    @Override
    public void pause() {
        if (state == STATE_ERROR) {
            return;
        }
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        setState(STATE_PAUSED);
    }

    @Override
    public void seekTo(int milliseconds) {
        // From idle or completed, the position is ignored and playback restarts from the beginning
        // through play. Otherwise it seeks, and if the player is stopped, for example paused, it
        // starts playback and moves to playing.
        if (state == STATE_IDLE || state == STATE_COMPLETED) {
            play();
        } else {
            mediaPlayer.seekTo(milliseconds);
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                setState(STATE_PLAYING);
            }
        }
    }

    private void notifyListeners() {
        // Iterates over a copy so a callback may add or remove listeners during the loop.
        List<ProgressListener> lists = new ArrayList<ProgressListener>();
        lists.addAll(this.listeners);
        for (ProgressListener listener : lists) {
            listener.onProgress(state);
        }
    }

    @Override
    public PlayController addListener(ProgressListener listener) {
        if (listener != null && !this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
        return this;
    }

    @Override
    public PlayController removeListener(ProgressListener listener) {
        if (listener != null) {
            this.listeners.remove(listener);
        }
        return this;
    }

    @Override
    public PlayController setDataSource(String path) {
        this.dataSource = path;
        return this;
    }

    @Override
    public PlayController setCurrentVoice(String voice) {
        voiceUrl = voice;
        return this;
    }

    @Override
    public void resume() {
        if (state == STATE_ERROR) {
            return;
        }

        if (VoicePlayer.getInstance().isPlaying()) {
            VoicePlayer.getInstance().pause();
        }

        // Idle or completed players have nothing to continue, so resume falls back to a full play.
        if (state == STATE_IDLE || state == STATE_COMPLETED) {
            play();
        } else {
            mediaPlayer.start();
            setState(STATE_PLAYING);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        setState(STATE_COMPLETED);
    }
}
