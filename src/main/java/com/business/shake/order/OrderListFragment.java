/*
 * Paged list fetched from netApi.userSoundList. onViewCreated reads the type argument, builds the
 * adapter for that type and starts the first load. loadData requests the current page with 20
 * items, and OrderListResponseAction passes the result to onOrdersLoaded. onOrdersLoaded replaces
 * the items on page 1 and appends them on later pages. The page counter, listView and the load
 * helpers come from MainBaseFragment.
 */
package com.business.shake.order;

import android.os.Bundle;
import android.view.View;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import com.business.shake.base.MainBaseFragment;
import com.business.shake.network.respone.OrderListResponse;
import com.business.shake.ui.adapter.OrderDownLoadAdapter;

public class OrderListFragment extends MainBaseFragment {


    /**
     * Defaults to 1 until onViewCreated reads the argument; it is passed both to the adapter and
     * to every request.
     */
    private int type = 1;
    OrderDownLoadAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments must be non-null here; a bundle without a type key falls back to 1.
        type = bundle.getInt("type", 1);
        adapter = new OrderDownLoadAdapter(getActivity(), type);
        listView.setAdapter(adapter);
        onPostLoad();
        loadData();
    }

    @Override
    public boolean hasData() {
        return adapter != null && adapter.getCount() > 0;
    }


    @Override
    public void loadData() {
        // Network errors go to onLoadError and are then swallowed, so the subscriber only ever
        // sees successful responses.
        compositeSubscription.add(
                netApi.userSoundList(type,page,20).doOnError(OrderListErrorAction.create(this)).onErrorResumeNext(Observable.empty()).observeOn(AndroidSchedulers.mainThread()).subscribe(OrderListResponseAction.create(this)));

    }

    void onLoadError(Throwable e) {
        refreshListView();
    }

    void onOrdersLoaded(OrderListResponse response) {
        if (response != null && response.data != null) {
            // Further loading stays enabled only while a page returns at least 10 items; a 20-item
            // page keeps it on, and a 7-item page turns it off.
            setLoadEnabled(response.data.size() >= 10);
            if (page == 1) {
                adapter.setItems(response.data);
            } else {
                adapter.addItems(response.data);
            }
            refreshListView();
        } else {
            // A null response or null data still calls refreshListView, leaving the items
            // unchanged.
            refreshListView();
        }
    }
}
