/*
 * Requests the four found sections in parallel and publishes them to FoundFragment in fixed order,
 * 1 to 4, as each one arrives. Each request is added to the fragment's CompositeSubscription. A
 * failure shows a toast and is then swallowed. Results are kept in a map keyed by section number,
 * so a reload replaces entries rather than adding duplicates. The callback for section 4, success
 * or error, calls fragment.refreshListView, even if other sections are still pending.
 */
package com.business.shake.models.found;

import com.business.shake.network.NetApi;
import com.business.shake.network.respone.FoundResponse;
import com.melvonex.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class FoundPresenter {

    public NetApi netApi;
    protected CompositeSubscription compositeSubscription;
    private FoundFragment fragment;
    private Map<String, FoundSection> sections;

    public FoundPresenter(FoundFragment fragment, NetApi netApi, CompositeSubscription compositeSubscription) {
        this.fragment = fragment;
        this.netApi = netApi;
        this.compositeSubscription = compositeSubscription;
        sections = new HashMap<>();
    }

    public void load() {
        for (int i = 1; i <= 4; i++)
            loadSection(i);
    }

    public void loadSection(final int position) {
        // Page size per section: 2 users for section 1, 3 for section 2 and 6 for sections 3 and
        // 4. The starting value of 1 is always overwritten.
        int limit = 1;
        if (position == 1) {
            limit = 2;
        } else if (position == 2) {
            limit = 3;
        } else {
            limit = 6;
        }
        // doOnError reports the failure first, and onErrorResumeNext then replaces it with an
        // empty stream, so the subscriber never gets an error. The success action runs on the main
        // thread.
        compositeSubscription.add(netApi.getFirstFound(position, 1, limit).doOnError(FoundErrorAction.create(this, position))
                .onErrorResumeNext(Observable.empty()).observeOn(AndroidSchedulers.mainThread()).subscribe(FoundSuccessAction.create(this, position)));
    }

    void onLoadError(int subscriptType, Throwable e) {
        ToastUtil.show(fragment.getActivity(), "网络异常");
        if (subscriptType == 4) {
            onAllLoaded();
        }
    }

    void onLoadSuccess(final int pos, FoundResponse response) {
        // A null or empty result leaves any earlier entry for this section unchanged and publishes
        // nothing.
        if (response != null && response.users != null && !response.users.isEmpty()) {
            sections.put(String.valueOf(pos), new FoundSection(pos, response.users));
            publishSections();
        }
        if (pos == 4) {
            onAllLoaded();
        }
    }

    public void onAllLoaded() {
        fragment.refreshListView();
    }

    public void publishSections() {
        List<FoundSection> sectionsToShow = new ArrayList<>();
        for (int index = 1; index <= 4; index++) {
            if (sections.containsKey(String.valueOf(index)))
                sectionsToShow.add(sections.get(String.valueOf(index)));
        }
        fragment.showList(sectionsToShow);
    }
}
