/*
 * Shows orders that others placed with the user, using OrderMyAdapter and request type 2. Unlike
 * the user's own order list, loading happens in onResume, so each return to the fragment fetches
 * again from page 1. Results are applied on the main thread by onLoadSuccess or onLoadError.
 */
package com.business.shake.ui;

import android.os.Bundle;
import android.view.View;

import com.business.shake.base.MainBaseFragment;
import com.business.shake.network.respone.AnswerResponse;
import com.business.shake.play.AudioPlayer;
import com.business.shake.ui.adapter.OrderMyAdapter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 被约单列表
 */
public class OrderMyFragment extends MainBaseFragment {
    OrderMyAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new OrderMyAdapter(getActivity());
        listView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting page makes onLoadSuccess replace the adapter items instead of appending to
        // what an earlier visit loaded.
        page = 1;
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean hasData() {
        return adapter != null && adapter.getCount() > 0;
    }

    @Override
    public void loadData() {
        // Errors reach onLoadError and are then turned into an empty stream, so the one-argument
        // subscribe never receives onError.
        compositeSubscription.add(
                netApi.getAnswers(2, page, 10)
                        .doOnError(this::onLoadError)
                        .onErrorResumeNext(Observable.empty())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onLoadSuccess));
    }

    void onLoadError(Throwable error) {
        refreshListView();
    }

    void onLoadSuccess(AnswerResponse response) {
        if (response == null || response.orders == null) {
            refreshListView();
            return;
        }

        // Fewer than 10 orders disables loading more pages.
        setLoadEnabled(response.orders.size() >= 10);
        if (page == 1) {
            adapter.setItems(response.orders);
        } else {
            adapter.addItems(response.orders);
        }
        refreshListView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the fragment stops playback, except when the player reports isVoiceSource.
        if (!isVisibleToUser && !AudioPlayer.getInstance().isVoiceSource()) {
            AudioPlayer.getInstance().stop();
        }
    }
}
