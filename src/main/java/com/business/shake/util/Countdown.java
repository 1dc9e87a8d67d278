package com.business.shake.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts a number of seconds on the main thread. Each second the listener gets the seconds
 * elapsed so far; once the count is over it gets -1.
 */
public class Countdown {

    public interface TickListener {
        void onTick(long seconds);
    }

    private final int seconds;
    private final TickListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long elapsed;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            elapsed++;
            if (elapsed >= seconds) {
                listener.onTick(-1);
            } else {
                listener.onTick(elapsed);
                handler.postDelayed(this, 1000);
            }
        }
    };

    public Countdown(int seconds, TickListener listener) {
        this.seconds = seconds;
        this.listener = listener;
    }

    /**
     * Starts from zero; a count already running starts over.
     */
    public void start() {
        handler.removeCallbacks(tick);
        elapsed = 0;
        handler.postDelayed(tick, 1000);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}
