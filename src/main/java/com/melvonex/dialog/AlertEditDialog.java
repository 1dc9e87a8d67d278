/*
 * Shows a dialog with a length-capped editable text field and hands the entered text to an
 * InputListener when button index 1 is pressed. Construction fills the field and uses the
 * empty-input message as its hint. It also schedules the soft keyboard to open half a second later
 * through FocusRunnable. Pressing index 1 rejects empty text unless empty input is allowed, and
 * every dismiss hides the keyboard before closing.
 */
package com.melvonex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melvonex.ViewUtils;
import com.melvonex.R2;

/**
 * 自定义弹出框
 */
public class AlertEditDialog extends Dialog implements AlertUiButtonLayout.ButtonClickListener {

    private View titleGroup; //标题

    private TextView titleView; //标题文字
    private EditText messageView; //文本框

    private AlertUiButtonLayout buttonLayout;

    private InputListener inputListener; //回调

    /**
     * Used both as the field's hint and as the toast text when confirmation is refused because the
     * field is empty.
     */
    private String emptyMessage;
    private boolean allowEmpty; //允许空

    public AlertEditDialog(Context context, boolean cancelable, String title, String message, String emptyMessage, int maxLength, boolean allowEmpty, String... buttons) {
        super(context, R2.Style.alert_ui_dialog_style);
        setContentView(R2.Layout.alert_edit_ui_dialog_layout);

        titleGroup = findViewById(R2.Id.title_group);
        titleView = (TextView) findViewById(R2.Id.title);
        messageView = (EditText) findViewById(R2.Id.message);

        // Replaces any filters on the field with a single length cap; since it is set before
        // setText, the initial message is also cut to maxLength characters.
        messageView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        this.allowEmpty = allowEmpty;

        messageView.setText(message);
        buttonLayout = (AlertUiButtonLayout) findViewById(R2.Id.button_layout);

        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);

        this.emptyMessage = emptyMessage;
        titleGroup.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleView.setText(title);

        messageView.setHint(emptyMessage);

        buttonLayout.setButton(buttons);
        buttonLayout.setListener(this);

        findViewById(R2.Id.bg).setBackgroundDrawable(buttonLayout.createShape(5, 0xFFffffff, true, true, true, true));

        requestInputFocus();
    }

    // 延时弹出键盘
    private void requestInputFocus() {
        final Handler handler = new Handler();
        // The handler is bound to the looper of the constructing thread, so the focus request runs
        // on that thread 500 ms after construction, by which point a dialog shown straight away,
        // as show3 does, is on screen.
        handler.postDelayed(FocusRunnable.of(this), 500);
    }

    /**
     * Package-private so FocusRunnable can call it; it makes the field focusable, focuses it and
     * asks the input method service to show the keyboard for it.
     */
    final void showKeyboard(){
        if(getContext() != null){
            messageView.setFocusable(true);
            messageView.setFocusableInTouchMode(true);
            messageView.requestFocus();
            ((InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(messageView, 0);

        }
    }

    /**
     * 打开弹窗
     */
    public static AlertEditDialog show3(Context context, boolean cancelable,String title, String message, String emptyMessage, int maxLength, boolean allowEmpty) {
        // Button 0 is cancel and button 1 is confirm, which matches the index that onButtonClick
        // checks.
        AlertEditDialog dialog = new AlertEditDialog(context, cancelable, title, message, emptyMessage, maxLength, allowEmpty, "取消","确定");
        dialog.show();
        return dialog;
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    @Override
    public void onButtonClick(int index) {
        // Only index 1 with a listener set is validated and reported; any other press, or index 1
        // with no listener, simply dismisses. Empty text with allowEmpty false shows the toast and
        // returns early, leaving the dialog open for another try.
        if (index == 1 && inputListener != null){
            if (TextUtils.isEmpty(messageView.getText().toString()) && !allowEmpty){
                Toast.makeText(getContext(), emptyMessage, Toast.LENGTH_SHORT).show();
                return;
            }
            inputListener.onInput(messageView.getText().toString());
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        ViewUtils.hideKeyboard(getContext(), messageView);
        super.dismiss();
    }

    /**
     * 输入回调接口
     */
    public static interface InputListener {
        /**
         * 确认输入
         */
        void onInput(String message);
    }
}
