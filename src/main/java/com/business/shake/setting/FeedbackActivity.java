/*
 * Shows a feedback form and submits it. onCreate inflates the layout, binds the views and changes
 * the title when the isShare extra is true. onClickFeedBack requires non-empty content, shows a
 * loading state and sends the content and phone through netApi. The outcome comes back through
 * FeedbackErrorAction and FeedbackSuccessAction. These call the static deliver methods, which
 * reach the private handlers, and both handlers dismiss the loading state.
 */
package com.business.shake.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import com.business.shake.base.BaseActivity;
import com.business.shake.network.respone.BaseResponse;
import com.leqtech.musicCustomer.R;
import com.melvonex.ToastUtil;

/**
 * 反馈界面的代码
 */

public class FeedbackActivity extends BaseActivity {
    @Bind(R.id.feedback_content)
    EditText mContent;
    @Bind(R.id.feedback_phone)
    EditText mPhone;
    @Bind(R.id.nav_title)
    TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity_layout);
        // Binding must come after setContentView because the views are looked up in the inflated
        // layout; mTitle is null before this line.
        ButterKnife.bind(this);
        // ShareDialog.onClickFeedBack passes isShare as true; a missing extra defaults to false
        // and leaves the title unchanged.
        if (getIntent().getBooleanExtra("isShare", false))
            mTitle.setText("建议举报");
    }

    @OnClick(R.id.nav_left)
    public void onClickLeft() {
        finish();
    }

    @OnClick(R.id.feedback_button)
    public void onClickFeedBack() {
        // The phone may be empty; only the content is checked before sending.
        String phone = mPhone.getText().toString();
        String content = mContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(this, "请输入反馈内容");
        } else {
            showLoading();
            // The request is kept in compositeSubscription. Errors end in onNetworkError and results end
            // in onFeedbackResult.
            compositeSubscription.add(netApi.addFeedback(content, phone)
                    .doOnError(FeedbackErrorAction.create(this))
                    .onErrorResumeNext(Observable.empty())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(FeedbackSuccessAction.create(this)));
        }
    }

    private void onNetworkError(Throwable error) {
        dismissLoading();
        ToastUtil.show(this, "网络异常");
    }

    private void onFeedbackResult(BaseResponse response) {
        dismissLoading();
        // A null response counts as a failure, as does one whose isSuccess is false; only a
        // success closes the screen.
        if (!(response != null && response.isSuccess())) {
            showResponseMessage(response, "网络异常");
        } else {
            showSuccessMessage(response, "反馈成功");
            finish();
        }
    }

    // Entry points for the callback classes, which cannot reach the private handlers directly
    static void deliverFeedbackResult(FeedbackActivity activity, BaseResponse response) {
        activity.onFeedbackResult(response);
    }

    static void deliverNetworkError(FeedbackActivity activity, Throwable error) {
        activity.onNetworkError(error);
    }
}
