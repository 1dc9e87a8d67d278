/*
 * A horizontal layout manager that snaps the list to one item whenever scrolling comes to rest.
 * When the list goes idle, it picks the visible item whose image size tag is largest.
 * DragListView.scaleItem writes that tag on every scroll. The manager reports the chosen position
 * to the listener and then smooth-scrolls to it with a scroller that lines the item's start up
 * with a fixed slot. The snapped flag links the idle and dragging states so that one drag yields
 * one selection.
 */
package com.melvonex.drogImage;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvonex.R;

public class DragLayoutManager extends LinearLayoutManager {
    private RecyclerView recyclerView;
    private SelectItemListener listener;

    /**
     * Set once a snap has been started, so the idle state reached when the snap's own smooth
     * scroll ends does not pick again; cleared when a new drag begins.
     */
    private boolean snapped = false;

    /**
     * recyclerView is the list this manager lays out and is the target of the snap scroll;
     * listener may be null.
     */
    public DragLayoutManager(Context context,RecyclerView recyclerView,SelectItemListener listener) {
        super(context, HORIZONTAL, false);
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @Override
    public void layoutDecoratedWithMargins(View child, int left, int top, int right, int bottom) {
        super.layoutDecoratedWithMargins(child, left, top, right, bottom);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // RecyclerView scroll state 0 is idle and 1 is dragging.
        if (state == 0 && !snapped) {
            // Snap to the visible item whose image is currently the largest
            int max = 0;
            int pos = -1;
            int first = findFirstVisibleItemPosition();
            int last = findLastVisibleItemPosition();
            for (int j = first; j <= last; j++) {
                // Child index is taken as the offset from the first visible position.
                View child = getChildAt(j - first);
                if (child != null) {
                    View image = child.findViewWithTag("image");
                    if (image != null) {
                        // The tag holds the image size last written by DragListView.scaleItem;
                        // untagged items are skipped, and the strict comparison keeps the earliest
                        // item on a tie.
                        Object tag = image.getTag(R.id.tag);
                        if (tag != null) {
                            int imageWidth = (Integer) tag;
                            if (max < imageWidth) {
                                max = imageWidth;
                                pos = j;
                            }
                        }
                    }
                }
            }
            // With no tagged image, position 1 is used when the list is at its start, otherwise
            // the second-to-last item; with 10 items and first visible at 6 that is 8.
            if(pos == -1) {
                if (first == 0) {
                    pos = 1;
                }else{
                    pos = getItemCount()-2;
                }
            }
            if(listener!=null){
                listener.onItemSelected(pos);
            }
            // RecyclerView.smoothScrollToPosition hands off to this manager's
            // smoothScrollToPosition override below.
            recyclerView.smoothScrollToPosition(pos);
            snapped = true;
        }else if(state == 1){
            snapped = false;
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The scroller uses this manager's direction vector and the custom fit rule below.
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return DragLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            // Aligns the view with the box start or end; SNAP_TO_ANY puts the view's
            // start at half the width minus half the height of the layout
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                switch (snapPreference) {
                    case SNAP_TO_START:
                        return boxStart - viewStart;
                    case SNAP_TO_ANY:
                        // With getWidth() = 1080 and getHeight() = 300 this is 390 - viewStart, so the view's
                        // start ends at 390.
                        return DragLayoutManager.this.getWidth() / 2 - DragLayoutManager.this.getHeight() / 2 - viewStart;
                    case SNAP_TO_END:
                        return boxEnd - viewEnd;
                    default:
                        throw new IllegalArgumentException("snap preference should be one of the constants defined in SmoothScroller, starting with SNAP_");
                }
            }

        };

        // The target must be set before the scroller is started.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
