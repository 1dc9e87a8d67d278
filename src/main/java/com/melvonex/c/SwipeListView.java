/*
 * Hosts SwipeLayout rows and acts on the row recorded as open in its R.id.empty_view tag. A
 * gesture starting outside that open row closes it, and the list then consumes the whole gesture.
 * A gesture on the open row passes through, and any recorded open row is closed once scrolling
 * stops.
 */
package com.melvonex.c;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.melvonex.R;

public class SwipeListView extends ListView implements AbsListView.OnScrollListener
{
    boolean interceptTouch = true;
    
    public SwipeListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOnScrollListener(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // interceptTouch is decided at ACTION_DOWN and kept for the whole gesture, so it also
        // governs onTouchEvent. A record that points to a closed layout is simply cleared.
        if(ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            interceptTouch = false;
            Object object = getTag(R.id.empty_view);
            if(object != null)
            {
                if(object instanceof SwipeLayout)
                {
                    SwipeLayout swipeLayout = (SwipeLayout)object;
                    if(swipeLayout.isOpened())
                    {
                        interceptTouch = true;
                        
                        // Rows are matched through a SwipeItem stored under the same tag key. A
                        // point outside every row gives no view and counts as a different row.
                        int current = pointToPosition((int)ev.getX(), (int)ev.getY());
                        View view = getChildAt(current - getFirstVisiblePosition());
                        SwipeItem swipeItem = null;
                        if(view != null)
                        {
                            object = view.getTag(R.id.empty_view);
                            if(object != null && object instanceof SwipeItem)
                                swipeItem = (SwipeItem)object;
                        }
                        if(swipeItem != null && swipeItem.getSwipeLayout() == swipeLayout)
                            interceptTouch = false;
                        else
                        {
                            swipeLayout.close(0, true, false);
                            setTag(R.id.empty_view, null);
                        }
                    }
                    else
                    {
                        setTag(R.id.empty_view, null);
                    }
                }
            }
        }
        return interceptTouch || super.onInterceptTouchEvent(ev);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        // Swallows the gesture that closed a row, so the list neither scrolls nor clicks.
        return interceptTouch || super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        // Once the list settles, any open row is closed and its record cleared.
        if(scrollState == SCROLL_STATE_IDLE)
        {
            Object object = getTag(R.id.empty_view);
            if(object != null)
            {
                if(object instanceof SwipeLayout)
                {
                    SwipeLayout swipeLayout = (SwipeLayout)object;
                    if(swipeLayout.isOpened())
                    {
                        swipeLayout.close(0, true, false);
                        setTag(R.id.empty_view, null);
                    }
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount)
    {
    }
}
