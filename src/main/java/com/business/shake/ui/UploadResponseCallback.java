package com.business.shake.ui;

import c.d.c_2;

import com.business.shake.network.respone.BaseResponse;

/**
 * Passes the upload result to handleUploadResult, which also handles a null response.
 */
final class UploadResponseCallback implements c_2 {
    private final UploadEditActivity owner;

    private UploadResponseCallback(final UploadEditActivity owner) {
        this.owner = owner;
    }

    public static c_2 create(final UploadEditActivity owner) {
        return new UploadResponseCallback(owner);
    }

    @Override public void call(final Object response) {
        owner.handleUploadResult((BaseResponse) response);
    }
}
