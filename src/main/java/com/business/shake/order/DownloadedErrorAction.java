/*
 * Rx error callback: it casts the received object to Throwable and hands it to
 * DownloadedFragment.onLoadError, which only dismisses the loading indicator.
 */
package com.business.shake.order;

import rx.functions.Action1;

final class DownloadedErrorAction implements Action1 {
    private final DownloadedFragment fragment;

    private DownloadedErrorAction(DownloadedFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(DownloadedFragment fragment) {
        return new DownloadedErrorAction(fragment);
    }

    @Override
    public void call(Object object) {
        fragment.onLoadError((Throwable) object);
    }
}
