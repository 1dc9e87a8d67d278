/*
 * Side menu container in which a left panel sits behind a content group and a horizontal drag
 * slides the content right to reveal it. onInterceptTouchEvent and checkDragDirection decide
 * whether a gesture is a horizontal drag to take. onTouchEvent then moves the content through
 * moveContent and, on release, calls open or close, which start the Scroller. computeScroll feeds
 * each scroller position back to moveContent until the scroll ends. menuState is set at the start
 * of open or close, before the animation runs.
 */
package com.melvonex.sideslip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.melvonex.R2;
import com.melvonex.ViewUtils;

/**
 * 侧滑菜单
 */
public class SideslipView extends FrameLayout implements View.OnClickListener {

    private static final int STATE_OPEN = 0;
    private static final int STATE_DRAGGING_X = 1;
    private static final int STATE_DRAGGING_Y = 2;
    private int downX;
    private int downY;
    /**
     * In pixels; a closed menu only opens for drags that start within this distance of the left
     * edge. The constructor replaces the default with 100dp, and setTouchScrollX can override it.
     */
    private int touchThreshold = 200;
    private int dragState = STATE_OPEN;

    private static final int OPEN = 0;
    private static final int CLOSED = 1;
    /**
     * OPEN + 1 equals CLOSED, so the menu starts closed.
     */
    private int menuState = OPEN + 1;
    private static final int ANIMATION_DURATION = 500;
    private FrameLayout leftView;
    private FrameLayout contentViewGroup;
    private View backgroundView;
    private FrameLayout contentView;
    private View rootBg;
    private int touchSlop;
    private Scroller scroller = null;

