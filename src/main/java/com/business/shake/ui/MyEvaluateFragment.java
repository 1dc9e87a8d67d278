/*
 * Loads comments into the inherited list view using netApi.getCommentList with a first argument of
 * 1 and ten entries per page, and shows them through a MyEvaluateAdapter. The first page replaces
 * the adapter's items and later pages are appended. refreshListView runs whether the request
 * succeeds, fails or returns nothing.
 */
package com.business.shake.ui;

import android.os.Bundle;
import android.view.View;

import com.business.shake.base.MainBaseFragment;
import com.business.shake.network.respone.CommentsResultResponse;
import com.business.shake.play.AudioPlayer;
import com.business.shake.ui.adapter.MyEvaluateAdapter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class MyEvaluateFragment extends MainBaseFragment {

    MyEvaluateAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new MyEvaluateAdapter(getActivity());
        listView.setAdapter(adapter);
        onPostLoad();
        loadData();
    }

    @Override
    public boolean hasData() {
        // True only once the adapter holds at least one comment, and false before onViewCreated
        // has created the adapter.
        return adapter != null && adapter.getCount() > 0;
    }

    @Override
    public void loadData() {
        // Errors are handled in doOnError and then replaced by an empty stream, so the subscribe
        // call needs no error callback.
        compositeSubscription.add(netApi.getCommentList(1, page, 10)
                .doOnError(this::onLoadError)
                .onErrorResumeNext(Observable.empty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCommentsLoaded));
    }

    void onLoadError(Throwable e) {
        refreshListView();
    }

    void onCommentsLoaded(CommentsResultResponse response) {
        if (response == null || response.comments == null) {
            refreshListView();
            return;
        }
        // Load-more stays on only after a full page: 10 results enable it, and 9 or fewer turn it
        // off.
        setLoadEnabled(response.comments.size() >= 10);
        if (page == 1) {
            adapter.setItems(response.comments);
        } else {
            adapter.addItems(response.comments);
        }
        refreshListView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser && !AudioPlayer.getInstance().isVoiceSource()) {
            AudioPlayer.getInstance().pause();
        }
    }
}
