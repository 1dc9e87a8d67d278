/*
 * Turns an RxJava error into a call on OrderMyAdapter.ViewHolder.showError, which dismisses the
 * activity's loading indicator. OrderMyAdapter hands it to doOnError on the answer purchase
 * request, so the spinner closes when that request fails.
 */
package com.business.shake.ui.adapter;

final class OrderErrorCallback implements rx.functions.Action1 {

    private final OrderMyAdapter.ViewHolder holder;

    private OrderErrorCallback(OrderMyAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    /**
     * The constructor is private, so holders get an instance only through this factory.
     */
    public static rx.functions.Action1 of(OrderMyAdapter.ViewHolder holder) {
        return new OrderErrorCallback(holder);
    }

    private static rx.functions.Action1 wrap(OrderMyAdapter.ViewHolder holder) {
        return new OrderErrorCallback(holder);
    }

    @Override
    public void call(Object o) {
        Throwable t = (Throwable) o;
        holder.showError(t);
    }

}
