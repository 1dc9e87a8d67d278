/*
 * Stateless singleton RxJava action that casts each emitted item to Throwable and passes it to
 * RongMessageListener.logError.
 */
package com.business.shake.rong.listener;

final class ThrowableAction implements rx.functions.Action1 {
    private static final ThrowableAction INSTANCE = new ThrowableAction();

    private ThrowableAction(){}

    public static rx.functions.Action1 getInstance(){
        return INSTANCE;
    }
    @Override
    public void call(Object t) {
        RongMessageListener.logError((Throwable) t);
    }
}