    public SideslipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R2.Layout.sideslip_view_layout, this);
        leftView = (FrameLayout) findViewById(R2.Id.bottom_view);
        touchThreshold = (int) ViewUtils.dipToPx(context, 100);
        contentViewGroup = (FrameLayout) findViewById(R2.Id.content_view_group);
        contentView = (FrameLayout) findViewById(R2.Id.content_view);
        backgroundView = findViewById(R2.Id.back_ground_view);
        backgroundView.setClickable(false);
        rootBg = findViewById(R2.Id.root_bg);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        rootBg.setClickable(true);
        scroller = new Scroller(context);
    }

    /**
     * Clamps targetX to the range 0 to the panel width. E.g. with a 600 px panel and targetX 300,
     * the content sits at 300 and the panel at (300-600)/2 = -150, so the panel moves at half
     * speed. rate is then 50, giving the dim background an alpha of 50/255, about 0.2; rate only
     * spans 0 to 100.
     */
    private void moveContent(int targetX) {
        if (targetX < 0) {
            targetX = 0;
        } else if (targetX > leftView.getWidth()) {
            targetX = leftView.getWidth();
        }

        contentViewGroup.setX(targetX);
        leftView.setX((targetX - leftView.getWidth()) / 2);
        int rate = Math.abs(targetX) * 100 / leftView.getWidth();
        backgroundView.setAlpha(rate / 255.0f);
    }

    public boolean isOpen() {
        return menuState == OPEN;
    }

    public void setTouchScrollX(int touchScrollX) {
        this.touchThreshold = touchScrollX;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean isDragging = false;
        // While an open or close animation runs, touches go to the default handling so a drag
        // cannot fight the scroller.
        if (!scroller.isFinished()) {
            return super.onInterceptTouchEvent(ev);
        }
        final int action = ev.getAction();
        switch (action) {
            // 手指按下的时候
            case MotionEvent.ACTION_DOWN:
                // 记录下按下的坐标
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                dragState = STATE_OPEN;
                break;
            case MotionEvent.ACTION_MOVE:
                // 拖动方向判断
                checkDragDirection(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragState = STATE_OPEN;
                break;
        }

        // Only a horizontal drag is taken from children; vertical drags and taps stay with them.
        if (dragState == STATE_DRAGGING_X) {
            isDragging = true;
        }

        return isDragging;
    }

    /**
     * 拖动方向判断
     *
     * @param ev
     */
    private void checkDragDirection(final MotionEvent ev) {
        // 只有在没有拖动过的情况下才需要判断
        // 还没开始拖动判断判断是横着拖还是竖着拖
        // 只有x的距离大于touchSlop的情况下才需要判断
        if (dragState == STATE_OPEN) {
            if (downX > touchThreshold && menuState == CLOSED) {
                return;
            }
            // 当前位置
            int currentX = (int) ev.getX();
            int currentY = (int) ev.getY();
            // 现在距离开始触摸点的位置的x偏移量
            int dx = currentX - downX;
            int dy = currentY - downY;
            // Vertical wins once it passes touchSlop and dominates. A horizontal drag counts only
            // in the direction that would change the state: rightward when closed, leftward when
            // open.
            if (Math.abs(dy) > touchSlop && Math.abs(dx) < Math.abs(dy)) {
                dragState = STATE_DRAGGING_Y;
            } else if (menuState == CLOSED && dx > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                dragState = STATE_DRAGGING_X;
            } else if (menuState == OPEN && dx < -touchSlop && Math.abs(dx) > Math.abs(dy)) {
                dragState = STATE_DRAGGING_X;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scroller.isFinished()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int currentX = (int) event.getX();
                int dx = currentX - downX;
                //如果处于open，跟随手指移动需要把打开时的x坐标获取上，否则就会弹回去
                if (menuState == OPEN) {
                    // E.g. with a 600 px panel, an open menu and the finger moved -100, the target
                    // is 500.
                    dx += leftView.getWidth();
                }
                moveContent(dx);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Releasing more than 100 px from the resting edge switches state, and shorter
                // drags animate back. E.g. with an open 600 px panel, content at 550 reopens and
                // content at 450 closes.
                if (menuState == OPEN && contentViewGroup.getX() < leftView.getWidth() - 100) {
                    close(true);
                } else if (menuState == CLOSED && contentViewGroup.getX() > 100) {
                    open(true);
                } else {
                    if (menuState == OPEN) {
                        open(true);
                    } else {
                        close(true);
                    }
                }
                break;
        }
        return true;
    }

    public void open(boolean animation) {
        menuState = OPEN;
        // A click on the dimmed background closes the menu only while it is open; close removes
        // this listener.
        backgroundView.setOnClickListener(this);

        if (animation) {
            int startX = (int) contentViewGroup.getX();
            int dx = leftView.getWidth() - startX;
            // Duration scales with the distance left: with a 600 px panel and start 300, dx is 300
            // and the duration is 300*500/600 = 250 ms.
            int duration = dx * ANIMATION_DURATION / leftView.getWidth();
            scroller.startScroll(startX, 0, dx, 0, duration);
            invalidate();
        } else {
            int dx = leftView.getWidth();
            moveContent(dx);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            moveContent(scroller.getCurrX());
            invalidate();
        } else {
            // Runs once the scroller is idle, so the background takes clicks only after the menu
            // has settled open.
            backgroundView.setClickable(menuState == OPEN);
        }
    }

    public void close(boolean animation) {
        menuState = CLOSED;
        backgroundView.setOnClickListener(null);

        if (animation) {
            int startX = (int) contentViewGroup.getX();
            int dx = 0 - startX;
            int duration = Math.abs(dx) * ANIMATION_DURATION / leftView.getWidth();
            scroller.startScroll(startX, 0, dx, 0, duration);
            invalidate();
        } else {
            moveContent(0);
        }
    }

    @Override
    public void onClick(View v) {
        close(true);
    }

    public void setLeftView(int layout) {
        inflate(getContext(), layout, leftView);
    }

    public void setContentView(int layout) {
        inflate(getContext(), layout, contentView);
    }
}
