/*
 * Ties a VoiceDetailMode to a dialog button listener, so that a click passes the mode captured at
 * creation, the dialog and the index of the pressed button on to OrderActivity.startDownload.
 */
package com.business.shake.ui;

import android.content.DialogInterface;

import com.business.shake.network.model.VoiceDetailMode;

final class OrderDialogClickListener implements DialogInterface.OnClickListener {
    private final OrderActivity owner;
    private final VoiceDetailMode mode;

    private OrderDialogClickListener(final OrderActivity owner, final VoiceDetailMode mode) {
        this.owner = owner;
        this.mode = mode;
    }

    public static DialogInterface.OnClickListener create(final OrderActivity owner, final VoiceDetailMode mode) {
        return new OrderDialogClickListener(owner, mode);
    }

    @Override public void onClick(final DialogInterface dialog, final int which) {
        owner.startDownload(mode, dialog, which);
    }
}
