/*
 * A ScrollView that calls its listener's loadMore once when scrolling reaches the bottom of the
 * content, then ignores scrolling until resetLoading clears the flag. A listener must be set
 * before the bottom can be reached.
 */
package com.melvonex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class LoadingScrollView extends ScrollView {

	protected LoadListener loadListener;
	private boolean loading = false;

	public LoadingScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setLoadListener(LoadListener loadListener) {
		this.loadListener = loadListener;
	}

	public void resetLoading() {
		loading = false;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		
		if (loading) {
			return;
		}
		int height = getHeight();
		int top = t;
		int contentHeight = computeVerticalScrollRange();

		// The bottom is reached when height plus offset covers the scroll range, e.g. 800 + 1200
		// >= 2000.
		if ((height + top) >= contentHeight) {
			loading = true;
			loadListener.loadMore();
		}
	}

	public interface LoadListener {

		public void loadMore();
	}

}
