package com.business.shake.ui;

import android.os.Bundle;
import android.view.View;

import com.business.shake.base.MainBaseFragment;
import com.business.shake.models.newest.NewestAdapter;
import com.business.shake.network.respone.NewestResponse;
import com.melvonex.ToastUtil;

import scheduling.SchedulerSource;

/**
 * Shows a paged voice list for one category, 10 per page. The category id comes from the "cate_id"
 * argument.
 */
public class CateListFragment extends MainBaseFragment {

    NewestAdapter adapter;
    String cateId;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new NewestAdapter(getActivity());
        listView.setAdapter(adapter);
        // Arguments are set by CateActivity. If this fragment is created without them, this line
        // throws.
        cateId = getArguments().getString("cate_id");
        startLoading();
        loadData();
    }

    @Override
    protected boolean shouldAutoLoad() {
        return true;
    }

    @Override
    public boolean hasData() {
        return adapter != null && adapter.getCount() > 0;
    }

    @Override
    public void loadData() {
        // The page size 10 must match the >= 10 check in onLoadSuccess.
        subscriptions.a(api.getVoicesByCate(page, 10, cateId)
                .b(throwable -> onLoadError(throwable))
                .m(SchedulerSource.obtain())
                .l(SchedulerSource.obtain())
                .g(response -> onLoadSuccess(response)));
    }

    private void onLoadError(Throwable t) {
        finishLoading();
        ToastUtil.show(getActivity(), "网络异常");
    }

    private void onLoadSuccess(NewestResponse response) {
        if (response != null && response.voices != null) {
            // Fewer than 10 voices marks the last page and turns load-more off.
            setLoadMoreEnabled(response.voices.size() >= 10);
            // Page 1 replaces the list and later pages append to it.
            if (page == 1) {
                adapter.setData(response.voices);
            } else {
                adapter.addData(response.voices);
            }
            finishLoading();
        } else {
            finishLoading();
        }
    }
}
