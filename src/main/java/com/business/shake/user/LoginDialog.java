/*
 * Shows a full-width, title-less dialog of login choices: phone/message login, a user-info page,
 * and QQ, WeChat and Sina logins. The third-party choices pass the matching SHARE_MEDIA value to
 * the owning BaseActivity's loginWithPlatform and then close the dialog. Click handlers are
 * attached by ButterKnife.bind at the end of the constructor, after the layout is set.
 */
package com.business.shake.user;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.business.shake.login.LoginActivity;
import com.business.shake.ui.AboutActivity;
import com.leqtech.musicCustomer.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class LoginDialog extends Dialog {
    /**
     * Kept as BaseActivity because getContext() only gives a Context, and loginWithPlatform needs
     * the activity.
     */
    private BaseActivity activity;

    public LoginDialog(BaseActivity context) {
        super(context);
        activity = context;
        // The window feature must be requested before setContentView, or Android throws when
        // content already exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.login_dialog_layout);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Width fills the screen and height follows the content, over the transparent background
        // set just above.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        // Must come after setContentView so the ids can be found in the dialog's content.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.message_login)
    public void onClickMessageLogin() {
        getContext().startActivity(new Intent(getContext(), LoginActivity.class));
        dismiss();
    }

    @OnClick(R.id.user_info)
    public void onClickUserInfo() {
        // Unlike the other choices, this one leaves the dialog open underneath the page it starts.
        AboutActivity.start(getContext(), 2);
    }

    @OnClick(R.id.qq_login)
    public void onClickQQLogin() {
        activity.loginWithPlatform(SHARE_MEDIA.QQ);
        dismiss();
    }

    @OnClick(R.id.login_wx)
    public void onClickWXLogin() {
        activity.loginWithPlatform(SHARE_MEDIA.WEIXIN);
        dismiss();
    }

    @OnClick(R.id.login_sina)
    public void onClickWXSina() {
        activity.loginWithPlatform(SHARE_MEDIA.SINA);
        dismiss();
    }
}
