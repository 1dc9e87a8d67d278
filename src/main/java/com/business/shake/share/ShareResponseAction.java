/*
 * Result action for the share report: it casts each emitted item to BaseResponse and passes it to
 * the held dialog's onShareResponse.
 */
package com.business.shake.share;

import com.business.shake.network.respone.BaseResponse;

import rx.functions.Action1;

final class ShareResponseAction implements Action1
{
    private final ShareDialog dialog;

    private ShareResponseAction(ShareDialog dialog)
    {
        this.dialog = dialog;
    }

    public static Action1 create(ShareDialog dialog)
    {
        return new ShareResponseAction(dialog);
    }

    @Override
    public void call(Object result)
    {
        dialog.onShareResponse((BaseResponse)result);
    }
}
