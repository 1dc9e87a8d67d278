/*
 * Shows a list fed by SelectedAdapter below a header holding an auto-scrolling ad pager. Two
 * separate requests fill them: loadData for the list and loadAds for the header. Each request ends
 * in a method here on the main thread, and each of those methods calls refreshListView whether or
 * not data arrived. The ad container stays hidden until an ad response with at least one entry
 * comes back.
 */
package com.business.shake.models.selected;

import android.os.Bundle;
import android.view.View;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import com.business.shake.base.MainBaseFragment;
import com.business.shake.network.respone.AdResponse;
import com.business.shake.network.respone.NewestResponse;
import com.leqtech.musicCustomer.R;
import com.melvonex.ToastUtil;
import com.melvonex.autopage.AutoScrollViewPager;
import com.melvonex.autopage.TabPageIndicator;

public class SelectedFragment extends MainBaseFragment {

    SelectedAdapter adapter;

    View adContainer;
    AutoScrollViewPager pager;
    TabPageIndicator tabIndicator;

    TopPagerAdapter topPagerAdapter;
    View topView;

    @Override
    public void onViewCreated(View v, Bundle s) {
        super.onViewCreated(v, s);
        adapter = new SelectedAdapter(getActivity());
        listView.setAdapter(adapter);

        // The header is inflated without a parent and only attached later through addHeaderView.
        topView = getActivity().getLayoutInflater().inflate(R.layout.topic_top_pager_layout, null);
        adContainer = topView.findViewById(R.id.ad_content);
        pager = (AutoScrollViewPager) topView.findViewById(R.id.view_pager);
        tabIndicator = (TabPageIndicator) topView.findViewById(R.id.indicator);

        // The indicator is linked after the pager has its adapter, and auto-scroll starts before
        // the header goes into the list.
        topPagerAdapter = new TopPagerAdapter(getActivity());
        pager.setAdapter(topPagerAdapter);
        tabIndicator.setViewPager(pager);
        pager.setInterval(3000);
        pager.setSwipeScrollDurationFactor(1.5);
        pager.setAutoScrollDurationFactor(2.0);
        pager.setCurrentItem(100);
        pager.startAutoScroll();
        listView.addHeaderView(topView);
        adContainer.setVisibility(View.GONE);
        onPostLoad();
        loadData();
        loadAds();
    }

    @Override
    public void onDestroy() {
        // Stops the auto-scroll started in onViewCreated before the fragment is torn down.
        pager.stopAutoScroll();
        super.onDestroy();
    }

    @Override
    protected boolean isScrollListenerEnabled() {
        return true;
    }

    @Override
    public boolean hasData() {
        // The screen counts as having data when either the list or the ad pager has entries.
        return (adapter != null && adapter.getCount() > 0)
                || (topPagerAdapter != null && topPagerAdapter.getCount() > 0);
    }

    public void loadAds() {
        compositeSubscription.add(
                netApi.getADList(page, 10)
                        .doOnError(SelectedFailureAction.create(this))
                        .onErrorResumeNext(Observable.empty())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(SelectedAdLoadAction.create(this)));
    }

    /**
     * A failed ad request only refreshes the list and shows no toast, unlike showError.
     */
    void onAdError(Throwable e) {
        refreshListView();
    }

    void showAds(AdResponse response) {
        if (response == null || response.advers == null || response.advers.isEmpty()) {
            refreshListView();
            return;
        }
        // The container is revealed only when there is at least one ad. The indicator is refreshed
        // after setAds so it reflects the new pages.
        adContainer.setVisibility(View.VISIBLE);
        topPagerAdapter.setAds(response.advers);
        tabIndicator.notifyDataSetChanged();
        refreshListView();
    }

    @Override
    public void loadData() {
        compositeSubscription.add(
                netApi.getFirstGroom(page, 10)
                        .doOnError(SelectedErrorAction.create(this))
                        .onErrorResumeNext(Observable.empty())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(SelectedNewestAction.create(this)));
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

        // Ten items keep loading enabled; a page of 4 turns it off.
        setLoadEnabled(response.voices.size() >= 10);
        // The first page replaces the rows; later pages are appended.
        if (page == 1) {
            adapter.setItems(response.voices);
        } else {
            adapter.addItems(response.voices);
        }
        refreshListView();
    }
}
