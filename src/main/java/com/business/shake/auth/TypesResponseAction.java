package com.business.shake.auth;

import com.business.shake.network.respone.TypeResponse;

/**
 * Result callback for the type-list request. A null value passes the cast and reaches
 * onTypesResponse's null check.
 */
final class TypesResponseAction implements c.d.c_2  {
    private final AuthEditActivity activity;

    private TypesResponseAction(AuthEditActivity activity) {
        this.activity = activity;
    }

    public static c.d.c_2 create(AuthEditActivity activity) {
        return new TypesResponseAction(activity);
    }

    private static c.d.c_2 newInstance(AuthEditActivity activity) {
        return new TypesResponseAction(activity);
    }

    @Override
    public void call(Object value) {
        this.activity.onTypesResponse((TypeResponse) value);
    }
}
