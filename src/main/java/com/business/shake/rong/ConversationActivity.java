/*
 * Shows a chat screen for the user named by the targetId query parameter of the launching intent's
 * data URI, with a button that adds that user to the RongIM blacklist or removes them from it.
 * onCreate sets a provisional title, requests the user's info from the server and asks RongIM for
 * the current blacklist status. The blocked flag, set by applyBlacklistStatus and by each
 * successful blacklist call, decides which call onClickNavRight makes and which label the button
 * shows. The user-info reply comes back through ConversationErrorHandler or
 * ConversationUserInfoHandler to onNetworkError or onUserInfoLoaded.
 */
package com.business.shake.rong;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.business.shake.base.CAPP;
import com.business.shake.network.respone.UserInfoResponse2;
import com.business.shake.rong.userinfo.UserInfoStore;
import com.business.shake.util.TextFormatter;
import com.leqtech.musicCustomer.R;
import com.melvonex.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ConversationActivity extends BaseActivity {

    @Bind(R.id.nav_title)
    TextView mUserNameView;

    @Bind(R.id.nav_right)
    TextView mControllView;

    /**
     * Id of the other user, read once in onCreate and used for the user-info request and every
     * blacklist call.
     */
    String targetId;

    /**
     * True while targetId is taken to be blacklisted; it starts false and changes only on a status
     * reply or a successful add or remove, so a failed call leaves both it and the button text
     * unchanged.
     */
    boolean blocked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation_activity_layout);
        ButterKnife.bind(this);
        // The intent must carry a data URI, since its query parameters are read on the next line
        // without a null check.
        Uri uri = getIntent().getData();
        targetId = uri.getQueryParameter("targetId");
        String title = uri.getQueryParameter("title");
        // Both branches load the user info; the title or placeholder set here lasts only until
        // onUserInfoLoaded sets the server's username.
        if (!TextUtils.isEmpty(title)) {
            mUserNameView.setText(title);
            loadUserInfo(targetId);
        } else {
            mUserNameView.setText("无名");
            loadUserInfo(targetId);
        }

        // Until this reply arrives, blocked stays false; an error reply changes neither the flag
        // nor the button.
        RongIM.getInstance().getBlacklistStatus(targetId, new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                applyBlacklistStatus((RongIMClient.BlacklistStatus) o);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Any status other than IN_BLACK_LIST counts as unblocked and sets the button to offer
     * blocking.
     */
    protected void applyBlacklistStatus(RongIMClient.BlacklistStatus status) {
        if (status == RongIMClient.BlacklistStatus.IN_BLACK_LIST) {
            blocked = true;
            mControllView.setText("取消屏蔽");
        } else {
            blocked = false;
            mControllView.setText("屏蔽");
        }
    }

    @OnClick(R.id.nav_left)
    public void onClickLeft() {
        finish();
    }

    /**
     * Sends one request per click, chosen by blocked; since blocked changes only in onSuccess, a
     * second click before the reply sends the same request again.
     */
    @OnClick(R.id.nav_right)
    public void onClickNavRight() {
        if (!blocked) {
            RongIM.getInstance().addToBlacklist(targetId, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                    ToastUtil.show(ConversationActivity.this, "屏蔽成功");
                    mControllView.setText("取消屏蔽");
                    blocked = true;
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    ToastUtil.show(ConversationActivity.this, "屏蔽失败");
                }
            });
        } else {
            RongIM.getInstance().removeFromBlacklist(targetId, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                    ToastUtil.show(ConversationActivity.this, "取消屏蔽成功");
                    mControllView.setText("屏蔽");
                    blocked = false;
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    ToastUtil.show(ConversationActivity.this, "取消屏蔽失败");
                }
            });
        }
    }

    /**
     * Errors reach ConversationErrorHandler and then resume as an empty Observable, so the
     * subscriber gets no onError; replies are delivered on the main thread because
     * onUserInfoLoaded updates views, and the subscription is held in compositeSubscription.
     */
    private void loadUserInfo(String id) {
        compositeSubscription.add(netApi.userinfo2(id).doOnError(ConversationErrorHandler.create(this)).onErrorResumeNext(Observable.empty())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(ConversationUserInfoHandler.create(this)));
    }

    /**
     * Runs when the user-info request fails: shows the network-error fallback and hides any
     * loading indicator; the stream then completes empty, so onUserInfoLoaded does not run for
     * that request.
     */
    void onNetworkError(Throwable error) {
        showResponseMessage(null, "网络异常");
        dismissLoading();
    }

    /**
     * A null response or null userinfo shows the response's message with the network-error
     * fallback; otherwise the title becomes the username, or the placeholder when it is empty.
     */
    void onUserInfoLoaded(UserInfoResponse2 response) {
        dismissLoading();
        if (response != null && response.userinfo != null) {
            String name = response.userinfo.username;
            if (!TextUtils.isEmpty(name)) {
                mUserNameView.setText(name);
            } else {
                mUserNameView.setText("无名");
            }
            // The same id, name and avatar URI from headpic are saved to UserInfoStore and also
            // pushed into RongIM's user info cache as a second UserInfo built from the same
            // values.
            UserInfo userInfo = new UserInfo(response.userinfo.id, response.userinfo.username, Uri.parse(TextFormatter.userImageUrl(response.userinfo.headpic)));
            UserInfoStore.getInstance(CAPP.getAppContext()).saveUserInfo(userInfo);
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(response.userinfo.id, response.userinfo.username, Uri.parse(TextFormatter.userImageUrl(response.userinfo.headpic))));
        } else {
            showResponseMessage(response, "网络异常");
        }
    }
}
