package com.business.shake.rong;

import c.d.c_2;

/**
 * Passes each value to ConversationActivity.onNetworkError. A non-Throwable value fails the cast.
 */
final class ConversationErrorHandler implements c_2 {
    private final ConversationActivity activity;

    private ConversationErrorHandler(ConversationActivity activity) {
        this.activity = activity;
    }

    /**
     * Static factory. The constructor is private.
     */
    public static c_2 create(ConversationActivity activity) {
        return new ConversationErrorHandler(activity);
    }

    @Override
    public void call(Object o) {
        activity.onNetworkError((Throwable) o);
    }
}
