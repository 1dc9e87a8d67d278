/*
 * Lists the voices of one category, ten per page, in a NewestAdapter, relying on the list view,
 * page counter, load toggle and refresh helper of MainBaseFragment. The category id comes from the
 * "cate_id" argument that CateActivity sets; loadData requests the current page, and onLoadSuccess
 * replaces the items on page 1 and appends them on later pages.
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

public class CateListFragment extends MainBaseFragment {

    NewestAdapter adapter;
    String cateId;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new NewestAdapter(getActivity());
        listView.setAdapter(adapter);
        // getArguments is dereferenced directly, so this fragment must be created with arguments,
        // as CateActivity does.
        cateId = getArguments().getString("cate_id");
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
        // Errors reach onLoadError and are then replaced by an empty stream, so subscribe only
        // ever receives responses.
        compositeSubscription.add(netApi.getVoicesByCate(page, 10, cateId)
                .doOnError(throwable -> onLoadError(throwable))
                .onErrorResumeNext(Observable.empty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onLoadSuccess(response)));
    }

    private void onLoadError(Throwable t) {
        refreshListView();
        ToastUtil.show(getActivity(), "网络异常");
    }

    private void onLoadSuccess(NewestResponse response) {
        if (response != null && response.voices != null) {
            // Fewer than 10 voices marks the last page: a reply with 7 turns off further loading.
            setLoadEnabled(response.voices.size() >= 10);
            if (page == 1) {
                adapter.setItems(response.voices);
            } else {
                adapter.addItems(response.voices);
            }
            refreshListView();
        } else {
            // A null response or voice list leaves the adapter unchanged and, unlike the error
            // path, shows no message; page is not rolled back here.
            refreshListView();
        }
    }
}
