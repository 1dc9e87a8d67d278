/*
 * Loads newest voices ten at a time into a NewestAdapter attached to the inherited listView.
 * showVoices and showError receive each request's outcome on the main thread.
 */
package com.business.shake.models.newest;

import android.os.Bundle;
import android.view.View;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import com.business.shake.base.MainBaseFragment;
import com.business.shake.network.respone.NewestResponse;
import com.melvonex.ToastUtil;

public class NewestFragment extends MainBaseFragment {

    NewestAdapter adapter;

    @Override
    public void onViewCreated(View v, Bundle s) {
        super.onViewCreated(v, s);
        adapter = new NewestAdapter(getActivity());
        listView.setAdapter(adapter);
        onPostLoad();
        loadData();
    }

    @Override
    protected boolean isScrollListenerEnabled() {
        return true;
    }

    @Override

    public boolean hasData() {
        return adapter != null && adapter.getCount() > 0;
    }

    @Override
    public void loadData() {
        // doOnError reports a failure, then onErrorResumeNext turns it into an empty completion.
        // The subscriber has no error callback, so it never receives onError.
        compositeSubscription.add(
                netApi.getFirstNew(page, 10)
                        .doOnError(NewestErrorAction.create(this))
                        .onErrorResumeNext(Observable.empty())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(NewestDataAction.create(this)));
    }

    void showError(Throwable e) {
        refreshListView();
        ToastUtil.show(getActivity(), "网络异常");
    }

    void showVoices(NewestResponse response) {
        if (response == null || response.voices == null) {
            refreshListView();
            return;
        }

        // A full page of 10 keeps loading enabled. A page of 7 means the end was reached and turns
        // loading off.
        setLoadEnabled(response.voices.size() >= 10);
        // Page 1 replaces the rows, so a reload drops the old list; later pages append.
        if (page == 1) {
            adapter.setItems(response.voices);
        } else {
            adapter.addItems(response.voices);
        }
        refreshListView();
    }
}
