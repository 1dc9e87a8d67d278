/*
 * Forwards MediaPlayer error callbacks to AudioPlayer's package-private onError and returns its
 * result. That method sets the error state and returns false.
 */
package com.business.shake.play;

import android.media.MediaPlayer;

final class AudioErrorListener implements MediaPlayer.OnErrorListener {
    private final AudioPlayer audioPlayer;

    private AudioErrorListener(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    public static MediaPlayer.OnErrorListener create(AudioPlayer audioPlayer) {
        return new AudioErrorListener(audioPlayer);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return audioPlayer.onError(mp, what, extra);
    }
}
