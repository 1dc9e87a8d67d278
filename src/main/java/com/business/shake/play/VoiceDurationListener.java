/*
 * Prepared-callback adapter used by VoicePlayer.prepare. It keeps the position listener and the
 * throwaway MediaPlayer it was built with. When preparation finishes, it hands both to
 * VoicePlayer.notifyDuration, which reports the duration and releases that player.
 */
package com.business.shake.play;

import android.media.MediaPlayer;

final class VoiceDurationListener implements MediaPlayer.OnPreparedListener {
    private final VoicePlayer.PositionListener listener;
    private final MediaPlayer mediaPlayer;

    private VoiceDurationListener(VoicePlayer.PositionListener positionListener, MediaPlayer mediaPlayer) {
        this.listener = positionListener;
        this.mediaPlayer = mediaPlayer;
    }

    public static MediaPlayer.OnPreparedListener create(VoicePlayer.PositionListener listener, MediaPlayer mediaPlayer) {
        return new VoiceDurationListener(listener, mediaPlayer);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        VoicePlayer.notifyDuration(listener, mediaPlayer, mp);
    }
}
