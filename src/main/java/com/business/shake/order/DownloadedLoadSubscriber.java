/*
 * Observable source for DownloadedFragment's load. When subscribed, it casts the incoming object
 * to a Subscriber and lets queryDownloads emit the downloaded list and complete.
 */
package com.business.shake.order;

import rx.Observable;
import rx.Subscriber;

final class DownloadedLoadSubscriber implements Observable.OnSubscribe {
    private final DownloadedFragment fragment;

    private DownloadedLoadSubscriber(DownloadedFragment fragment) {
        this.fragment = fragment;
    }

    public static Observable.OnSubscribe create(DownloadedFragment fragment) {
        return new DownloadedLoadSubscriber(fragment);
    }

    @Override
    public void call(Object object) {
        fragment.queryDownloads((Subscriber) object);
    }
}
