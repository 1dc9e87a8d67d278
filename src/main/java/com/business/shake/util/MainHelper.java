/*
 * Drives MainActivity's top tabs and side menu. The constructor binds views from the activity and
 * then runs init, which creates a FragmentTabManager over content_layout, shows the tab titles,
 * selects tab 0 and fills the side-menu user area from UserManager. TabView selections return
 * through onTabSelected to selectTab, which switches fragments by index. Most menu clicks check
 * UserManager.isLoggedIn: if logged in they start the target screen, otherwise they ask the
 * activity to show its login dialog. refreshUserInfo and updateMessageRed redraw parts of the menu
 * without touching the tabs.
 */
package com.business.shake.util;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.MainActivity;
import com.business.shake.auth.AuthActivity;
import com.business.shake.mine.MineActivity;
import com.business.shake.mine.MineEditActivity;
import com.business.shake.network.model.User;
import com.business.shake.recharge.IncomeActivity;
import com.business.shake.recharge.RechargeActivity;
import com.business.shake.ui.EvaluateActivity;
import com.business.shake.ui.MyOrderActivity;
import com.business.shake.ui.MyVoiceActivity;
import com.business.shake.ui.OrderActivity;
import com.business.shake.ui.SearchActivity;
import com.business.shake.ui.SettingActivity;
import com.business.shake.ui.UploadActivity;
import com.business.shake.user.UserManager;
import com.leqtech.musicCustomer.R;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.melvonex.tab.TabView;
import com.melvonex.tab.TabViewGroup;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainHelper implements TabViewGroup.OnTabSelectedListener {
    /**
     * Static and filled once; this order is the order handed to setTabs, and the index of a title
     * is the index passed to selectTab.
     */
    static List<String> tabTitles = new ArrayList<>();
    static {
        tabTitles.add("推荐");
        tabTitles.add("最新");
        tabTitles.add("发现");
        tabTitles.add("约单");
        tabTitles.add("声评");
        tabTitles.add("关注");
    }

    /**
     * Bound fields are package-private because the binder assigns them directly.
     */
    @Bind(R.id.tab_view) TabView mTabView;

    @Bind(R.id.left_head) ImageView mUserHead;
    @Bind(R.id.left_name) TextView mUserName;
    @Bind(R.id.left_mine) View mEditView;
    @Bind(R.id.auth_view) TextView mAuthView;
    @Bind(R.id.income_text) TextView mIncomeText;
    @Bind(R.id.top_line) View mTopLine;
    @Bind(R.id.left_works) View mLeftWork;
    @Bind(R.id.left_upload) View mUploadView;
    @Bind(R.id.left_answer) View mAnswerView;
    @Bind(R.id.message_red) View mMessageRed;
    @Bind(R.id.item_vip) View mItemVIP;

    /**
     * fragmentPager is null until init runs, and selectTab depends on it.
     */
    private MainActivity activity;
    private FragmentTabManager fragmentPager;

    public MainHelper(MainActivity activity) {
        this.activity = activity;
        // Binding must come before init, which uses mTabView and the side-menu fields.
        ButterKnife.bind(this, this.activity);
        init();
    }

    @Bind({R.id.left_upload,R.id.left_answer,R.id.left_my_order, R.id.left_money, R.id.left_income, R.id.left_auth, R.id.left_im, R.id.left_setting})
    View[] mAnimations;
    /**
     * Each view is first pushed to -2*width, then animated from -width/2 to 20 over 200 ms after a
     * delay of 100*(i+1) ms, then from 20 back to 0 over 60 ms. Example: a width of 300 gives
     * -600, then -150 to 20 and a settle at 0. Widths use int math, so 301 gives -150. A view that
     * has not been laid out has width 0 and only bounces from 0 to 20 and back.
     */
    public void playEntranceAnimation() {
        for (int i=0; i<mAnimations.length; i++){

            AnimatorSet bouncer = new AnimatorSet();

            View view = mAnimations[i];
            ViewHelper.setTranslationX(view, -view.getWidth()*2);

            ObjectAnimator animBounceStart = ObjectAnimator.ofFloat(view, "translationX", -view.getWidth()/2, 20).setDuration(200);
            animBounceStart.setStartDelay(100 * (i+1));

            ObjectAnimator animBounceEnd = ObjectAnimator.ofFloat(view, "translationX", 20, 0).setDuration(60);

            // before() chains the 60 ms settle to begin when the overshoot ends; each view has its
            // own set, started at once.
            bouncer.play(animBounceStart).before(animBounceEnd);

            bouncer.start();
        }
    }

    public void init() {
        // The pager is created before selectTab(0) below, because selectTab calls it.
        fragmentPager = new FragmentTabManager(activity.getSupportFragmentManager(), R.id.content_layout);
        fragmentPager.removeAllFragments();
        // 设置标题
        mTabView.setTabs(tabTitles);
        mTabView.setOnRadioListener(this);
        // 跳转到第一个选项
        selectTab(0);

        User user = UserManager.getInstance().getUser();
        // Requires both a session and a user object. VIP users get the income label and the
        // creator items; everyone else sees the spending label with those items hidden.
        if (UserManager.getInstance().isLoggedIn() && null != user) {
            mUserName.setText(user.username);
            ImageLoader.loadDefaultImage(mUserHead, TextFormatter.userImageUrl(user.headpic));
            mEditView.setVisibility(View.VISIBLE);
            mIncomeText.setText(user.isVIP() ? "收入" : "支出");
            mTopLine.setVisibility(user.isVIP() ? View.VISIBLE : View.GONE);
            mLeftWork.setVisibility(user.isVIP() ? View.VISIBLE : View.GONE);
            mItemVIP.setVisibility(user.isVIP() ? View.VISIBLE : View.GONE);
            mUploadView.setVisibility(user.isVIP() ? View.VISIBLE : View.GONE);
            mAnswerView.setVisibility(user.isVIP() ? View.VISIBLE : View.GONE);
        } else {
            mUserName.setText("点击登陆");
            mEditView.setVisibility(View.GONE);
            mIncomeText.setText("支出");
            mTopLine.setVisibility(View.GONE);
            mLeftWork.setVisibility(View.GONE);
            mItemVIP.setVisibility(View.GONE);
            mUploadView.setVisibility(View.GONE);
            mAnswerView.setVisibility(View.GONE);
        }

        // Computed outside the login branch, so the auth label depends only on whether a user
        // object exists: verified, under review, or apply for verification.
        boolean isUserVip = null != user && user.isVIP();
        boolean isUserVIPIng = null != user && user.isVIPing();
        mAuthView.setText(isUserVip ? "已认证" : isUserVIPIng? "验证中" : "申请认证");
    }

    /**
     * The unread dot follows the "rong_message" flag in SettingsStore, which is false when it was
     * never set.
     */
    public void updateMessageRed() {
        boolean hasMsg = SettingsStore.getInstance().getBoolean("rong_message", false);
        mMessageRed.setVisibility(hasMsg ? View.VISIBLE : View.GONE);
    }

    /**
     * Does the same work as init without rebuilding the tabs. When logged out it also resets the
     * avatar with an empty URL, which init does not do.
     */
    public void refreshUserInfo() {
        User user = UserManager.getInstance().getUser();
        // 设置用户信息
        if (UserManager.getInstance().isLoggedIn() && null != user) {
            mUserName.setText(user.username);
            ImageLoader.loadDefaultImage(mUserHead, TextFormatter.userImageUrl(user.headpic));
            mEditView.setVisibility(View.VISIBLE);
            mIncomeText.setText(user.isVIP() ? "收入" : "支出");
            mTopLine.setVisibility(user.isVIP() ? View.VISIBLE : View.GONE);
            mLeftWork.setVisibility(user.isVIP() ? View.VISIBLE : View.GONE);
            mItemVIP.setVisibility(user.isVIP() ? View.VISIBLE : View.GONE);
            mUploadView.setVisibility(user.isVIP() ? View.VISIBLE : View.GONE);
            mAnswerView.setVisibility(user.isVIP() ? View.VISIBLE : View.GONE);
        } else {
            mUserName.setText("点击登陆");
            mEditView.setVisibility(View.GONE);
            mIncomeText.setText("支出");
            mTopLine.setVisibility(View.GONE);
            mLeftWork.setVisibility(View.GONE);
            mItemVIP.setVisibility(View.GONE);
            mUploadView.setVisibility(View.GONE);
            mAnswerView.setVisibility(View.GONE);
            ImageLoader.loadDefaultImage(mUserHead, "");
        }

        boolean isUserVip = null != user && user.isVIP();
        boolean isUserVIPIng = null != user && user.isVIPing();
        mAuthView.setText(isUserVip ? "已认证" : isUserVIPIng? "验证中" : "申请认证");
    }

    /**
     * Every login-gated handler below falls back to this method.
     */
    private void promptLogin() {
        activity.showLoginDialog();
    }

    /**
     * Same gate as the other handlers: a logged-in user opens the screen, otherwise the login
     * dialog is shown.
     */
    @OnClick(R.id.left_order)
    public void onClickOrder(){
        if (UserManager.getInstance().isLoggedIn()) {
            activity.startActivity(new Intent(activity, OrderActivity.class));
        } else {
            promptLogin();
        }
    }

    @OnClick(R.id.left_works)
    public void onClickWorks(){
        if (UserManager.getInstance().isLoggedIn()) {
            activity.startActivity(new Intent(activity, MyVoiceActivity.class));
        } else {
            promptLogin();
        }
    }

    @OnClick(R.id.left_my_order)
    public void onClickMyOrder(){
        if (UserManager.getInstance().isLoggedIn()) {
            activity.startActivity(new Intent(activity, MyOrderActivity.class));
        } else {
            promptLogin();
        }
    }

    @OnClick(R.id.left_upload)
    public void onClickUpload(){
        if (UserManager.getInstance().isLoggedIn()) {
            activity.startActivity(new Intent(activity, UploadActivity.class));
        } else {
            promptLogin();
        }
    }

    @OnClick(R.id.left_answer)
    public void onClickAnswer(){
        if (UserManager.getInstance().isLoggedIn()) {
            activity.startActivity(new Intent(activity, EvaluateActivity.class));
        } else {
            promptLogin();
        }
    }

    /**
     * Search and settings open without a login check.
     */
    @OnClick(R.id.search)
    public void onClickSearch(){
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }

    @OnClick(R.id.left_money)
    public void onClickMoney() {
        if (UserManager.getInstance().isLoggedIn()) {
            activity.startActivity(new Intent(activity, RechargeActivity.class));
        } else {
            promptLogin();
        }
    }

    @OnClick(R.id.left_income)
    public void onClickIncome() {
        if (UserManager.getInstance().isLoggedIn()) {
            activity.startActivity(new Intent(activity, IncomeActivity.class));
        } else {
            promptLogin();
        }
    }

    /**
     * A verified or pending user's tap does nothing; anyone else goes through the usual login gate
     * to the auth screen.
     */
    @OnClick(R.id.left_auth)
    public void onClickAuth() {
        User user = UserManager.getInstance().getUser();
        if (null != user && (user.isVIP() || user.isVIPing())) {
            // already verified or under review: nothing to do
        } else {
            if (UserManager.getInstance().isLoggedIn()) {
                activity.startActivity(new Intent(activity, AuthActivity.class));
            } else {
                promptLogin();
            }
        }
    }

    /**
     * The profile screen gets the user's id as the "id" extra, so a user object is required as
     * well as a session.
     */
    @OnClick(R.id.left_head)
    public void onClickHead() {
        User user = UserManager.getInstance().getUser();
        if (UserManager.getInstance().isLoggedIn() && null != user) {
            activity.startActivity(new Intent(activity, MineActivity.class).putExtra("id", user.id));
        } else {
            promptLogin();
        }
    }

    @OnClick(R.id.user_group)
    public void onClickMineEdit() {
        if (UserManager.getInstance().isLoggedIn()) {
            activity.startActivity(new Intent(activity, MineEditActivity.class));
        } else {
            promptLogin();
        }
    }

    @OnClick(R.id.left_setting)
    public void onClickSetting() {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    /**
     * Opens the side menu before animating its items in.
     */
    @OnClick(R.id.nav_left)
    public void onClickLeft(){
        activity.setSideslipVisible(true);
        playEntranceAnimation();
    }

    public void selectTab(int what) {
        fragmentPager.switchTo(what);
    }

    /**
     * Logged-in users get RongIM's conversation list, with the private conversation type in the
     * map passed to it.
     */
    @OnClick(R.id.left_im)
    public void onClickIM(){
        if (UserManager.getInstance().isLoggedIn()) {
            Map<String, Boolean> map = new HashMap<>();
            // 会话列表会显示 私聊类型的会话
            map.put(Conversation.ConversationType.PRIVATE.getName(), false);
            RongIM.getInstance().startConversationList(activity, map);
        } else {
            promptLogin();
        }
    }

    /**
     * Called by TabView with the chosen index, which is passed on unchanged to the fragment pager.
     */
    @Override public void onTabSelected(int what) {
        selectTab(what);
    }
}
