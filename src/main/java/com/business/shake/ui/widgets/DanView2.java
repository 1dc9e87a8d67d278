/*
 * Shows comments as views that slide across a FrameLayout, one new item every 2 to 4 seconds. A
 * Handler message with what 1000 drives the loop: each delivery calls showNext and reschedules
 * itself while running and items exist. showNext cycles nextIndex through items, adds the item's
 * view and starts an 8 s TranslateAnimation whose end removes the view. stop cancels the message,
 * animations and child views; setData calls stop, rebuilds items, then start.
 */
package com.business.shake.ui.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.business.shake.network.model.Comment;

import java.util.ArrayList;
import java.util.List;

public class DanView2 extends FrameLayout {
    List<DanItem> items = new ArrayList<>();
    List<DanItem> activeItems = new ArrayList<>();
    private static final long MAX_DELAY_MS = 4 * 1000;
    private static final long MIN_DELAY_MS = 2 * 1000;
    private boolean running = true;
    private int nextIndex = 0;
    private int itemHeight;
    /**
     * Created without a Looper argument, so messages run on the thread that constructs the view,
     * normally the UI thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Random extra of 0 to 2000 ms; added to MIN_DELAY_MS, the next item comes 2000 to
            // 4000 ms later.
            int delay = (int) ((MAX_DELAY_MS - MIN_DELAY_MS) * Math.random());
            if (running && items.size() > 0) {
                showNext();
                sendEmptyMessageDelayed(1000, MIN_DELAY_MS + delay);
            } else {
                running = false;
            }
        }

    };

    public DanView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                40, context.getResources().getDisplayMetrics());
    }

    public void setData(List<Comment> comments) {
        stop();
        items.clear();
        if (comments != null && !comments.isEmpty()) {
            for (Comment comment : comments) {
                DanItem item = new DanItem();
                item.content = comment.info;
                if (comment.users != null) {
                    item.headPic = comment.users.headpic;
                }
                items.add(item);
            }
        }
        start();
    }

    public void start() {
        running = true;
        // Removing pending messages first keeps repeated start calls from running two loops at
        // once.
        handler.removeMessages(1000);
        handler.sendEmptyMessage(1000);
    }

    public void stop() {
        running = false;
        handler.removeMessages(1000);
        for (DanItem item : activeItems) {
            if (item.view != null) {
                item.view.clearAnimation();
            }
        }
        activeItems.clear();
        removeAllViews();
    }

    private void showNext() {
        // Before the first layout width and height are 0, so the tick is skipped rather than
        // animating into an empty area.
        if (getWidth() > 0 && getHeight() > 0) {
            if (nextIndex >= items.size()) {
                nextIndex = 0;
            }
            // An item whose view is still attached is mid-animation; the tick is skipped without
            // advancing nextIndex, so order is kept.
            if (!items.isEmpty() && (items.get(nextIndex).view == null || items.get(nextIndex).view.getParent() == null)) {
                prepareView(items.get(nextIndex));
                addItem(items.get(nextIndex));
                nextIndex++;
            }
        }
    }

    private void addItem(DanItem item) {
        activeItems.add(item);
        int top = (int) (Math.random() * (getHeight() - itemHeight));
        // X runs from the right edge to minus the view width, e.g. 1080 to -300 for a 300 px view,
        // so it fully exits.
        TranslateAnimation translate = new TranslateAnimation(getWidth(), -item.view.getMeasuredWidth(), top, top);
        translate.setDuration(8000);
        translate.setInterpolator(new LinearInterpolator());
        translate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (item.view != null && item.view.getParent() != null) {
                    removeView(item.view);
                }
                activeItems.remove(item);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(item.view, params);
        item.bindContent();
        item.view.startAnimation(translate);
    }

    private View prepareView(DanItem item) {
        item.inflate(getContext());
        return item.view;
    }
}
