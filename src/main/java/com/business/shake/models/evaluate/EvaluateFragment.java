/*
 * Lists comments ten per page with EvaluateAdapter. loadData requests the current page, hands any
 * failure to onLoadError and then swallows it. onCommentsLoaded applies results on the main thread
 * and refreshes the list.
 */
package com.business.shake.models.evaluate;

import android.os.Bundle;
import android.view.View;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import com.business.shake.base.MainBaseFragment;
import com.business.shake.network.respone.CommentsResultResponse;

public class EvaluateFragment extends MainBaseFragment {

    EvaluateAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new EvaluateAdapter(getActivity());
        listView.setAdapter(adapter);

        onPostLoad();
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
        // doOnError reports the failure, and onErrorResumeNext then swaps in an empty stream so
        // the subscription completes without an error. observeOn delivers results on the main
        // thread before the adapter is touched.
        compositeSubscription.add(netApi.getFoundComments(page, 10)
                .doOnError(EvaluateErrorCallback.of(this))
                .onErrorResumeNext(Observable.empty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(EvaluateResultCallback.of(this)));
    }

    void onLoadError(Throwable err) {
        refreshListView();
    }

    void onCommentsLoaded(CommentsResultResponse response) {
        if (response == null || response.comments == null) {
            refreshListView();
        } else {
            // Further loading stays on only after a full page, for example 10 items keeps it on
            // and 7 turns it off.
            setLoadEnabled(response.comments.size() >= 10);
            // The first page replaces the list, and later pages are appended to it.
            if (page == 1) {
                adapter.setItems(response.comments);
            } else {
                adapter.addItems(response.comments);
            }
            refreshListView();
        }

    }


}
