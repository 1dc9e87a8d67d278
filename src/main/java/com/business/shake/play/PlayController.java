/*
 * Common playback contract for AudioPlayer and VoicePlayer: transport calls plus chainable
 * setters. ProgressListener receives the new state int, and both players call it from every
 * setState.
 */
package com.business.shake.play;

public interface PlayController {

    void play();

    void pause();

    void resume();

    void stop();

    void reset();

    void seekTo(int position);

    PlayController addListener(ProgressListener listener);

    PlayController removeListener(ProgressListener listener);

    PlayController setDataSource(String path);

    PlayController setCurrentVoice(String voice);

    interface ProgressListener {
        void onProgress(int state);
    }

}
