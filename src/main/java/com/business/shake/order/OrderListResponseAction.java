/*
 * Rx success callback that casts each emitted object to OrderListResponse and passes it to
 * OrderListFragment.onOrdersLoaded, which tolerates a null response or null data.
 */
package com.business.shake.order;

import com.business.shake.network.respone.OrderListResponse;

import rx.functions.Action1;

final class OrderListResponseAction implements Action1 {
    private final OrderListFragment fragment;

    private OrderListResponseAction(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(OrderListFragment fragment) {
        return new OrderListResponseAction(fragment);
    }

    @Override
    public void call(Object object) {
        fragment.onOrdersLoaded((OrderListResponse) object);
    }
}
