package com.business.shake.share;

import c.d.c_2;

/**
 * One shared error callback for the share report. It keeps no state.
 */
final class ShareErrorAction implements c_2
{
    private static final ShareErrorAction INSTANCE = new ShareErrorAction();

    private ShareErrorAction()
    {
    }

    public static c_2 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public void call(Object error)
    {
        // A value that is not a Throwable fails the cast.
        ShareDialog.logError((Throwable)error);
    }
}
