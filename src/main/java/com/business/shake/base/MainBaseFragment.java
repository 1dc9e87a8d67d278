/*
 * Base for paged list screens. It inflates a pull-to-refresh list, binds its views, and turns
 * pull-down, load-more and login events into loadData calls with an updated page. Subclasses fill
 * in loadData, call refreshListView once data arrives, and override hasData and
 * isScrollListenerEnabled as needed. When the scroll listener is enabled, a back-to-top view
 * appears while the list is scrolled down. Tapping it stops any fling and jumps to the first row.
 */
package com.business.shake.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshAutoLoadListView;
import com.leqtech.musicCustomer.R;
import com.business.shake.common.LoggedInEvent;
import com.melvonex.listload.AutoLoadListView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MainBaseFragment extends BaseFragment implements AbsListView.OnScrollListener, PullToRefreshBase.OnRefreshListener2, AutoLoadListView.LoadListener {


    @Bind(R.id.list_view)
    public RefreshAutoLoadListView mAutoListView;

    @Bind(R.id.no_data)
    public TextView mNoData;

    @Bind(R.id.back_head)
    public View mBackHead;


    /**
     * Pages start at 1; pull-down and a LoggedInEvent reset to 1, load-more adds one (1 then 2
     * then 3).
     */
    protected int page = 1;
    /**
     * The AutoLoadListView inside mAutoListView. It is null until onViewCreated, so
     * onClickBackHead and setLoadEnabled need the view to exist.
     */
    public AutoLoadListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The superclass call is kept for its injection and EventBus registration, and the view it
        // returns is discarded.
        return inflater.inflate(R.layout.base_fragment_layout, null);
    }

    /**
     * EventBus calls this on the main thread after login, and it reloads from the first page.
     */
    public void onEventMainThread(LoggedInEvent event) {
        page = 1;
        loadData();
    }


    @OnClick(R.id.back_head)
    public void onClickBackHead() {
        // Stopping the fling first keeps it from scrolling the list again after the jump to row 0.
        endFling(listView);
        listView.setSelection(0);
    }

    /**
     * Defaults to false, so onScroll never runs and the back-to-top view keeps its layout
     * visibility.
     */
    protected boolean isScrollListenerEnabled() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        listView = (AutoLoadListView) mAutoListView.getRefreshableView();
        mAutoListView.setShowIndicator(false);
        listView.setLoadListener(this);
        // Pulling works only from the start, so onPullUpToRefresh stays unused; paging comes from
        // the list's load listener.
        mAutoListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mAutoListView.setOnRefreshListener(this);
        if (isScrollListenerEnabled()) {
            listView.setOnScrollListener(this);
        }
    }

    /**
     * Empty hook that nothing in this class calls.
     */
    protected void onPostLoad() {

    }

    public void refreshListView() {
        listView.finishLoading();
        mAutoListView.onRefreshComplete();
        // mNoData is GONE when hasData() returns true; the default keeps it hidden.
        mNoData.setVisibility(hasData() ? View.GONE : View.VISIBLE);
    }

    public boolean hasData() {
        return true;
    }

    /**
     * Empty by default; subclasses fetch the page number held in page.
     */
    public void loadData() {

    }

    private Field scrollerField = null;
    private Method endFlingMethod = null;

    // Looks up AbsListView's private fling runnable so an ongoing fling can be stopped
    {
        try {
            scrollerField = AbsListView.class.getDeclaredField("mFlingRunnable");
            scrollerField.setAccessible(true);
            endFlingMethod = scrollerField.getType().getDeclaredMethod("endFling");
            endFlingMethod.setAccessible(true);
        } catch (Exception e) {
            endFlingMethod = null;
        }
    }

    /**
     * Does nothing if the reflection lookup failed. Any error while invoking, such as a null
     * runnable, is ignored.
     */
    public void endFling(ListView listView) {
        if (endFlingMethod == null)
            return;
        try {
            endFlingMethod.invoke(scrollerField.get(listView));
        } catch (Exception e) {
        }

    }

    /**
     * Passing false turns off the list's load-more, so onLoadMore stops advancing page.
     */
    public void setLoadEnabled(boolean isEnabled) {
        listView.setLoadEnable(isEnabled);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        page = 1;
        loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {

    }

    @Override
    public void onLoadMore() {
        // For example, page 2 becomes 3 before loadData runs.
        page = page + 1;
        loadData();
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With 10 items the button shows from first visible index 2; with 4 items it never shows.
        if (totalItemCount > 4 && firstVisibleItem >= 2) {
            mBackHead.setVisibility(View.VISIBLE);
        } else {
            mBackHead.setVisibility(View.GONE);
        }
    }
}
