/*
 * Prepared-callback adapter that AudioPlayer.play installs. When asynchronous preparation
 * finishes, it calls AudioPlayer.dispatchPrepared, which reaches the private onPrepared to start
 * playback.
 */
package com.business.shake.play;

import android.media.MediaPlayer;

final class AudioStartListener implements MediaPlayer.OnPreparedListener {
    private final AudioPlayer audioPlayer;

    private AudioStartListener(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    public static MediaPlayer.OnPreparedListener create(AudioPlayer audioPlayer) {
        return new AudioStartListener(audioPlayer);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        AudioPlayer.dispatchPrepared(audioPlayer, mp);
    }
}
