/*
 * Shows a user profile whose id comes from the launching intent's "id" extra. Every onResume
 * reloads it through netApi.userinfo; onUserInfoResult keeps the returned UserInfo, pushes its id,
 * name and avatar URL into the RongIM cache and UserInfoStore, then refreshViews fills the header
 * and list adapter. The question, chat and follow handlers act only once userInfo is loaded and
 * ask for login first; follow sends followOrNot and onFollowResult flips the local isfollow flag
 * on success.
 */
package com.business.shake.mine;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.business.shake.base.CAPP;
import com.business.shake.detail.AnswerActivity;
import com.business.shake.detail.adapter.UserDetailAdapter;
import com.business.shake.network.model.UserInfo;
import com.business.shake.network.respone.BaseResponse;
import com.business.shake.network.respone.UserInfoResponse;
import com.business.shake.rong.userinfo.UserInfoStore;
import com.business.shake.user.UserManager;
import com.business.shake.util.ImageLoader;
import com.business.shake.util.TextFormatter;
import com.leqtech.musicCustomer.R;
import com.melvonex.ToastUtil;

import io.rong.imkit.RongIM;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class MineActivity extends BaseActivity {

    @Bind(R.id.list_view)
    ListView        mListView;
    @Bind(R.id.user_head)
    ImageView       mUserHead;
    @Bind(R.id.user_name)
    TextView        mUserName;
    @Bind(R.id.user_type)
    TextView        mUserType;
    @Bind(R.id.user_info_type)
    TextView        mUserInfoType;
    @Bind(R.id.question)
    View            mQuestion;
    @Bind(R.id.care)
    TextView        mCare;
    @Bind(R.id.nav_right)
    TextView        mRight;
    @Bind(R.id.item_vip)
    View            mVIP;

    UserDetailAdapter adapter;

    UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_layout);
        ButterKnife.bind(this);

        // The adapter must exist before onResume, whose reload ends in refreshViews calling
        // adapter.updateUserInfo.
        adapter = new UserDetailAdapter(this);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the profile, including isfollow, after returning from
        // another screen such as AnswerActivity or a chat.
        loadUserInfo();
    }

    private void loadUserInfo() {
        showLoading();
        // doOnError reports the failure and onErrorResumeNext then completes quietly, so errors
        // never reach onUserInfoResult or the subscriber's error path.
        compositeSubscription.add(
                netApi.userinfo(getIntent().getStringExtra("id"))
                        .doOnError(this::onUserInfoFailure)
                        .onErrorResumeNext(Observable.empty())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onUserInfoResult)
        );
    }

    final void onUserInfoFailure(Throwable throwable) {
        showResponseMessage(null, "网络异常");
        dismissLoading();
    }

    final void onUserInfoResult(UserInfoResponse response) {
        dismissLoading();

        // A missing body or userinfo leaves the previous userInfo and views untouched.
        if (response == null || response.userinfo == null) {
            showResponseMessage(response, "网络异常");
            return;
        }

        userInfo = response.userinfo;

        // The same id, name and avatar URL go to RongIM's cache and to UserInfoStore, built as two
        // separate UserInfo objects.
        RongIM.getInstance().refreshUserInfoCache(
                new io.rong.imlib.model.UserInfo(
                        response.userinfo.id,
                        response.userinfo.username,
                        Uri.parse(TextFormatter.userImageUrl(response.userinfo.headpic))
                )
        );
        UserInfoStore.getInstance(CAPP.getAppContext()).saveUserInfo(
                new io.rong.imlib.model.UserInfo(
                        userInfo.id,
                        userInfo.username,
                        Uri.parse(TextFormatter.userImageUrl(userInfo.headpic))
                )
        );

        refreshViews();
    }

    private void refreshViews() {
        // Guards against filling views before the first successful load.
        if (userInfo == null) {
            return;
        }
        // On the user's own page the question, follow and chat actions are hidden.
        boolean isMine = UserManager.getInstance().isCurrentUser(userInfo.id);
        mQuestion.setVisibility(isMine ? View.GONE : View.VISIBLE);
        mCare.setVisibility(isMine ? View.GONE : View.VISIBLE);
        if (!isMine) {
            mCare.setText(userInfo.isfollow ? "取消关注" : "关注");
        }

        mVIP.setVisibility(userInfo.isVIP() ? View.VISIBLE : View.GONE);

        adapter.updateUserInfo(userInfo);

        mUserName.setText(userInfo.username);
        // Missing parts become empty strings but their separators stay: sex "A", province null and
        // city "B" give "A    B" with four spaces.
        String sex = TextUtils.isEmpty(userInfo.sex) ? "" : userInfo.sex;
        String province = TextUtils.isEmpty(userInfo.province) ? "" : userInfo.province;
        String city = TextUtils.isEmpty(userInfo.city) ? "" : userInfo.city;
        mUserType.setText(sex + "  " + province + "  " + city);
        mUserInfoType.setText(userInfo.types_id);
        // INVISIBLE keeps the chat button's space in the nav bar, whereas the question and follow
        // views above are removed with GONE.
        mRight.setVisibility(isMine ? View.INVISIBLE : View.VISIBLE);
        ImageLoader.loadDefaultImage(mUserHead, TextFormatter.userImageUrl(userInfo.headpic));
    }

    @OnClick(R.id.nav_left)
    public void onClickFinish() {
        finish();
    }

    @OnClick(R.id.question)
    public void onClickQuestion() {
        if (userInfo != null) {
            if (UserManager.getInstance().isLoggedIn()) {
                AnswerActivity.start(this, userInfo);
            } else {
                showLoginDialog();
            }
        }
    }

    @OnClick(R.id.nav_right)
    public void onClickIM() {
        if (userInfo != null) {
            if (UserManager.getInstance().isLoggedIn()) {
                // Even with the button shown, chatting with oneself is skipped silently.
                if (!UserManager.getInstance().isCurrentUser(userInfo.id)) {
                    RongIM.getInstance().startPrivateChat(this, userInfo.id ,  userInfo.username);
                }
            } else {
                showLoginDialog();
            }
        }
    }

    @OnClick(R.id.care)
    public void onClickfCare() {
        if (userInfo != null) {
            if (UserManager.getInstance().isLoggedIn()) {
                showLoading();
                // followOrNot takes no desired state, so onFollowResult infers the new state by
                // flipping isfollow.
                compositeSubscription.add(
                        netApi.followOrNot(userInfo.id)
                                .doOnError(this::onNetworkError)
                                .onErrorResumeNext(Observable.empty())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(this::onFollowResult)
                );
            } else {
                showLoginDialog();
            }
        }
    }

    final void onNetworkError(Throwable throwable) {
        showResponseMessage(null, "网络异常");
        dismissLoading();
    }

    final void onFollowResult(BaseResponse baseResponse) {
        dismissLoading();

        if (baseResponse == null || !baseResponse.isSuccess()) {
            showResponseMessage(baseResponse, "网络异常");
            return;
        }

        // The flag is flipped locally instead of reloaded; the next onResume replaces it with the
        // server's value.
        userInfo.isfollow = !userInfo.isfollow;
        mCare.setText(userInfo.isfollow ? "取消关注" : "关注");
        // Prefers the server's success text and falls back to a fixed message when it is empty or
        // null.
        ToastUtil.show(this, TextUtils.isEmpty(baseResponse.success) ? "关注成功" : baseResponse.success);
    }
}
