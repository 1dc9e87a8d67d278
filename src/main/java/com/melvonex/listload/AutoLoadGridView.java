/*
 * A GridView that is its own scroll listener, forwards each scroll event to any listener the
 * caller set, and asks a LoadListener for more items as the last visible position nears the
 * adapter's end. A loading flag blocks repeat requests until resetLoading is called, and
 * setLoadEnable can turn the check off.
 */
package com.melvonex.listload;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;

public class AutoLoadGridView extends GridView implements AbsListView.OnScrollListener {

	protected boolean loading = false;
	protected boolean loadEnabled = true;
	protected AutoLoadListView.LoadListener loadListener;
	protected ListAdapter adapter;
	private AbsListView.OnScrollListener scrollListener;

	public AutoLoadGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The superclass setter is used because the override below only stores the caller's
		// listener. Without it the grid would get no scroll callbacks.
		super.setOnScrollListener(this);
	}

	public void setLoadListener(AutoLoadListView.LoadListener loadListener) {
		this.loadListener = loadListener;
	}
	public void setLoadEnable(boolean enable) {
		this.loadEnabled = enable;
	}
	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		this.scrollListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		this.adapter = adapter;
	}

	public void resetLoading() {
		loading = false;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}

        // Request more items once the last visible position is within 10 of the end
        if (loadEnabled) {
            if (!loading && loadListener != null && adapter != null) {
                // This needs at least 20 items. With 30 items it fires once the last visible
                // position reaches 21.
                if (adapter.getCount() >= 20 && getLastVisiblePosition() > adapter.getCount() - 10) {
                    loading = true;
                    loadListener.onLoadMore();
                }
            }
        }
	}

}
