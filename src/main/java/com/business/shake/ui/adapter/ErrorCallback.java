package com.business.shake.ui.adapter;

/**
 * Casts the emitted value to Throwable and passes it to the holder's onListenError.
 */
final class ErrorCallback implements c.d.c_2 {

    private final MyOrderAdapter.ViewHolder holder;

    private ErrorCallback(MyOrderAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    public static c.d.c_2 of(MyOrderAdapter.ViewHolder holder) {
        return new ErrorCallback(holder);
    }

    private static c.d.c_2 wrap(MyOrderAdapter.ViewHolder holder) {
        return new ErrorCallback(holder);
    }

    @Override
    public void call(Object o) {
        Throwable t = (Throwable) o;
        holder.onListenError(t);
    }

}
