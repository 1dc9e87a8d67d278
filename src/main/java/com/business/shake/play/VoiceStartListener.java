/*
 * Prepared-callback adapter that VoicePlayer.play installs. When asynchronous preparation
 * finishes, it calls VoicePlayer.dispatchPrepared, which reaches the private onPrepared to size
 * the surface and start playback.
 */
package com.business.shake.play;

import android.media.MediaPlayer;

final class VoiceStartListener implements MediaPlayer.OnPreparedListener {
    private final VoicePlayer voicePlayer;

    private VoiceStartListener(VoicePlayer voicePlayer) {
        this.voicePlayer = voicePlayer;
    }

    public static MediaPlayer.OnPreparedListener create(VoicePlayer voicePlayer) {
        return new VoiceStartListener(voicePlayer);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        VoicePlayer.dispatchPrepared(voicePlayer, mp);
    }
}
