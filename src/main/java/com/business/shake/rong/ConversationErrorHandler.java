/*
 * Forwards an RxJava error to ConversationActivity.onNetworkError, casting the emitted value to
 * Throwable, with create wrapping the activity.
 */
package com.business.shake.rong;

import rx.functions.Action1;

final class ConversationErrorHandler implements Action1 {
    private final ConversationActivity activity;

    private ConversationErrorHandler(ConversationActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(ConversationActivity activity) {
        return new ConversationErrorHandler(activity);
    }

    @Override
    public void call(Object o) {
        activity.onNetworkError((Throwable) o);
    }
}
