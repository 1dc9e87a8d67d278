/*
 * Adapts an RxJava success callback to UploadEditActivity, casting each emitted value to
 * BaseResponse and passing it to handleUploadResult, which also handles a null response.
 */
package com.business.shake.ui;

import rx.functions.Action1;

import com.business.shake.network.respone.BaseResponse;

final class UploadResponseCallback implements Action1 {
    private final UploadEditActivity owner;

    private UploadResponseCallback(final UploadEditActivity owner) {
        this.owner = owner;
    }

    public static Action1 create(final UploadEditActivity owner) {
        return new UploadResponseCallback(owner);
    }

    @Override public void call(final Object response) {
        owner.handleUploadResult((BaseResponse) response);
    }
}
