/*
 * Shows the user's own orders in a list. Once the view exists it attaches a MyOrderAdapter and
 * requests the current page, and the result is applied on the main thread by onLoadSuccess or
 * onLoadError. The list, page counter, network client and subscription set come from
 * MainBaseFragment.
 */
package com.business.shake.ui;

import android.os.Bundle;
import android.view.View;

import com.business.shake.base.MainBaseFragment;
import com.business.shake.network.respone.AnswerResponse;
import com.business.shake.play.AudioPlayer;
import com.business.shake.ui.adapter.MyOrderAdapter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 约单列表
 */
public class MyOrderFragment extends MainBaseFragment {
    MyOrderAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new MyOrderAdapter(getActivity());
        listView.setAdapter(adapter);
        loadData();

    }

    @Override
    public boolean hasData() {
        return adapter != null && adapter.getCount() > 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void loadData() {
        // Requests type 1, 10 per page. Errors reach onLoadError and are then replaced by an empty
        // stream, so the one-argument subscribe never receives onError.
        compositeSubscription.add(
                netApi.getAnswers(1, page, 10)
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

        // A full page of 10 keeps further loading enabled, while a page of 7 turns it off; page 1
        // replaces the items and later pages append.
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
        // When the fragment stops being visible, playback is stopped unless the player reports
        // isVoiceSource.
        if (!isVisibleToUser && !AudioPlayer.getInstance().isVoiceSource()) {
            AudioPlayer.getInstance().stop();
        }
    }
}
