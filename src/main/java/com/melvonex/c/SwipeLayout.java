/*
 * Turns a row into a swipe-to-reveal layout. Dragging left on a closed row slides the content view
 * left by up to the tool view's measured width, and dragging right on an open row slides it back.
 * All movement comes from the content's left and right margins. They are set directly while
 * dragging and by a ValueAnimator whose frame listeners call updateOpenAnimation or
 * updateCloseAnimation. onInterceptTouchEvent and onTouchEvent share one gesture state, deciding
 * once per gesture whether it is a swipe or a vertical scroll.
 */
package com.melvonex.c;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.ValueAnimator;
import com.melvonex.R;

public class SwipeLayout extends RelativeLayout {
    
    /**
     * onOpenChanged reports the new state when open or close is asked to notify. closeOthers runs
     * on every move and release of a swipe that starts on a closed row.
     */
    public static interface SwipeListener {
        public void onOpenChanged(final boolean open);
        public void closeOthers();
    }
    
    private static final int STATE_SWIPING = 1;
    private static final int STATE_SCROLLING = 2;
    
    private int state = -1;
    SwipeListener listener, autoCloseListener;
    private int downX, downY;
    /**
     * swiping is what onInterceptTouchEvent returns. opened is the logical state and flips before
     * any animation finishes.
     */
    boolean swiping = false, opened = false;
    /**
     * -1 means no ids were set, so the layout itself serves as both content and tool view.
     */
    private int contentId = -1;
    private int toolId = -1;
    
    private View contentView, toolView;
    private MarginLayoutParams contentParams;
    private int toolWidth;
    
    private boolean scrollEnabled = true;

