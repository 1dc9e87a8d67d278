/*
 * Bridges RxJava to AuthEditActivity for the type list request. Used with doOnError, it casts each
 * value it receives to Throwable and passes it to onTypesError, which clears the loading
 * indicator.
 */
package com.business.shake.auth;

final class TypesErrorAction implements rx.functions.Action1   {
    private final AuthEditActivity activity;

    private TypesErrorAction(AuthEditActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(AuthEditActivity activity) {
        return new TypesErrorAction(activity);
    }

    private static rx.functions.Action1 newInstance(AuthEditActivity activity) {
        return new TypesErrorAction(activity);
    }

    @Override
    public void call(Object value) {
        this.activity.onTypesError((Throwable) value);
    }
}
