/*
 * Hosts the found list. On view creation it sets up a pull-from-start list with load-more turned
 * off, then asks FoundPresenter to fetch the sections. The presenter calls showList back each time
 * a section arrives. The presenter is created on the first loadData call and reused afterwards, so
 * later loads keep its section map.
 */
package com.business.shake.models.found;

import android.os.Bundle;
import android.view.View;

import com.business.shake.base.MainBaseFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

public class FoundFragment extends MainBaseFragment {

    private FoundAdapter adapter;
    FoundPresenter presenter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new FoundAdapter(getActivity());
        listView.setAdapter(adapter);
        mAutoListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setLoadEnable(false);
        onPostLoad();
        loadData();
    }

    @Override
    public boolean hasData() {
        return adapter != null && adapter.getCount() > 0;
    }

    public void showList(List<FoundSection> list) {
        adapter.setItems(list);
        // The no-data view is recomputed after every update and hidden as soon as at least one
        // section is in the adapter.
        mNoData.setVisibility(hasData() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void loadData() {
        if (presenter == null)
            presenter = new FoundPresenter(this, netApi, compositeSubscription);
        presenter.load();
    }

}
