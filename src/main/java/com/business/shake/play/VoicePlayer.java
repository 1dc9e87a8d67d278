/*
 * Shared voice player around one MediaPlayer that can also render video onto an attached
 * SurfaceView; every change to its int state is pushed to registered ProgressListeners. play
 * rebuilds the player, checks the source and prepares asynchronously. VoiceStartListener leads to
 * onPrepared, which sizes the surface and starts playback, and VoiceErrorListener leads to the
 * error state. Seeks finish in onSeekComplete, which restarts playback. Surface callbacks attach
 * and detach the display, and playing or resuming pauses AudioPlayer when it is playing.
 */
package com.business.shake.play;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.business.shake.base.CAPP;
import com.business.shake.network.model.VoiceDetailMode;
import com.melvonex.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VoicePlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnSeekCompleteListener,
        SurfaceHolder.Callback, PlayController {

    public interface PositionListener {
        void onPosition(long duration);
    }

    private static VoicePlayer instance;

    private MediaPlayer mediaPlayer;

    private SurfaceView surfaceView;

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

    private SurfaceHolder surfaceHolder;

    /**
     * Replaced as a whole by setVoiceDetail; null until the first call.
     */
    private VoiceDetail voiceDetail;

    /**
     * Path or URL read by play and prepare; play needs it to start with "http" or to name an
     * existing file.
     */
    private String dataSource;

    private String lastPlayedUrl = null;

    /**
     * Zero until the first player is built; after that, it holds the session id given to every
     * later player.
     */
    private int audioSessionId;

    public void setVoiceDetail(VoiceDetailMode voiceDetail) {
        // A new object is made on every call, so a null argument leaves all fields null and a
        // missing users object leaves only username null.
        this.voiceDetail = new VoiceDetail();
        if(voiceDetail != null){
            this.voiceDetail.info = voiceDetail.info;
            this.voiceDetail.pic = voiceDetail.pic;
            this.voiceDetail.voiceUrl = voiceDetail.voiceurl;
            this.voiceDetail.id = voiceDetail.id;
            if(voiceDetail.users != null){
                this.voiceDetail.username = voiceDetail.users.username;
            }
        }
    }

    public VoiceDetail getVoiceDetail() {
        return voiceDetail;
    }

    public void setSurfaceView(SurfaceView view) {
        // Unhooks the previous holder so its surface events stop reaching this player.
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(this);
        }
        surfaceView = view;
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    public void releaseSurface() {
        try {
            if (surfaceHolder != null) {
                surfaceHolder.removeCallback(this);
            }
            // Drops the view references and detaches the display without touching the player or
            // its state.
            surfaceView = null;
            surfaceHolder = null;
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(null);
            }

        } catch (Exception e) {
        }
    }

    private void initPlayer() {
        mediaPlayer = new MediaPlayer();
        // The first player's audio session is kept and reapplied to each player that play
        // rebuilds, so the session id stays the same.
        if(audioSessionId == 0){
            audioSessionId = mediaPlayer.getAudioSessionId();
        }else {
            mediaPlayer.setAudioSessionId(audioSessionId);
        }
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        // The display is attached only when the view is currently shown; otherwise surfaceCreated
        // attaches it later.
        if (surfaceHolder != null && surfaceView != null && surfaceView.isShown()) {
            mediaPlayer.setDisplay(surfaceHolder);
        }

    }

    private VoicePlayer() {
        initPlayer();
    }

    private List<ProgressListener> listeners = new ArrayList<ProgressListener>();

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
        // Tags starting with "voice" give true; the "upload" tag that PlayVoice sets gives false.
        return voiceUrl.startsWith("voice");
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isPaused() {
        // Also requires a live player. pause after reset, with no player, still sets the paused
        // state, yet this returns false, so PlayVoice falls back to play.
        return (state == STATE_PAUSED) && (mediaPlayer != null);
    }

    public boolean isLoading() {
        return state == STATE_LOADING;
    }

    public static VoicePlayer getInstance() {
        if (instance == null) {
            instance = new VoicePlayer();
        }
        return instance;
    }

    private void setState(int state) {
        this.state = state;
        notifyListeners();
    }

    @Override
    public void play() {

        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().pause();
        }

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
            mediaPlayer.setOnErrorListener(VoiceErrorListener.create(this));
            mediaPlayer.setOnPreparedListener(VoiceStartListener.create(this));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // Setup failures, such as an unreadable source, end in the error state, which stop and
            // pause then ignore.
            setState(STATE_ERROR);
        }
    }

    // Prepares the source in a separate player only to report its duration.
    public void prepare(PositionListener positionListener) {
        // This local player is independent of the playback player; it is released after the
        // duration is delivered or when setup fails.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(dataSource);
            mediaPlayer.setOnPreparedListener(VoiceDurationListener.create(positionListener, mediaPlayer));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer.release();
        }
    }

    /**
     * Reads the duration from m and releases the third argument. VoiceDurationListener passes its
     * stored player and the prepared one, which are the same object.
     */
    static void notifyDuration(PositionListener positionListener, MediaPlayer m, MediaPlayer mediaPlayer) {
        positionListener.onPosition(m.getDuration());
        mediaPlayer.release();
    }

    final boolean onError(MediaPlayer mp, int what, int extra) {
        setState(STATE_ERROR);
        // Returning true marks the error as handled, so MediaPlayer does not follow with
        // onCompletion and the error state stays.
        return true;
    }

    private void onPrepared(MediaPlayer m) {
        setState(STATE_PLAYING);

        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();

        // Fits the video inside the surface while keeping its aspect ratio, then centres it.
        // Example: a 1280x720 video on a 640x640 view gives ratios 2.0 and 1.125, and dividing
        // both sides by 2.0 gives 640x360. The zero checks keep the division by the view size
        // defined, and the cast needs the view to sit in a FrameLayout.
        if (surfaceView != null && surfaceView.getWidth() != 0 && surfaceView.getHeight() != 0) {
            float widthRatio = (float) videoWidth / surfaceView.getWidth();
            float heightRatio = (float) videoHeight / surfaceView.getHeight();

            float ratio = Math.max(widthRatio, heightRatio);
            videoWidth = (int) Math.ceil(videoWidth / ratio);
            videoHeight = (int) Math.ceil(videoHeight / ratio);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
            params.width = videoWidth;
            params.height = videoHeight;
            params.gravity = Gravity.CENTER;
            surfaceView.setLayoutParams(params);
        }

        lastPlayedUrl = dataSource;

        // seekTo(0) after start triggers onSeekComplete, which starts the player again and sends a
        // second playing notification.
        mediaPlayer.start();
        mediaPlayer.seekTo(0);

    }

    static void dispatchPrepared(VoicePlayer voicePlayer, MediaPlayer m) {
        voicePlayer.onPrepared(m);
    }

    @Override
    public void stop() {
        // Stop and pause are ignored after an error, so the error state stays until play or reset.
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
            if (mediaPlayer != null) {
                // stop comes first on the old player. Exceptions from a player in an unsuitable
                // state are swallowed, and the field is nulled only when release succeeds.
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void reset() {
        // Clears the listeners and surface references before releasing, so the idle notification
        // reaches nobody. With no player, the state is left as it was.
        listeners.clear();

        try {
            surfaceView = null;
            surfaceHolder = null;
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
        // through play. Otherwise the seek is issued, and onSeekComplete resumes playing, even
        // from paused.
        if (state == STATE_IDLE || state == STATE_COMPLETED) {
            play();
            return;
        }
        mediaPlayer.seekTo(milliseconds);
    }

    private void notifyListeners() {
        // Iterates over a copy so callbacks may add or remove listeners without disturbing the
        // loop.
        List<ProgressListener> lists = new ArrayList<ProgressListener>();
        lists.addAll(this.listeners);
        for (ProgressListener listener : lists) {
            listener.onProgress(state);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The new holder is adopted only when a player exists.
        if (mediaPlayer != null) {
            surfaceHolder = holder;
            mediaPlayer.setDisplay(surfaceHolder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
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

        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().pause();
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

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        // Runs after every seek, including the seekTo(0) in onPrepared, and forces the playing
        // state.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        setState(STATE_PLAYING);
    }
}
