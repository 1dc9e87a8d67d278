/*
 * A ListView that registers itself as its own scroll listener and passes every event on to an
 * outside listener. When the last visible row nears the end of an adapter with at least ten rows,
 * it calls onLoadMore once. The loading flag then blocks further calls until finishLoading is
 * called. Load checks can be switched off with setLoadEnable.
 */
package com.melvonex.listload;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class AutoLoadListView extends ListView implements AbsListView.OnScrollListener {
	protected ListAdapter adapter;
	protected LoadListener loadListener;
	private AbsListView.OnScrollListener scrollListener;
	protected boolean loading = false;
	protected boolean loadEnabled = true;

	public AutoLoadListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The parent's setter is used directly because the override below only stores an outside
		// listener.
		super.setOnScrollListener(this);
	}

	public void setLoadListener(LoadListener listener) {
		loadListener = listener;
	}

	public void setLoadEnable(boolean loadEnabled) {
		this.loadEnabled = loadEnabled;
	}

	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		// The stored listener receives events forwarded from this view rather than replacing it.
		this.scrollListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		this.adapter = adapter;
	}

	/**
	 * Must be called after each load, or no further loads are triggered.
	 */
	public void finishLoading() {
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
		// With 20 rows this fires once the last visible position exceeds 15; adapters with fewer
		// than 10 rows never trigger it.
		if (loadEnabled && !loading && loadListener != null
				&& adapter != null && adapter.getCount() >= 10
				&& getLastVisiblePosition() > adapter.getCount() - 5) {
			loading = true;
			loadListener.onLoadMore();
		}
	}

	public interface LoadListener {
		void onLoadMore();
	}
}
