// Stand-in for the pull-to-refresh library's com.handmark.pulltorefresh.library.RefreshAutoLoadListView: a
// PullToRefreshBase holding the app's load-more list, com.melvonex.listload.AutoLoadListView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

import com.melvonex.listload.AutoLoadListView;

public class RefreshAutoLoadListView extends PullToRefreshBase<AutoLoadListView> {

    public RefreshAutoLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected AutoLoadListView createRefreshableView(Context context, AttributeSet attrs) {
        return new AutoLoadListView(context, attrs);
    }
}
