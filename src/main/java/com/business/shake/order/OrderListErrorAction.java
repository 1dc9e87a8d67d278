/*
 * Rx error callback: it casts the received object to Throwable and forwards it to
 * OrderListFragment.onLoadError, which only calls refreshListView.
 */
package com.business.shake.order;

import rx.functions.Action1;

final class OrderListErrorAction implements Action1 {
    private final OrderListFragment fragment;

    private OrderListErrorAction(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(OrderListFragment fragment) {
        return new OrderListErrorAction(fragment);
    }

    @Override
    public void call(Object object) {
        fragment.onLoadError((Throwable) object);
    }
}
