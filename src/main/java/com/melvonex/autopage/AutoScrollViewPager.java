/*
 * Drives page changes from a main-thread Handler: startAutoScroll queues a delayed MSG_SCROLL, and
 * each handled message advances one page and queues the next, until stopAutoScroll clears the flag
 * and the queue. A DurationScroller set by reflection replaces the pager's scroller, so each
 * animated page change lasts its normal duration times a factor. The handler sets the auto factor
 * just around its own page move and puts back the swipe factor afterwards. dispatchTouchEvent
 * records whether a press stopped auto scrolling, so that only such a press restarts it on
 * release.
 */
package com.melvonex.autopage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * ViewPager that moves to the next page every interval ms between startAutoScroll and
 * stopAutoScroll. A touch pauses it until the finger is lifted. Page changes run slower by the
 * auto scroll factor when automatic and by the swipe factor after a swipe.
 */
public class AutoScrollViewPager extends ViewPager {

    private static final int DEFAULT_INTERVAL = 1500;
    private static final int MSG_SCROLL = 0;

    private long interval = DEFAULT_INTERVAL;
    private double autoScrollFactor = 1.0;
    private double swipeScrollFactor = 1.0;
    private boolean autoScroll = false;
    private boolean stoppedByTouch = false;
    private DurationScroller scroller;
    /**
     * Bound to the main looper so scroll messages run on the UI thread, where setCurrentItem must
     * be called.
     */
    private final Handler handler;

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_SCROLL && autoScroll) {
                    if (scroller != null) {
                        // The animated setCurrentItem starts its scroll within this call, so the
                        // auto factor applies only to this move, and resetting it afterwards gives
                        // later finger swipes the swipe factor.
                        scroller.factor = autoScrollFactor;
                    }
                    scrollOnce();
                    if (scroller != null) {
                        scroller.factor = swipeScrollFactor;
                    }
                    sendScrollMessage(interval);
                }
            }
        };
        setScroller();
    }

    /**
     * The pager's own Scroller is replaced so the page animation can be stretched. Without it the
     * pager keeps its normal speed.
     */
    private void setScroller() {
        try {
            // Uses the support library's private fields mScroller and sInterpolator; if either
            // cannot be read, the exception leaves scroller null. Reusing sInterpolator keeps the
            // pager's own easing curve.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            scroller = new DurationScroller(getContext(), (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        } catch (Exception e) {
            scroller = null;
        }
    }

    public void startAutoScroll() {
        autoScroll = true;
        // A second call while already running restarts the wait from now, because
        // sendScrollMessage drops any queued message first.
        sendScrollMessage(interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeMessages(MSG_SCROLL);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setAutoScrollDurationFactor(double factor) {
        this.autoScrollFactor = factor;
    }

    public void setSwipeScrollDurationFactor(double factor) {
        this.swipeScrollFactor = factor;
        if (scroller != null) {
            scroller.factor = factor;
        }
    }

    private void sendScrollMessage(long delay) {
        // Removing first keeps at most one scroll message queued.
        handler.removeMessages(MSG_SCROLL);
        handler.sendEmptyMessageDelayed(MSG_SCROLL, delay);
    }

    /**
     * Moves one page forward, and from the last page back to the first.
     */
    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // With zero or one page there is nothing to move to, but the handler still queues the next
        // message, so scrolling resumes once the adapter has more pages.
        if (count <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next >= count) {
            // The wrap from the last page jumps without animation: with 4 pages at item 3, next is
            // 4, so item 0 is shown directly.
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Only a press that interrupts running auto scroll sets stoppedByTouch; after a touch
        // while the caller has stopped scrolling, it stays stopped.
        if (action == MotionEvent.ACTION_DOWN && autoScroll) {
            stoppedByTouch = true;
            stopAutoScroll();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && stoppedByTouch) {
            stoppedByTouch = false;
            startAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    private static class DurationScroller extends Scroller {
        double factor = 1.0;

        DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // With factor 3.0, a 200 ms page animation runs for 600 ms.
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
