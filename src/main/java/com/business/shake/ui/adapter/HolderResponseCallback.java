/*
 * Bridges an RxJava subscription to an order list row: each value emitted to call is cast to
 * BaseResponse and passed to the ViewHolder's handleResponse, so the holder reacts to the
 * response.
 */
package com.business.shake.ui.adapter;

import com.business.shake.network.respone.BaseResponse;

import rx.functions.Action1;

final class HolderResponseCallback implements Action1 {

    private final OrderMyAdapter.ViewHolder holder;

    private HolderResponseCallback(OrderMyAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    public static Action1 create(OrderMyAdapter.ViewHolder holder) {
        return new HolderResponseCallback(holder);
    }

    private static Action1 createInternal(OrderMyAdapter.ViewHolder holder) {
        return new HolderResponseCallback(holder);
    }

    @Override
    public void call(Object o) {
        holder.handleResponse((BaseResponse) o);
    }
}
