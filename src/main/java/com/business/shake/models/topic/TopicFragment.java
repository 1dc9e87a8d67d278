/*
 * Shows the topic list: once the base fragment's view exists, it puts a TopicAdapter on listView
 * and then calls onPostLoad and loadData in that order.
 */
package com.business.shake.models.topic;

import android.os.Bundle;
import android.view.View;

import com.business.shake.base.MainBaseFragment;

public class TopicFragment extends MainBaseFragment {

    TopicAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new TopicAdapter(getActivity());
        listView.setAdapter(adapter);
        onPostLoad();
        loadData();
    }

    @Override
    public boolean hasData() {
        // adapter is null before onViewCreated, so hasData is false until then; afterwards
        // getCount returns 10 and hasData is true.
        return adapter == null || adapter.getCount() <= 0 ? false : true;
    }
}
