// Stand-in for the pull-to-refresh library's com.handmark.pulltorefresh.library.sectionview.RefreshHeaderListView: a
// PullToRefreshListView whose list is a SectionHeaderView.
package com.handmark.pulltorefresh.library.sectionview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class RefreshHeaderListView extends PullToRefreshListView {

    public RefreshHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new SectionHeaderView(context, attrs);
    }
}
