package com.business.shake.setting;

import c.d.c_2;

/**
 * Error callback for the feedback request. It holds a strong reference to the activity.
 */
final class FeedbackErrorAction implements c_2
{
    private final FeedbackActivity activity;

    private FeedbackErrorAction(FeedbackActivity activity)
    {
        this.activity = activity;
    }

    public static c_2 create(FeedbackActivity activity)
    {
        return new FeedbackErrorAction(activity);
    }

    @Override
    public void call(Object error)
    {
        // A value that is not a Throwable fails this cast.
        FeedbackActivity.deliverNetworkError(activity, (Throwable)error);
    }
}
