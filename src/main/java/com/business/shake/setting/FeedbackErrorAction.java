/*
 * Error callback for the feedback request: it casts the error to Throwable and passes it with the
 * held activity to FeedbackActivity.deliverNetworkError.
 */
package com.business.shake.setting;

import rx.functions.Action1;

final class FeedbackErrorAction implements Action1
{
    private final FeedbackActivity activity;

    private FeedbackErrorAction(FeedbackActivity activity)
    {
        this.activity = activity;
    }

    public static Action1 create(FeedbackActivity activity)
    {
        return new FeedbackErrorAction(activity);
    }

    @Override
    public void call(Object error)
    {
        FeedbackActivity.deliverNetworkError(activity, (Throwable)error);
    }
}
