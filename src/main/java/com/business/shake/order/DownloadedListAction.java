/*
 * Rx success callback that casts each emitted object to a List and passes it to
 * DownloadedFragment.onLoadSuccess; the cast fails if anything else is emitted.
 */
package com.business.shake.order;

import rx.functions.Action1;

import java.util.List;

final class DownloadedListAction implements Action1 {
    private final DownloadedFragment fragment;

    private DownloadedListAction(DownloadedFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(DownloadedFragment fragment) {
        return new DownloadedListAction(fragment);
    }

    @Override
    public void call(Object object) {
        fragment.onLoadSuccess((List) object);
    }
}
