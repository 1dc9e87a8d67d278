/*
 * Lists the user's recorded voices page by page. Once the view exists it attaches a NewestAdapter,
 * calls the base onPostLoad hook and requests the current page of 10, and the response is applied
 * on the main thread by onLoadSuccess or onLoadError.
 */
package com.business.shake.ui;

import android.os.Bundle;
import android.view.View;

import com.business.shake.base.MainBaseFragment;
import com.business.shake.models.newest.NewestAdapter;
import com.business.shake.network.respone.NewestResponse;
import com.melvonex.ToastUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 我的声音
 */
public class MyVoiceFragment extends MainBaseFragment {
    NewestAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new NewestAdapter(getActivity());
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
        // The error is passed to onLoadError first and then swallowed by the empty stream, so the
        // subscriber needs no error handler.
        compositeSubscription.add(
                netApi.soundList(page, 10)
                        .doOnError(this::onLoadError)
                        .onErrorResumeNext(Observable.empty())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onLoadSuccess));
    }

    /**
     * Failures end the loading state through refreshListView and also show a network-error toast,
     * unlike the order list fragments.
     */
    void onLoadError(Throwable error) {
        refreshListView();
        ToastUtil.show(getActivity(), "网络异常");
    }

    void onLoadSuccess(NewestResponse response) {
        if (response == null || response.voices == null) {
            refreshListView();
            return;
        }

        // Ten or more voices keep loading enabled. Page 1 replaces the adapter contents and later
        // pages append, so page 2 extends the first ten items.
        setLoadEnabled(response.voices.size() >= 10);
        if (page == 1) {
            adapter.setItems(response.voices);
        } else {
            adapter.addItems(response.voices);
        }
        refreshListView();
    }
}
