/*
 * Rx error callback: it casts the received object to Throwable and hands it to
 * DownloadingFragment.onLoadError, which only dismisses the loading indicator.
 */
package com.business.shake.order;

import rx.functions.Action1;

final class DownloadingErrorAction implements Action1 {
    private final DownloadingFragment fragment;

    private DownloadingErrorAction(DownloadingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(DownloadingFragment fragment) {
        return new DownloadingErrorAction(fragment);
    }

    @Override
    public void call(Object object) {
        fragment.onLoadError((Throwable) object);
    }
}
