/*
 * Prepared-callback adapter used by AudioPlayer.prepare. It keeps the position listener and the
 * throwaway MediaPlayer it was built with. When preparation finishes, it hands both to
 * AudioPlayer.notifyDuration, which reports the duration and releases that player.
 */
package com.business.shake.play;

import android.media.MediaPlayer;

final class AudioDurationListener implements MediaPlayer.OnPreparedListener {
    private final AudioPlayer.PositionListener listener;
    private final MediaPlayer mediaPlayer;

    private AudioDurationListener(AudioPlayer.PositionListener positionListener, MediaPlayer mediaPlayer) {
        this.listener = positionListener;
        this.mediaPlayer = mediaPlayer;
    }

    public static MediaPlayer.OnPreparedListener create(AudioPlayer.PositionListener listener, MediaPlayer mediaPlayer) {
        return new AudioDurationListener(listener, mediaPlayer);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        AudioPlayer.notifyDuration(listener, mediaPlayer, mp);
    }
}
