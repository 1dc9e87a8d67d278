/*
 * Turns an RxJava success callback into a call on a MyOrderAdapter view holder: call casts each
 * emitted value to BaseResponse and passes it to the holder's handleBuyResponse. Each instance
 * serves one holder and is built only through the static factory.
 */
package com.business.shake.ui.adapter;

import com.business.shake.network.respone.BaseResponse;

final class ResponseCallback implements rx.functions.Action1 {

    private final MyOrderAdapter.ViewHolder holder;

    private ResponseCallback(MyOrderAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    public static rx.functions.Action1 of(MyOrderAdapter.ViewHolder holder) {
        return new ResponseCallback(holder);
    }

    private static rx.functions.Action1 wrap(MyOrderAdapter.ViewHolder holder) {
        return new ResponseCallback(holder);
    }

    @Override
    public void call(Object o) {
        BaseResponse t = (BaseResponse) o;
        holder.handleBuyResponse(t);
    }

}