    public SwipeLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }
    
    public View getToolView() {
        return toolView;
    }

    
    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        findViews();
    }
    
    public void setViewIds(final int contentId, final int toolId) {
        this.contentId = contentId;
        this.toolId = toolId;
        
        findViews();
    }
    
    public boolean isOpened() {
        return opened;
    }
    
    public void setAllowScrollEnable(final boolean enabled) {
        scrollEnabled = enabled;
    }
    
    /**
     * The content's layout params must be MarginLayoutParams, since dragging rewrites its margins.
     * The tool view is measured with unspecified specs to get its natural width. When the tool
     * view is a RelativeLayout, including this layout itself, toolWidth is left as it was (0 at
     * first). With a width of 0, every drag clamps to 0.
     */
    public void findViews() {
        if(contentId == -1) {
            contentView = this;
            toolView = this;
        } else {
            contentView = findViewById(contentId);
            toolView = findViewById(toolId);
        }
        contentParams = (MarginLayoutParams) contentView.getLayoutParams();
        if (!(toolView instanceof RelativeLayout)) {
            toolView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            toolWidth = toolView.getMeasuredWidth();
        }
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // With scrolling disabled, the RelativeLayout default decides.
        if(! scrollEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        super.onInterceptTouchEvent(ev);
        
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int)ev.getX();
                downY = (int)ev.getY();
                state = -1;
                swiping = false;
                break;
    
            case MotionEvent.ACTION_MOVE:
                determineDirection(ev);
                break;
    
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                break;
        }
        // Once a horizontal swipe is recognized, returning true takes the rest of the gesture from
        // child views.
        return swiping;
    }
    
    /**
     * Decides the direction once per gesture, while state is -1. A leftward drag counts only on a
     * closed row and a rightward drag only on an open one, and both must exceed the touch slop and
     * the vertical distance. Example with slop 16: a move of (-40, 10) on a closed row starts
     * swiping, but on an open row it stays undecided. A move of (5, 30) marks scrolling, and then
     * no swipe can start in this gesture.
     */
    private void determineDirection(MotionEvent ev) {
        if (state == -1) {
            final int cursorX = (int) ev.getX();
            final int cursorY = (int) ev.getY();
            final int xDiff = cursorX - downX;
            final int yDiff = cursorY - downY;
            final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            
            if(xDiff < 0 && !opened && Math.abs(xDiff) > touchSlop && Math.abs(xDiff) > Math.abs(yDiff)) {
                state = STATE_SWIPING;
                swiping = true;
                // Keeps the parent from scrolling during the swipe. A disabled ListView parent
                // ignores the drag until onTouchEvent re-enables it at the gesture's end.
                getParent().requestDisallowInterceptTouchEvent(true);
                if(getParent() instanceof ListView)
                    ((ListView)getParent()).setEnabled(false);
            } else if(xDiff > 0 && opened && Math.abs(xDiff) > touchSlop && Math.abs(xDiff) > Math.abs(yDiff)) {
                state = STATE_SWIPING;
                swiping = true;
                if(getParent() instanceof ListView)
                    ((ListView)getParent()).setEnabled(false);
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if(Math.abs(yDiff) > touchSlop) {
                state = STATE_SCROLLING;
            }
        }    
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        if(! scrollEnabled) {
            return super.onTouchEvent(ev);
        }
        if(state == STATE_SWIPING) {
            if(!opened) {
                if(ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP) {
                    if(listener != null)
                        listener.closeOthers();
                    
                    // Leftward offset, clamped to [-toolWidth, 0].
                    int delay = (int)(ev.getX() - downX);
                    if(delay > 0)
                        delay = 0;
                    if(delay < - toolWidth)
                        delay = -toolWidth;
                    
                    // A release past a third of the tool width opens the row. Example with
                    // toolWidth 300: a drag of -150 passes -100 and animates from -150 to -300 in
                    // 150 ms.
                    if(delay < - toolWidth / 3) {
                        open(delay, true, true);
                    } else {
                        // close ignores a closed layout, so opened is set first. close measures
                        // from the open position: for a drag of -60, position 240 gives a close
                        // from -60 to 0 in 60 ms.
                        opened = true;
                        close(delay + toolWidth, true, false);
                    }
                
                } else {
                    if(listener != null)
                        listener.closeOthers();

                    int delay = (int)(ev.getX() - downX);
                    if(delay > 0)
                        delay = 0;
                    if(delay < - toolWidth)
                        delay = -toolWidth;
                    // The content follows the finger: the left margin is the offset and the right
                    // margin mirrors it.
                    contentParams.leftMargin = delay;
                    contentParams.rightMargin = -delay;
                    toolView.requestLayout();
                    contentView.requestLayout();
                }
            } else {
                if(ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP) {
                    // Rightward offset on an open row, clamped to [0, toolWidth]. Past a third of
                    // toolWidth the row closes; otherwise it reopens from delay - toolWidth, so a
                    // drag of 50 with toolWidth 300 animates from -250 to -300 in 50 ms.
                    int delay = (int)(ev.getX() - downX);
                    if(delay < 0)
                        delay = 0;
                    if(delay > toolWidth)
                        delay = toolWidth;
                    if(delay > toolWidth / 3) {
                        close(delay, true, true);
                    } else {
                        open(delay - toolWidth, true, false);
                    }
                } else {
                    int delay = (int)(ev.getX() - downX);
                    if(delay < 0)
                        delay = 0;
                    if(delay > toolWidth)
                        delay = toolWidth;
                    contentParams.leftMargin = -toolWidth + delay;
                    contentParams.rightMargin = toolWidth - delay;
                    contentView.requestLayout();
                }
            }
        }

        // Repeats the tracking done in onInterceptTouchEvent. When this layout takes ACTION_DOWN
        // itself, later events come straight here without interception.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int)ev.getX();
                downY = (int)ev.getY();
                state = -1;
                swiping = false;
                break;
    
            case MotionEvent.ACTION_MOVE:
                determineDirection(ev);
                break;
    
            case MotionEvent.ACTION_UP:
                // A gesture that never chose a direction counts as a tap.
                if(state == -1)
                    performClick();
                if(getParent() instanceof ListView)
                    ((ListView)getParent()).setEnabled(true);
                break;
            default:
                if(getParent() instanceof ListView)
                    ((ListView)getParent()).setEnabled(true);
                break;
        }
        return true;
    }
    
    /**
     * position is the current left margin, from 0 to -toolWidth. The duration is 300 ms scaled by
     * the distance still to travel, so -toolWidth takes 0 ms. A toolWidth of 0 gets duration 0
     * instead of a division by zero.
     */
    public void open(final int position, final boolean animate, final boolean notifyListener) {
        if(animate) {
            // Cancels any running animation so that two listeners never write the margins at once.
            if(animator != null)
                animator.cancel();
            animator = ValueAnimator.ofFloat(0, 1);
            animator.setDuration(toolWidth == 0 ? 0 : 300 * (toolWidth - Math.abs(position)) / toolWidth);
            animator.addUpdateListener(OpenUpdateListener.create(this, position));
            animator.start();
        } else {
            contentParams.leftMargin = -toolWidth;
            contentParams.rightMargin = toolWidth;
            contentView.requestLayout();
        }
        
        opened = true;
        if(notifyListener && listener != null)
            listener.onOpenChanged(opened);
    }

    /**
     * Moves the left margin from position to -toolWidth. With toolWidth 300 and position -150,
     * value 0.5 gives -150 - 150 * 0.5 = -225.
     */
    final void updateOpenAnimation(final int position, final ValueAnimator animator) {
        final float value = (Float)animator.getAnimatedValue();
        contentParams.leftMargin = (int)(position - (toolWidth + position) * value);
        contentParams.rightMargin = -(int)(position - (toolWidth + position) * value);
        contentView.requestLayout();
    }
    
    /**
     * Does nothing unless the layout is open. position is how far the content has already moved
     * back from fully open (0 to toolWidth). Clearing the parent's tag removes this layout as the
     * row that auto-close would shut.
     */
    public void close(final int position, final boolean animate, final boolean notifyListener) {
        if(opened) {
            if(getParent() != null)
                ((View)getParent()).setTag(R.id.empty_view, null);
            opened = false;
            if(animate) {
                if(animator != null)
                    animator.cancel();
                animator = ValueAnimator.ofFloat(0, 1);
                animator.setDuration(toolWidth == 0 ? 0 : 300 * (toolWidth - Math.abs(position)) / toolWidth);
                animator.addUpdateListener(CloseUpdateListener.create(this, position));
                animator.start();
            } else {
                contentParams.leftMargin = 0;
                contentParams.rightMargin = 0;
                contentView.requestLayout();
            }
            
            if(notifyListener && listener != null)
                listener.onOpenChanged(opened);
        }
    }
    
    private ValueAnimator animator = null;
    
    /**
     * Moves the left margin from -toolWidth + position to 0. With toolWidth 300 and position 240,
     * value 0.5 gives -60 + 60 * 0.5 = -30.
     */
    void updateCloseAnimation(final int position, final ValueAnimator animator) {
            final float value = (Float)animator.getAnimatedValue();
            contentParams.leftMargin = (int)(-toolWidth + position + (toolWidth - position) * value);
            contentParams.rightMargin = (int)(toolWidth - position - (toolWidth - position) * value);
            contentView.requestLayout();
    }
    
    /**
     * Snaps closed without animating, notifying or clearing the parent's tag.
     */
    public void reset() {
        contentParams.leftMargin = 0;
        contentParams.rightMargin = 0;
        contentView.requestLayout();
        opened = false;
    }
    
    public SwipeLayout setSwipeListener(final SwipeListener l) {
        this.listener = l;
        return null;
    }
    
    /**
     * While the layout has a parent, the wrapper records it under R.id.empty_view on opening and
     * forwards onOpenChanged to l. Before a closed row swipes open, it closes whichever layout is
     * recorded there. A later setSwipeListener replaces this wrapper.
     */
    public void setAutoClose(final SwipeListener l) {
        autoCloseListener = l;
        setSwipeListener(new SwipeListener() {
            
            @Override
            public void onOpenChanged(final boolean open) {
                if(getParent() != null) {
                    if(open)
                        ((View)getParent()).setTag(R.id.empty_view, SwipeLayout.this);
                    if(autoCloseListener != null)
                        autoCloseListener.onOpenChanged(open);
                }
            }
            
            @Override
            public void closeOthers() {
                if(getParent() != null) {
                    Object other = ((View)getParent()).getTag(R.id.empty_view);
                    if(other instanceof SwipeLayout)
                        ((SwipeLayout)other).close(0, true, false);
                }
            }
        });
    }
}
