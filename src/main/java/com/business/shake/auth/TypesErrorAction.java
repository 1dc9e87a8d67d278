package com.business.shake.auth;

/**
 * Error callback for the type-list request. The value must be a Throwable for the cast into
 * onTypesError.
 */
final class TypesErrorAction implements c.d.c_2   {
    private final AuthEditActivity activity;

    private TypesErrorAction(AuthEditActivity activity) {
        this.activity = activity;
    }

    public static c.d.c_2 create(AuthEditActivity activity) {
        return new TypesErrorAction(activity);
    }

    private static c.d.c_2 newInstance(AuthEditActivity activity) {
        return new TypesErrorAction(activity);
    }

    @Override
    public void call(Object value) {
        this.activity.onTypesError((Throwable) value);
    }
}
