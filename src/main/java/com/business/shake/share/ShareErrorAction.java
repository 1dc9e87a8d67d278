/*
 * Stateless error hook for the share report: one shared instance casts each error to Throwable and
 * passes it to ShareDialog.logError.
 */
package com.business.shake.share;

import rx.functions.Action1;

final class ShareErrorAction implements Action1
{
    private static final ShareErrorAction INSTANCE = new ShareErrorAction();

    private ShareErrorAction()
    {
    }

    public static Action1 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public void call(Object error)
    {
        ShareDialog.logError((Throwable)error);
    }
}
