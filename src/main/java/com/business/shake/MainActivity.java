/*
 * Hosts the main screen: a SideslipView with a left panel and a content panel, and a user-info
 * refresh that runs on every resume. onCreate launches QidongActivity, inflates the layouts, asks
 * for RECORD_AUDIO when it is denied and, for a logged-in user, connects RongConnector with the
 * stored token. onResume fetches user info through netApi, and MainResponseHandler and
 * MainErrorHandler route the outcome back into onUserInfoLoaded or onNetworkError. The back key
 * first closes an open side panel and otherwise needs a second press within two seconds to finish.
 */
package com.business.shake;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.business.shake.base.BaseActivity;
import com.business.shake.event.LoginEvent;
import com.business.shake.event.UserInfoEvent;
import com.business.shake.network.respone.UserInfoResponse2;
import com.business.shake.play.AudioPlayer;
import com.business.shake.play.VoicePlayer;
import com.business.shake.rong.RongConnector;
import com.business.shake.rong.RongMode;
import com.business.shake.ui.QidongActivity;
import com.business.shake.user.UserManager;
import com.business.shake.util.MainHelper;
import com.business.shake.util.PermissionChecker;
import com.leqtech.musicCustomer.R;
import com.melvonex.ToastUtil;
import com.melvonex.sideslip.SideslipView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class MainActivity extends BaseActivity {
    private static final int REQUEST_RECORD_AUDIO = 2002;

    @Bind(R.id.sideslip_view) SideslipView mSideslipView;

    /**
     * Time of the last back press that showed the exit toast; 0 means none yet, which the
     * two-second check treats as no earlier press.
     */
    private long lastBackPressTime = 0;

    FrameLayout contentView = null;
    MainHelper helper;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // QidongActivity is started before this activity sets its own layout, and this activity is
        // not finished, so it stays below it in the back stack.
        startActivity(new Intent(this, QidongActivity.class));
        setContentView(R.layout.main_activity_layout);
        ButterKnife.bind(this);

        boolean permissionDenied = new PermissionChecker(this).isPermissionDenied(Manifest.permission.RECORD_AUDIO);
        if (permissionDenied) {
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.RECORD_AUDIO }, REQUEST_RECORD_AUDIO);
        }

        mSideslipView.setLeftView(R.layout.main_activity_left_layout);
        mSideslipView.setContentView(R.layout.main_activity_content_layout);

        contentView = (FrameLayout) findViewById(R.id.view_content);

        helper = new MainHelper(this);

        // Only a logged-in user has a token to connect with, so logged-out starts skip the
        // connection.
        if (UserManager.getInstance().isLoggedIn()) {
            RongConnector.connect(UserManager.getInstance().getRongyunToken().token);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    private boolean allPermissionsGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Also runs right after onCreate, so helper and contentView are already set when it is first
     * used here.
     */
    @Override protected void onResume() {
        super.onResume();
        loadUserInfo();
        helper.updateMessageRed();
        if (VoicePlayer.getInstance().isPlaying()) {
            showSinglePlay(contentView);
        } else {
            hideSinglePlay(contentView);
        }
    }

    @Override protected void onDestroy() {
        // Both player singletons are reset and the voice detail cleared before the base class
        // tears down.
        VoicePlayer.getInstance().reset();
        AudioPlayer.getInstance().reset();
        VoicePlayer.getInstance().setVoiceDetail(null);
        super.onDestroy();
    }

    private void loadUserInfo() {
        // 登陆才能获取
        if (!UserManager.getInstance().isLoggedIn()) {
            return;
        }

        // doOnError runs before observeOn, so onNetworkError is called on the thread that emitted
        // the error; onErrorResumeNext then completes quietly, which keeps the onNext-only
        // subscriber from receiving an error it has no handler for.
        compositeSubscription.add(netApi.userinfo2(UserManager.getInstance().getUser().id)
            .doOnError(MainErrorHandler.create(this))
            .onErrorResumeNext(Observable.empty())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MainResponseHandler.create(this)));
    }

    void onNetworkError(Throwable e) {
        showResponseMessage(null, "网络异常");
    }

    void onUserInfoLoaded(UserInfoResponse2 response) {
        // A null response or a response without userinfo leaves the stored user unchanged and
        // shows the message instead.
        if (response != null && response.userinfo != null) {
            UserManager.getInstance().updateUser(response.userinfo);
            helper.refreshUserInfo();
        } else {
            showResponseMessage(response, "网络异常");
        }
    }

    public void onEventMainThread(UserInfoEvent event) {
        helper.refreshUserInfo();
    }

    public void onEventMainThread(LoginEvent event) {
        helper.refreshUserInfo();
    }

    public void onEventMainThread(RongMode mode) {
        helper.updateMessageRed();
    }

    public void setSideslipVisible(boolean show) {
        mSideslipView.open(show);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean consumed = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mSideslipView.isOpen()) {
                mSideslipView.close(true);
            } else {
            // Example: a press at 10000 ms stores the time and shows the toast; a press at 11500
            // ms gives 1500 < 2000 and finishes; a press at 12500 ms gives 2500 and restarts the
            // window. Math.abs keeps a clock moved backwards from counting as a negative gap.
            boolean pressTwiceIn2sec = lastBackPressTime != 0 && Math.abs(System.currentTimeMillis() - lastBackPressTime) < 2000;
            if (pressTwiceIn2sec) {
                finish();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                ToastUtil.show(this,"再次点击退出程序");
            }
            }
            // Every back press counts as handled, so super.onKeyUp never sees the back key.
            consumed = true;
        } else {
            consumed = super.onKeyUp(keyCode, event);
        }
        return consumed;
    }
}
