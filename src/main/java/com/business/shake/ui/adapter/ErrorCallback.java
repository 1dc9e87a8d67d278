/*
 * Turns an RxJava error callback into a call on a MyOrderAdapter view holder: call casts the
 * emitted object to Throwable and hands it to the holder's onListenError. Each instance is bound
 * to one holder.
 */
package com.business.shake.ui.adapter;

final class ErrorCallback implements rx.functions.Action1 {

    private final MyOrderAdapter.ViewHolder holder;

    private ErrorCallback(MyOrderAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    /**
     * The only public way to get an instance, since the constructor is private.
     */
    public static rx.functions.Action1 of(MyOrderAdapter.ViewHolder holder) {
        return new ErrorCallback(holder);
    }

    private static rx.functions.Action1 wrap(MyOrderAdapter.ViewHolder holder) {
        return new ErrorCallback(holder);
    }

    @Override
    public void call(Object o) {
        Throwable t = (Throwable) o;
        holder.onListenError(t);
    }

}
