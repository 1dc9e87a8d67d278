/*
 * Builds and shows a modal alert with an optional title, an optional message and one or more
 * buttons laid out by AlertUiButtonLayout. The constructor inflates the layout, hides the title or
 * message when its text is empty and registers the dialog as the button listener. A button press
 * then dismisses the dialog and passes the button's index to the listener set with setListener2.
 */
package com.melvonex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melvonex.R2;

/**
 * 弹出框
 */
public class AlertDialog2 extends Dialog implements AlertUiButtonLayout.ButtonClickListener {

    private View titleGroup; //标题

    private TextView titleView; //标题文字
    private TextView messageView; //文本框

    private AlertUiButtonLayout buttonLayout;

    /**
     * Receives the index of the pressed button after the dialog has been dismissed; while it is
     * null, a press only closes the dialog.
     */
    private AlertUiButtonLayout.ButtonClickListener listener; //回调

    public AlertDialog2(Context context, boolean cancelable,String title, String message, String... buttons) {
        super(context, R2.Style.alert_ui_dialog_style);
        // The layout comes from getLayoutId rather than a fixed id, so a subclass override can
        // supply another layout as long as it contains the same view ids.
        setContentView(getLayoutId());

        titleGroup = findViewById(R2.Id.title_group);
        titleView = (TextView) findViewById(R2.Id.title);
        messageView = (TextView) findViewById(R2.Id.message);
        buttonLayout = (AlertUiButtonLayout) findViewById(R2.Id.button_layout);

        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);

        titleGroup.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleView.setText(title);

        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE: View.VISIBLE);
        messageView.setText(message);

        buttonLayout.setButton(buttons);
        buttonLayout.setListener(this);

        // Gives the whole dialog a white background with all four corners rounded by 5 dp.
        findViewById(R2.Id.bg).setBackgroundDrawable(buttonLayout.createShape(5,0xFFffffff,true,true,true,true));
    }

    public int getLayoutId(){
        return R2.Layout.alert_ui_dialog_layout;
    }

    /**
     * 打开弹窗
     */
    public static AlertDialog2 show(Context context, boolean  cancelable,String title, String message, String... buttons) {
        AlertDialog2 dialog = new AlertDialog2(context, cancelable,title, message, buttons);
        dialog.show();
        return dialog;
    }

    public void setListener2(AlertUiButtonLayout.ButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onButtonClick(int index) {
        dismiss();
        if(listener != null){
            listener.onButtonClick(index);
        }
    }
}
