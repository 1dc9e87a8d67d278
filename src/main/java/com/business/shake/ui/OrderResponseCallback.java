/*
 * Pairs a VoiceDetailMode with an RxJava success callback, so that when a response arrives,
 * OrderActivity.onDownloadResult receives both the mode fixed at creation and the value cast to
 * BaseResponse.
 */
package com.business.shake.ui;

import rx.functions.Action1;

import com.business.shake.network.model.VoiceDetailMode;
import com.business.shake.network.respone.BaseResponse;

final class OrderResponseCallback implements Action1 {
    private final OrderActivity owner;
    private final VoiceDetailMode mode;

    private OrderResponseCallback(final OrderActivity owner, final VoiceDetailMode mode) {
        this.owner = owner;
        this.mode = mode;
    }

    public static Action1 create(final OrderActivity owner, final VoiceDetailMode mode) {
        return new OrderResponseCallback(owner, mode);
    }

    @Override public void call(final Object response) {
        owner.onDownloadResult(mode, (BaseResponse) response);
    }
}
