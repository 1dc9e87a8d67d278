/*
 * A base fragment for a paged pull-to-refresh list. Subclasses supply the adapter, an Rx request
 * for each page, a current count and the layout mode. The page field tracks the last requested
 * page: pull-down resets it to 1 and pull-up advances it. Responses reach handlePageResult on the
 * main thread through PageLoadAction, and errors reach showNetworkError through ErrorHandler. Both
 * paths roll the page back on failure, so the next pull-up asks for the same page again.
 * Subscriptions live until onDestroy.
 */
package com.melvonex.listload;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.sectionview.RefreshHeaderListView;
import com.handmark.pulltorefresh.library.sectionview.SectionHeaderView;
import com.melvonex.R;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseListLoadFragment<E extends PageResult<T>, T> extends Fragment {
	protected PullToRefreshListView listView;
	/**
	 * Must also be a BaseAdapter, or no requests are made.
	 */
	ListDataListener<T> adapter;
	View emptyView;
	@Override
	public @Nullable View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if(isSectionMode()){
			return inflater.inflate(R.layout.base_section_list_load_fragment,null);
		}else {
			return inflater.inflate(R.layout.base_list_load_fragment, null);
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		listView = (PullToRefreshListView) view.findViewById(R.id.refresh_list_view);
		emptyView = view.findViewById(R.id.empty_view);
		listView.setEmptyView(emptyView);
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		// Section headers are not pinned in this list.
		if(listView instanceof RefreshHeaderListView){
			SectionHeaderView headerListView = (SectionHeaderView) listView.getRefreshableView();
			headerListView.setPinHeaders(false);
		}
		adapter = createAdapter();
		// Without a usable adapter, refresh gestures are disabled and nothing is requested.
		if(adapter == null || !(adapter instanceof BaseAdapter)){
			listView.setMode(PullToRefreshBase.Mode.DISABLED);
			return;
		}
		listView.setAdapter((BaseAdapter) adapter);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pull-down restarts from page 1. Pull-up advances first, and a failure rolls it back.
				page = 1 ;
				requestPage(page);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			    page ++ ;
				requestPage(page);
			}
		});
		// Page restarts at 1 whenever the view is created.
		page = 1;
		requestPage(page);

	}
	/**
	 * Sets the current page directly, so later pull-ups continue from p.
	 */
	public void loadPage(int p){
		page = p;
		requestPage(page);
	}
	/**
	 * The error is reported first and then swallowed, so the stream ends without reaching the
	 * subscriber's error path. Results arrive on the main thread tagged with p.
	 */
	private void requestPage(int p){
		if(adapter == null || !(adapter instanceof BaseAdapter)) return;
		Observable<E> request = createRequest(p);
		// A subclass can return null to skip a request.
		if(request==null)return;
		subscriptions.add(
				request.doOnError(ErrorHandler.create(this))
				.onErrorResumeNext(Observable.empty())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(PageLoadAction.create(this, p)));
	}
	void showNetworkError(Throwable error) {
		// Rolls a failed later page back so the next pull-up asks for it again; page 1 stays 1.
		if(page>1){
			page--;
		}
		if(toast!=null){
			toast.cancel();
		}
		toast = Toast.makeText(getActivity(),"网络异常",Toast.LENGTH_LONG);
		toast.show();
		// Stops the refresh indicator whatever the outcome.
		listView.onRefreshComplete();
	}
	Toast toast;

	protected abstract ListDataListener<T> createAdapter();
	protected CompositeSubscription subscriptions = new CompositeSubscription() ;
	/**
	 * A null result or null items counts as failure. A later page rolls page back, for example 3
	 * back to 2, and page 1 clears the list. Pull-up is also turned off.
	 */
	final void handlePageResult(int p,E result) {
		listView.onRefreshComplete();
		if(result == null|| result.getItems()==null){
			if(page>1){
				page--;
			}else{
				adapter.setItems(null);
			}
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			if(result!=null && !TextUtils.isEmpty(result.getMessage())){
                if(toast!=null){
                    toast.cancel();
                }
                toast = Toast.makeText(getActivity(),result.getMessage(),Toast.LENGTH_LONG);
                toast.show();
            }
		}else{
            // Page 1 replaces the list, later pages append, and a current count of -1 makes every
            // result replace the list.
            if(p==1 || getCurrentCount()==-1){
                adapter.setItems(result.getItems());
            }else {
                adapter.addItems(result.getItems());
            }
            ((BaseAdapter)adapter).notifyDataSetChanged();
            if(getCurrentCount()>-1) {
                // Pull-up stays available only while the result reports more pages.
                listView.setMode(result.hasMore() ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
            }else{
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        }
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	/**
	 * Last requested page, shared by the refresh callbacks, the error path and handlePageResult.
	 */
	private int page =1;
    protected boolean isRefreshEnabled(){
        return true;
    }

	protected abstract Observable<E> createRequest(int page);

	public void onPageChanged(int page){
		
	}
	protected abstract int getCurrentCount();
	protected abstract boolean isSectionMode();

	@Override
    public void onDestroy() {
        // Unsubscribing stops pending requests from calling back into this fragment.
        subscriptions.unsubscribe();
		super.onDestroy();
	}
}
