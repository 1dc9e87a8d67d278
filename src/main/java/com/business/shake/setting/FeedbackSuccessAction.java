/*
 * Result callback for the feedback request: it casts each emitted item to BaseResponse and passes
 * it with the held activity to FeedbackActivity.deliverFeedbackResult.
 */
package com.business.shake.setting;

import rx.functions.Action1;

import com.business.shake.network.respone.BaseResponse;

final class FeedbackSuccessAction implements Action1
{
    private final FeedbackActivity activity;

    private FeedbackSuccessAction(FeedbackActivity activity)
    {
        this.activity = activity;
    }

    public static Action1 create(FeedbackActivity activity)
    {
        return new FeedbackSuccessAction(activity);
    }

    @Override
    public void call(Object result)
    {
        FeedbackActivity.deliverFeedbackResult(activity, (BaseResponse)result);
    }
}
