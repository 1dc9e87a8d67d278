/*
 * Rx success callback that casts each emitted object to a List and passes it to
 * OrderReadActivity.onOrdersLoaded to fill the adapter.
 */
package com.business.shake.order;

import rx.functions.Action1;

import java.util.List;

final class OrderReadListAction implements Action1 {
    private final OrderReadActivity activity;

    private OrderReadListAction(OrderReadActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(OrderReadActivity activity) {
        return new OrderReadListAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.onOrdersLoaded((List) object);
    }
}
