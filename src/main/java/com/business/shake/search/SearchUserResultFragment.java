/*
 * Loads user search results for the current keyword page by page into a SearchUserAdapter shown in
 * a grid with a no-data view. updateKeyword takes the keyword from the hosting SearchActivity and
 * restarts at page 1, onLoadMore advances the page, and both funnel into loadData, whose result
 * arrives on the main thread in onLoadSuccess. Page 1 replaces the adapter's items while later
 * pages append, and further loading stays enabled only after a full page of 20 users.
 */
package com.business.shake.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.business.shake.base.BaseFragment;
import com.business.shake.network.respone.FoundResponse;
import com.business.shake.ui.SearchActivity;
import com.leqtech.musicCustomer.R;
import com.melvonex.ToastUtil;
import com.melvonex.listload.AutoLoadGridView;
import com.melvonex.listload.AutoLoadListView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Shows paged user search results, 20 per page, for the keyword held by SearchActivity. A failed
 * load rolls page back, so the next onLoadMore asks for the same page again.
 */
public class SearchUserResultFragment extends BaseFragment implements AutoLoadListView.LoadListener {

    @Bind(R.id.list_view)
    public AutoLoadGridView mAutoListView;
    @Bind(R.id.no_data)
    public TextView mNoData;

    /**
     * Number of the last requested page, starting at 1; the failure paths step it back down and
     * loadData lifts anything below 1 back to 1.
     */
    protected int page = 1;
    private SearchUserAdapter adapter;
    /**
     * Set only by updateKeyword; loadData sends no request while it is empty.
     */
    private String keyword;
    /**
     * The request in flight, kept so a keyword change can drop it from compositeSubscription
     * before the new search starts.
     */
    private Subscription loadSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null parent, so layout parameters from the container are not applied to
        // the root view.
        return inflater.inflate(R.layout.search_result_user_fragment_layout, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        adapter = new SearchUserAdapter(getActivity());
        mAutoListView.setEmptyView(mNoData);
        mAutoListView.setAdapter(adapter);
        mAutoListView.setLoadListener(this);
        // The loading indicator is shown only when a keyword already exists, since loadData sends
        // nothing otherwise.
        if (!TextUtils.isEmpty(keyword)) showLoading();
        loadData();
    }

    public void updateKeyword() {
        String newKeyword = ((SearchActivity) getActivity()).getKeyword();
        // First keyword: whatever arrives is accepted, even an empty one. When the views are not
        // created yet, no request is sent here because onViewCreated calls loadData itself.
        if (TextUtils.isEmpty(keyword)){
            keyword = newKeyword;
            page = 1;
            if (mAutoListView != null) {
                loadData();
            }
        } else if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(newKeyword) && !keyword.equals(newKeyword)) {
            // Later calls act only on a different non-empty keyword: "cat" then "" keeps the cat
            // results, while "cat" then "dog" drops the pending cat request and loads dog page 1.
            keyword = newKeyword;
            page = 1;
            if (loadSubscription != null) {
                // Removing from a CompositeSubscription also unsubscribes, so a late response for
                // the old keyword never reaches onLoadSuccess.
                compositeSubscription.remove(loadSubscription);
                loadSubscription = null;
            }
            if (mAutoListView != null) {
                loadData();
            }
        }
    }

    protected void onListCleared() {

    }

    public void updateEmptyState() {
        mAutoListView.resetLoading();
        // The no-data view shows exactly when the adapter holds no rows.
        mNoData.setVisibility(hasData() ? View.GONE : View.VISIBLE);
    }

    public boolean hasData() {
        return adapter != null && adapter.getCount() > 0;
    }

    public void setLoadEnabled(boolean enable) {
        mAutoListView.setLoadEnable(enable);
    }

    @Override
    public void onLoadMore() {
        page++;
        loadData();
    }

    public void loadData() {
        // Guards against a page driven to 0 or below by repeated rollbacks.
        if (page <= 0) page = 1;

        if (!TextUtils.isEmpty(keyword)) {
            // Errors go to onLoadError and are then swapped for an empty stream, so subscribe
            // needs no error handler and sees only successful responses.
            loadSubscription = netApi.search(keyword, page, 20, 2)
                    .doOnError(throwable -> onLoadError(throwable))
                    .onErrorResumeNext(Observable.empty())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> onLoadSuccess(response));
            compositeSubscription.add(loadSubscription);
        }
    }

    private void onLoadError(Throwable t) {
        dismissLoading();
        // Example: onLoadMore moved page from 2 to 3 and the request failed; page returns to 2, so
        // the next onLoadMore requests 3 again.
        page--;
        updateEmptyState();
        ToastUtil.show(getActivity(), "网络异常");
    }

    private void onLoadSuccess(FoundResponse response) {
        dismissLoading();
        if (response != null && response.users != null) {
            // Fewer than 20 users marks the last page: a reply with 13 users turns off further
            // loading.
            setLoadEnabled(response.users.size() >= 20);
            // Page 1 replaces the list, so results for a new keyword do not mix with those of the
            // previous one.
            if (page == 1) {
                adapter.setItems(response.users);
            } else {
                adapter.addItems(response.users);
            }
            updateEmptyState();
        } else {
            // A null response or user list is handled like a failure: the page is rolled back and
            // the response's message, or a network error text, is shown.
            page--;
            updateEmptyState();
            showResponseMessage(response, "网络异常");
        }
    }
}
