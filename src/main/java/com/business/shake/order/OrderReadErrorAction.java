/*
 * Rx error callback: it casts the received object to Throwable and forwards it to
 * OrderReadActivity.onNetworkError, which only dismisses the loading indicator.
 */
package com.business.shake.order;

import rx.functions.Action1;

final class OrderReadErrorAction implements Action1 {
    private final OrderReadActivity activity;

    private OrderReadErrorAction(OrderReadActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(OrderReadActivity activity) {
        return new OrderReadErrorAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.onNetworkError((Throwable) object);
    }
}
