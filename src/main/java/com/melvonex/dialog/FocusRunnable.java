/*
 * Delayed task that, when run, asks its AlertEditDialog to focus the text field and show the soft
 * keyboard; AlertEditDialog posts one through a Handler.
 */
package com.melvonex.dialog;

final class FocusRunnable implements Runnable {

    private final AlertEditDialog dialog;

    private FocusRunnable(AlertEditDialog dialog){
        this.dialog = dialog;
    }

    public static Runnable of(AlertEditDialog dialog){
        return new FocusRunnable(dialog);
    }

    @Override
    public void run() {
        dialog.showKeyboard();
    }

    private static Runnable wrap(AlertEditDialog dialog){
        return new FocusRunnable(dialog);
    }
}
