/*
 * Compound layout pairing a DragListView, filled by a DragAdapter, with a PlayView. After
 * inflation the views are bound and this view registers itself for drag-list selections; reset,
 * setUrl and release pass straight to the PlayView, and visibility changes are reported to an
 * optional listener.
 */
package com.business.shake.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.business.shake.ui.adapter.DragAdapter;
import com.leqtech.musicCustomer.R;
import com.melvonex.ViewUtils;
import com.melvonex.drogImage.DragListView;
import com.melvonex.drogImage.SelectItemListener;

public class MusicPlayView extends LinearLayout implements SelectItemListener {
    
    @Bind(R.id.drag_view)
    DragListView mDragView;
    @Bind(R.id.play_view)
    PlayView mPlayView;
    
    private DragAdapter dragAdapter;
    
    /**
     * Updated on each selection; stays 0 before any item is chosen.
     */
    private int selectedPosition;
    
    private VisibilityListener listener;
    
    public MusicPlayView(Context context) {
        super(context);
    }
    
    public MusicPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * 监听显示状态;
     */
    public void setVisibleListener (VisibilityListener listener) {
        this.listener = listener;
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must run before the drag view is used below, because mDragView is null until
        // then.
        ButterKnife.bind(this);
        dragAdapter = new DragAdapter(getContext());
        mDragView.setAdapter(dragAdapter);
        mDragView.setSelectItemListener(this);
    }
    
    /**
     * 重置;
     */
    public void reset () {
        mPlayView.reset();
    }
    
    /**
     * 设置播放地址;
     */
    public void setUrl (String url) {
        mPlayView.setUrl(url);
    }
    
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Reports true only for VISIBLE; both INVISIBLE and GONE report false.
        if (listener != null) {
            listener.onVisibilityChanged(visibility == VISIBLE);
        }
    }
    
    public void release () {
        mPlayView.release();
    }
    
    @Override
    public void onItemSelected(int position) {
        if (selectedPosition != position) {
            selectedPosition = position;
        }
    }
    
    public int getShowHeight () {
        // 250 dp when visible and 10 dp otherwise, converted to pixels.
        return getVisibility() == VISIBLE ? (int) ViewUtils.dipToPx(getContext(), 250) : (int) ViewUtils.dipToPx(getContext(), 10);
    }
    
    public static interface VisibilityListener {
        void onVisibilityChanged (boolean visible);
    }
}
