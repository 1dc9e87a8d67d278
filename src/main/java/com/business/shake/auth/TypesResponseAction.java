/*
 * Bridges RxJava to AuthEditActivity as the subscriber of the type list request. It casts each
 * reply to TypeResponse and passes it to onTypesResponse, where a null reply is reported as an
 * error.
 */
package com.business.shake.auth;

import com.business.shake.network.respone.TypeResponse;

final class TypesResponseAction implements rx.functions.Action1  {
    private final AuthEditActivity activity;

    private TypesResponseAction(AuthEditActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(AuthEditActivity activity) {
        return new TypesResponseAction(activity);
    }

    private static rx.functions.Action1 newInstance(AuthEditActivity activity) {
        return new TypesResponseAction(activity);
    }

    @Override
    public void call(Object value) {
        this.activity.onTypesResponse((TypeResponse) value);
    }
}
