/*
 * Adapts an UploadEditActivity into an Rx error callback. Each Throwable passed to call goes to
 * the activity's onNetworkError, and instances are created only through of.
 */
package com.business.shake.ui;

import rx.functions.Action1;

final class ErrorConsumer implements Action1<Throwable> {
    private final UploadEditActivity activity;

    private ErrorConsumer(UploadEditActivity activity) {
        this.activity = activity;
    }

    public static Action1<Throwable> of(UploadEditActivity activity) {
        return new ErrorConsumer(activity);
    }

    @Override public void call(Throwable throwable) {
        activity.onNetworkError(throwable);
    }
}
