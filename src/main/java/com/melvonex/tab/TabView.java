/*
 * Horizontally scrollable tab strip around a TabViewGroup. A touch is taken from the tab items
 * only after it moves past touchSlop mostly sideways. onTouchEvent then scrolls by the finger's
 * offset from downX, starting at scrollStartX, with the group clamping the result. Selecting a tab
 * forwards the index to radioListener and scrolls so that tab is centred.
 */
package com.melvonex.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.melvonex.R2;

import java.util.List;

public class TabView extends LinearLayout implements TabViewGroup.OnTabSelectedListener {


    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAGGING_X = 1;
    private static final int STATE_DRAGGING_Y = 2;
    private TabViewGroup navGroup;
    private int touchSlop;
    private int dragState = STATE_IDLE;
    private int downX;
    private int downY;
    /**
     * Scroll position at touch down, so a drag continues from where the strip already was rather
     * than from 0.
     */
    private int scrollStartX;
    private TabViewGroup.OnTabSelectedListener radioListener;

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R2.Layout.tab_view_layout, this);
        navGroup = (TabViewGroup) findViewById(R2.Id.order_nav);
        navGroup.setOnRadioListener(this);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * selectTab clamps the index and fires the group listener, which reaches onTabSelected here.
     */
    public void setSelect(int index) {
        navGroup.selectTab(index);
    }

    public void setTabs(List<String> titles) {
        setTabs(titles, 0);
    }

    public void setTabs(List<String> titles, int selectIndex) {
        navGroup.setTabs(titles);
        navGroup.selectTab(selectIndex);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        boolean intercepted = false;
        switch (action) {
            // 手指按下的时候
            case MotionEvent.ACTION_DOWN:
                // 记录下按下的坐标
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                scrollStartX = this.getScrollX();
                dragState = STATE_IDLE;
                break;
            case MotionEvent.ACTION_MOVE:
                // 拖动方向判断
                handleDrag(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragState = STATE_IDLE;
                break;
        }
        // Taps and vertical drags are left to the tab items so their clicks still work.
        if (dragState == STATE_DRAGGING_X) {
            intercepted = true;
        }
        return intercepted;
    }

    /**
     * 拖动方向判断
     *
     * @param ev
     */
    private void handleDrag(final MotionEvent ev) {
        // 只有在没有拖动过的情况下才需要判断
        // 还没开始拖动判断判断是横着拖还是竖着拖
        // 只有x的距离大于touchSlop的情况下才需要判断
        if (dragState == STATE_IDLE) {
            // 当前位置
            int currentX = (int) ev.getX();
            int currentY = (int) ev.getY();
            // 现在距离开始触摸点的位置的x偏移量
            int differenceX = currentX - downX;
            int differenceY = currentY - downY;
            // Vertical is chosen when the Y offset passes touchSlop and exceeds X. Horizontal
            // needs the X offset past touchSlop and larger than Y, in either direction.
            if (Math.abs(differenceY) > touchSlop && Math.abs(differenceX) < Math.abs(differenceY)) {
                dragState = STATE_DRAGGING_Y;
            } else if (Math.abs(differenceX) > touchSlop && Math.abs(differenceX) > Math.abs(differenceY)) {
                dragState = STATE_DRAGGING_X;
                // 请求父控件不要拦截
                requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int currentX = (int) event.getX();
                // 现在距离开始触摸点的位置的x偏移量
                int dx = currentX - downX;
                // Moving the finger right scrolls left: e.g. scrollStartX 200 and dx 50 give 150
                // before clamping.
                int newScollX = scrollStartX - dx;
                // 不让滚过内容
                newScollX = navGroup.clampScroll(newScollX);
                scrollTo(newScollX, 0);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                downX = 0;
                downY = 0;
                break;
            // Records the same start values as the intercept pass; returning true below keeps
            // later moves coming here when no child takes the touch.
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                scrollStartX = this.getScrollX();
                dragState = STATE_IDLE;
        }
        return true;
    }

    @Override
    public void onTabSelected(int index) {
        if (radioListener != null) {
            radioListener.onTabSelected(index);
        }
        // Centres the selected tab in the visible width; getScrollXForTab returns 0 before the
        // group has been measured.
        scrollTo(navGroup.getScrollXForTab(index), 0);
    }

    public void setOnRadioListener(TabViewGroup.OnTabSelectedListener radioListener) {
        this.radioListener = radioListener;
    }
}
