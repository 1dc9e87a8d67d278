package com.business.shake.ui.adapter;

/**
 * Error path of OrderMyAdapter's listen request. It forwards the Throwable to showError, which
 * hides the loading indicator.
 */
final class OrderErrorCallback implements c.d.c_2 {

    private final OrderMyAdapter.ViewHolder holder;

    private OrderErrorCallback(OrderMyAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    public static c.d.c_2 of(OrderMyAdapter.ViewHolder holder) {
        return new OrderErrorCallback(holder);
    }

    private static c.d.c_2 wrap(OrderMyAdapter.ViewHolder holder) {
        return new OrderErrorCallback(holder);
    }

    @Override
    public void call(Object o) {
        Throwable t = (Throwable) o;
        holder.showError(t);
    }

}
