package com.business.shake.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.business.shake.network.model.User;
import com.business.shake.network.respone.BaseResponse;
import com.leqtech.musicCustomer.R;
import com.melvonex.ToastUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Asks a user for a custom voice (约单): the question is sent with makeOrder to the user whose id
 * comes under "id".
 */
public class AnswerActivity extends BaseActivity {
    @Bind(R.id.answer_edit)
    EditText mAnswerEdit;

    private String userId;

    /**
     * Only the id travels, so a UserInfo with its lists is never put into the Intent.
     */
    public static void start(Context context, User user) {
        context.startActivity(new Intent(context, AnswerActivity.class).putExtra("id", user.id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.answer_activity_layout);
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra("id");
    }

    @OnClick(R.id.nav_left)
    public void onClickLeft() {
        finish();
    }

    @OnClick(R.id.next)
    public void onClickSubmit() {
        String info = mAnswerEdit.getText().toString();
        // the screens that open this one have already asked for a login and refused one's own page
        if (TextUtils.isEmpty(info)) {
            ToastUtil.show(this, "请输入提问内容");
        } else {
            showLoading();
            compositeSubscription.add(netApi.makeOrder(userId, info)
                    .doOnError(this::onNetworkError)
                    .onErrorResumeNext(Observable.empty())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onOrderResponse));
        }
    }

    private void onNetworkError(Throwable throwable) {
        dismissLoading();
        ToastUtil.show(this, "网络异常");
    }

    private void onOrderResponse(BaseResponse response) {
        dismissLoading();
        if (response != null && response.isSuccess()) {
            showSuccessMessage(response, "提交成功");
            finish();
        } else {
            showResponseMessage(response, "网络异常");
        }
    }
}
