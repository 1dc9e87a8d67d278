/*
 * Stateless Observable source kept as a single instance, because it calls the static
 * DownloadingFragment.queryDownloading with the subscriber instead of holding a fragment.
 */
package com.business.shake.order;

import rx.Observable;
import rx.Subscriber;

final class DownloadingLoadSubscriber implements Observable.OnSubscribe {
    private static final DownloadingLoadSubscriber INSTANCE = new DownloadingLoadSubscriber();

    private DownloadingLoadSubscriber() {
    }

    public static Observable.OnSubscribe getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        DownloadingFragment.queryDownloading((Subscriber) object);
    }
}
