/*
 * Forwards MediaPlayer error callbacks to VoicePlayer's package-private onError and returns its
 * result. That result is true, so MediaPlayer treats the error as handled.
 */
package com.business.shake.play;

import android.media.MediaPlayer;

final class VoiceErrorListener implements MediaPlayer.OnErrorListener {
    private final VoicePlayer voicePlayer;

    private VoiceErrorListener(VoicePlayer voicePlayer) {
        this.voicePlayer = voicePlayer;
    }

    public static MediaPlayer.OnErrorListener create(VoicePlayer voicePlayer) {
        return new VoiceErrorListener(voicePlayer);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return voicePlayer.onError(mp, what, extra);
    }
}
