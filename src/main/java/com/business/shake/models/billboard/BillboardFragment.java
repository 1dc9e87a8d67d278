/*
 * Shows the billboard as a paged list of follows, requesting batches of ten for the current page
 * and handing them to a BillboardAdapter. The adapter is created in onViewCreated before the first
 * loadData. Each response either replaces or extends the rows, and the list is refreshed on every
 * outcome.
 */
package com.business.shake.models.billboard;

import android.os.Bundle;
import android.view.View;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import com.business.shake.base.MainBaseFragment;
import com.business.shake.common.LoggedInEvent;
import com.business.shake.network.respone.FollowResponse;

public class BillboardFragment extends MainBaseFragment {

    private BillboardAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new BillboardAdapter(getActivity());
        listView.setAdapter(adapter);
        onPostLoad();
        loadData();
    }

    @Override
    public void onEventMainThread(LoggedInEvent event) {
        // Clears the rows before the base class reloads the first page.
        adapter.setItems(null);
        super.onEventMainThread(event);
    }

    @Override
    public boolean hasData() {
        // Returns false until onViewCreated has created the adapter, so this can be called before
        // the view exists.
        return adapter != null && adapter.getCount() > 0;
    }

    @Override
    public void loadData() {
        // Errors go to handleError and are then swallowed by an empty stream, so handleResponse
        // never sees them. Because doOnError comes before observeOn, handleError runs on whatever
        // thread emitted the error.
        compositeSubscription.add(netApi.getFirstFollows(page, 10)
                .doOnError(this::handleError)
                .onErrorResumeNext(Observable.empty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleResponse));
    }

    private void handleError(Throwable t) {
        refreshListView();
    }

    private void handleResponse(FollowResponse response) {
        // A null response or null follows keeps the current rows. Page 1 replaces the rows, later
        // pages append; a short page ends paging.
        if (response != null && response.follows != null) {
            // Ten or more items keep loading enabled, so a full page of ten asks for another page,
            // while a page of seven stops it.
            setLoadEnabled(response.follows.size() >= 10);
            if (page == 1) {
                adapter.setItems(response.follows);
            } else {
                adapter.addItems(response.follows);
            }
            refreshListView();
        } else {
            showResponseMessage(response, "请求失败");
            refreshListView();
        }
    }
}
