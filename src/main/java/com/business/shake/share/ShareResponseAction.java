package com.business.shake.share;

import com.business.shake.network.respone.BaseResponse;

import c.d.c_2;

/**
 * Success callback for the share report. It holds the dialog so the builder's callback can fire.
 */
final class ShareResponseAction implements c_2
{
    private final ShareDialog dialog;

    private ShareResponseAction(ShareDialog dialog)
    {
        this.dialog = dialog;
    }

    public static c_2 create(ShareDialog dialog)
    {
        return new ShareResponseAction(dialog);
    }

    @Override
    public void call(Object result)
    {
        dialog.onShareResponse((BaseResponse)result);
    }
}
