/*
 * Shows a paged list of answers fetched from getFirstOrder, 10 per page. onViewCreated attaches an
 * AnswerAdapter to the base fragment's listView and starts the first load. Each result replaces
 * the items on page 1 and is appended otherwise. refreshListView runs after success, an empty
 * result and an error alike.
 */
package com.business.shake.models.answer;

import android.os.Bundle;
import android.view.View;

import com.business.shake.base.MainBaseFragment;
import com.business.shake.network.respone.AnswerResponse;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class AnswerFragment extends MainBaseFragment  {
    AnswerAdapter adapter;
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new AnswerAdapter(getActivity());
        listView.setAdapter(adapter);
        onPostLoad();
        loadData();
    }


    @Override public boolean hasData() {
        return adapter != null && adapter.getCount() > 0;
    }

    @Override public void loadData() {
        // Errors go to onLoadError and are then swallowed by an empty Observable, so onLoadSuccess
        // is called only with delivered responses.
        compositeSubscription.add(netApi.getFirstOrder(page, 10)
                .doOnError(throwable -> onLoadError(throwable))
                .onErrorResumeNext(Observable.empty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onLoadSuccess(response)));
    }

    private void onLoadError(Throwable throwable){
        refreshListView();
    }

    private void onLoadSuccess(AnswerResponse response){
        if (response == null || response.orders == null){
            refreshListView();
        }else{
            // A full page keeps loading more enabled. A shorter page, for example 7 items,
            // disables it.
            setLoadEnabled(response.orders.size() >= 10);
            if(page == 1) {
                adapter.setItems(response.orders);
            } else {
                adapter.addItems(response.orders);
            }
            refreshListView();
        }
    }
}
