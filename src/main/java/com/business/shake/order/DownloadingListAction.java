/*
 * Rx success callback that casts each emitted object to a List and passes it to
 * DownloadingFragment.onLoadSuccess to refill the adapter.
 */
package com.business.shake.order;

import rx.functions.Action1;

import java.util.List;

final class DownloadingListAction implements Action1 {
    private final DownloadingFragment fragment;

    private DownloadingListAction(DownloadingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(DownloadingFragment fragment) {
        return new DownloadingListAction(fragment);
    }

    @Override
    public void call(Object object) {
        fragment.onLoadSuccess((List) object);
    }
}
