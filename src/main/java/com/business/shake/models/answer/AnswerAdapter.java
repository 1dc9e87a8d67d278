/*
 * Binds answer records into list rows and drives each row's voice playback, paid unlock and
 * sharing. The adapter creates one ViewHolder per row and passes each AnswerMode to bindAnswer.
 * bindAnswer fills two user panels: the first from users, the second from getusers or, failing
 * that, the user given to setUser. Playback goes through the shared AudioPlayer singleton. A row
 * stays registered as a progress listener only while its voice key "answer"+id is current, so each
 * progress event re-runs refreshPlayIcon. Answers not yet bought first call listenAnswer on the
 * network API, and play only after a successful response.
 */
package com.business.shake.models.answer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.business.shake.mine.MineActivity;
import com.business.shake.network.model.AnswerMode;
import com.business.shake.network.model.User;
import com.business.shake.network.respone.BaseResponse;
import com.business.shake.play.AudioPlayer;
import com.business.shake.play.PlayController;
import com.business.shake.share.ShareDialogBuilder;
import com.business.shake.user.UserManager;
import com.business.shake.util.ImageLoader;
import com.business.shake.util.TextFormatter;
import com.leqtech.musicCustomer.R;
import com.melvonex.ToastUtil;
import com.melvonex.adapter.BaseItemAdapter;
import com.melvonex.adapter.BaseItemHolder;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Items come from BaseItemAdapter's items list. The Activity is cast to BaseActivity in
 * onClickEval and in the response handlers, so the paid-listen path needs one.
 */
public class AnswerAdapter extends BaseItemAdapter<AnswerMode, AnswerAdapter.ViewHolder> {
    private Activity activity;
    /**
     * Stands in for the second user panel when an answer carries no getusers.
     */
    private User currentUser;

    /**
     * Calls notifyDataSetChanged so rows already on screen rebind with the new fallback user.
     */
    public void setUser(User currentUser) {
        this.currentUser = currentUser;
        notifyDataSetChanged();
    }

    public AnswerAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * viewType and container are ignored: every row is the same holder type, whose layout comes
     * from getLayoutId.
     */
    @Override public ViewHolder createViewHolder(int viewType, ViewGroup container) {
        return new ViewHolder(activity);
    }

    @Override public void bindViewHolder(ViewHolder holder, int position) {
        holder.bindAnswer(items.get(position));
    }

    public class ViewHolder extends BaseItemHolder implements PlayController.ProgressListener,
            ShareDialogBuilder.ShareCallback {
        /**
         * The answer currently bound. Click handlers and refreshPlayIcon read it, so they rely on
         * bindAnswer having run first.
         */
        AnswerMode answer;
        @Bind(R.id.user_head) ImageView mUserHead;
        @Bind(R.id.user_title) TextView mUserTitle;
        @Bind(R.id.music_time) TextView mUserDate;
        @Bind(R.id.user_type) TextView mUserType;
        @Bind(R.id.user_head_1) ImageView mUserHead1;
        @Bind(R.id.user_title_1) TextView mUserTitle1;
        @Bind(R.id.user_type_1) TextView mUserType1;
        @Bind(R.id.music_time_1) TextView mUserDate1;
        @Bind(R.id.order_content) TextView mOrderContent;
        @Bind(R.id.evaluate_listen) TextView mEvaluateListen;
        @Bind(R.id.evaluate_time) TextView mEvaluateTime;
        @Bind(R.id.item_get_user_group) View mItemGetUser;
        @Bind(R.id.item_bottom_group) View mItemBottomGroup;
        @Bind(R.id.share_id_text) TextView mShareText;
        @Bind(R.id.animation_view) ImageView mAnimationView;
        @Bind(R.id.item_voice_value) TextView mItemVoiceValue;
        @Bind(R.id.item_voice_value_1) TextView mItemVoiceValue1;
        @Bind(R.id.item_vip) View mItemVIP;
        @Bind(R.id.item_vip_1) View mItemVIP1;

        public ViewHolder(Context context) {
            super(context);
            // Binding the annotated views and click handlers to rootView happens here, before any
            // bindAnswer call touches them.
            ButterKnife.bind(this, rootView);
        }

        public void bindAnswer(AnswerMode answer) {
            this.answer = answer;

            //金钱
            if (answer.users != null) {
                // VIP users show the money value with the 声价 label and the VIP badge; other users
                // show the 财力值 label with the badge hidden. An empty money string hides the value
                // with INVISIBLE, which keeps its layout space.
                if (answer.users.isVIP()) {
                    if (TextUtils.isEmpty(answer.users.money)) {
                        mItemVoiceValue.setVisibility(View.INVISIBLE);
                    } else {
                        mItemVoiceValue.setText(String.format("声价%sNB",
                                TextFormatter.formatCountWithUnit(answer.users.money)));
                        mItemVoiceValue.setVisibility(View.VISIBLE);
                    }
                    mItemVIP.setVisibility(View.VISIBLE);
                } else {
                    if (TextUtils.isEmpty(answer.users.money)) {
                        mItemVoiceValue.setVisibility(View.INVISIBLE);
                    } else {
                        mItemVoiceValue.setText(String.format("财力值%sNB",
                                TextFormatter.formatCountWithUnit(answer.users.money)));
                        mItemVoiceValue.setVisibility(View.VISIBLE);
                    }
                    mItemVIP.setVisibility(View.INVISIBLE);
                }
            } else {
                mItemVoiceValue.setVisibility(View.INVISIBLE);
                mItemVIP.setVisibility(View.INVISIBLE);
            }
            // Same rules for the second panel. A null getusers falls back to currentUser, and if
            // both are null the value and badge are hidden.
            User user = answer.getusers == null ? currentUser : answer.getusers;
            if(user != null){
                if (user.isVIP()) {
                    if (TextUtils.isEmpty(user.money)) {
                        mItemVoiceValue1.setVisibility(View.INVISIBLE);
                    } else {
                        mItemVoiceValue1.setText(String.format("声价%sNB",
                                TextFormatter.formatCountWithUnit(user.money)));
                        mItemVoiceValue1.setVisibility(View.VISIBLE);
                    }
                    mItemVIP1.setVisibility(View.VISIBLE);
                } else {
                    if (TextUtils.isEmpty(user.money)) {
                        mItemVoiceValue1.setVisibility(View.INVISIBLE);
                    } else {
                        mItemVoiceValue1.setText(String.format("财力值%sNB",
                                TextFormatter.formatCountWithUnit(user.money)));
                        mItemVoiceValue1.setVisibility(View.VISIBLE);
                    }
                    mItemVIP1.setVisibility(View.INVISIBLE);
                }
            }else{
                mItemVoiceValue1.setVisibility(View.INVISIBLE);
                mItemVIP1.setVisibility(View.INVISIBLE);
            }

            // Runs on every bind because a recycled holder may now show a different answer than
            // the one it was listening for.
            refreshPlayIcon();
            // The contributed label appears only for a logged-in user; logged-out users see the
            // plain label even when isshare is set.
            if (UserManager.getInstance().isLoggedIn() && this.answer.isshare) {
                mShareText.setText("已贡献");
            } else {
                mShareText.setText("贡献");
            }
            mUserDate.setText(answer.date);
            if (answer.users != null) {
                ImageLoader.loadDefaultImage(mUserHead, TextFormatter.userImageUrl(answer.users.headpic));
                mUserTitle.setText(answer.users.username);
                mUserType.setText(answer.users.types_id);
            } else {
                ImageLoader.loadDefaultImage(mUserHead, "");
                mUserTitle.setText("匿名");
                mUserType.setText("");
            }
            mUserDate1.setText(answer.thedate);
            mOrderContent.setText(answer.info);
            // With no ovoices, the second panel and the listen/duration bar are collapsed with
            // GONE. Otherwise they show the play count and the length formatted from seconds.
            if (answer.ovoices == null) {
                mItemGetUser.setVisibility(View.GONE);
                mItemBottomGroup.setVisibility(View.GONE);
            } else {
                mItemGetUser.setVisibility(View.VISIBLE);
                mItemBottomGroup.setVisibility(View.VISIBLE);
                if (user != null) {
                    ImageLoader.loadDefaultImage(mUserHead1, TextFormatter.userImageUrl(user.headpic));
                    mUserTitle1.setText(user.username);
                    mUserType1.setText(user.types_id);
                } else {
                    ImageLoader.loadDefaultImage(mUserHead1, "");
                    mUserTitle1.setText("匿名");
                    mUserType1.setText("");
                }
                mEvaluateListen.setText(String.format("收听  %s", answer.ovoices.playcount));
                mEvaluateTime.setText(TextFormatter.formatSecondsString(answer.ovoices.length));
            }
        }

        @Override public int getLayoutId() {
            return R.layout.answer_item_layout;
        }

        @OnClick(R.id.user_head)
        public void onClickUserHead() {
            if (answer != null) {
                // Opens the profile screen of the first panel's user by users_id.
                activity.startActivity(new Intent(activity, MineActivity.class).putExtra("id", answer.users_id));
            }
        }

        @OnClick(R.id.user_head_1)
        public void onClickUserHead1() {
            // Resolves the second panel's user the same way bindAnswer does, so the click opens
            // the user who is displayed.
            User user = answer.getusers == null ? currentUser : answer.getusers;
            if (items != null && user != null)
                activity.startActivity(new Intent(activity, MineActivity.class).putExtra("id", user.id));
        }

        @OnClick(R.id.eval_button) public void onClickEval() {
            // Plays at once when the answer is already bought or its users_id is the current user;
            // otherwise the server is asked first.
            if (answer.isBuy || UserManager.getInstance().isCurrentUser(answer.users_id)) {
                // Registering before play lets onProgress update this row. The key must match the
                // one refreshPlayIcon checks.
                AudioPlayer.getInstance().addListener(this);
                AudioPlayer.getInstance().setCurrentVoice("answer" + answer.id);
                AudioPlayer.getInstance().setDataSource(TextFormatter.ossMediaUrl(answer.ovoices.voiceurl));
                AudioPlayer.getInstance().play();
            } else {
                ((BaseActivity) activity).showLoading();
                // Captures the answer now because the holder can be rebound to another item before
                // the response arrives. The handler then unlocks and plays the captured answer.
                final AnswerMode clicked = answer;
                //付费
                ((BaseActivity) activity).getCompositeSubscription()
                        .add(((BaseActivity) activity).getNetApi().listenAnswer(answer.id)
                                .doOnError(throwable -> handleError(throwable))
                                .onErrorResumeNext(Observable.empty())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(response -> handleListenResponse(response, clicked)));
            }
        }

        /**
         * Only dismisses the loading dialog. onErrorResumeNext then completes the stream empty, so
         * handleListenResponse is not called on error.
         */
        private void handleError(Throwable throwable) {
            ((BaseActivity) activity).dismissLoading();
        }

        private void handleListenResponse(BaseResponse response, AnswerMode answer) {
            ((BaseActivity) activity).dismissLoading();
            // On success the answer is marked bought, so later clicks skip the server call. On
            // failure or a null response, the server message or the fallback text is shown.
            if (response != null && response.isSuccess()) {
                answer.isBuy = true;
                AudioPlayer.getInstance().addListener(this);
                AudioPlayer.getInstance().setCurrentVoice("answer" + answer.id);
                AudioPlayer.getInstance().setDataSource(TextFormatter.ossMediaUrl(answer.ovoices.voiceurl));
                AudioPlayer.getInstance().play();
            } else {
                ((BaseActivity) activity).showResponseMessage(response, "网络异常");
            }
        }

        private void refreshPlayIcon() {
            // When this row's voice is current, there are three cases. Playing starts the
            // animation. Loading shows the static icon but keeps the listener, so the later
            // playing event still reaches this row. Otherwise the static icon is shown and the
            // listener removed. A row whose voice is not current also unregisters.
            if (AudioPlayer.getInstance().isCurrent("answer" + answer.id)) {
                AudioPlayer.getInstance().addListener(this);
                if (AudioPlayer.getInstance().isPlaying()) {
                    // play_anim must be set before getDrawable returns the AnimationDrawable.
                    // start is posted to rootView's queue, so it runs after this bind returns.
                    mAnimationView.setImageResource(R.drawable.play_anim);
                    final Drawable drawable = mAnimationView.getDrawable();
                    if (drawable != null && drawable instanceof AnimationDrawable) {
                        rootView.post(new Runnable() {
                            @Override public void run() {
                                ((AnimationDrawable) drawable).start();
                            }
                        });
                    }
                } else if (AudioPlayer.getInstance().isLoading()) {
                    // Setting play_anim first exposes the possibly running AnimationDrawable so it
                    // can be stopped before the static icon replaces it.
                    mAnimationView.setImageResource(R.drawable.play_anim);
                    final Drawable drawable = mAnimationView.getDrawable();
                    if (drawable != null && drawable instanceof AnimationDrawable)
                        ((AnimationDrawable) drawable).stop();
                    mAnimationView.setImageResource(R.mipmap.icon_voice_white);
                } else {
                    mAnimationView.setImageResource(R.drawable.play_anim);
                    final Drawable drawable = mAnimationView.getDrawable();
                    if (drawable != null && drawable instanceof AnimationDrawable)
                        ((AnimationDrawable) drawable).stop();
                    AudioPlayer.getInstance().removeListener(this);
                    mAnimationView.setImageResource(R.mipmap.icon_voice_white);
                }
            } else {
                mAnimationView.setImageResource(R.drawable.play_anim);
                final Drawable drawable = mAnimationView.getDrawable();
                if (drawable != null && drawable instanceof AnimationDrawable)
                    ((AnimationDrawable) drawable).stop();
                AudioPlayer.getInstance().removeListener(this);
                mAnimationView.setImageResource(R.mipmap.icon_voice_white);
            }
        }

        @Override
        public void onProgress(int state) {
            // The icon is re-derived from the player's own state, so the state argument is not
            // used.
            refreshPlayIcon();
        }

        @OnClick(R.id.share_id) public void onClickShare() {
            // Mirrors the label rule in bindAnswer: an answer already contributed by a logged-in
            // user only shows a toast.
            if (UserManager.getInstance().isLoggedIn() && answer.isshare) {
                ToastUtil.show(activity, "已贡献");
            } else {
                // The subject is the first user's name, or a fixed slogan when that user is
                // absent. The answer id with TYPE_ORDER identifies the shared content, and this
                // holder receives onShared.
                ShareDialogBuilder.create()
                        .setText(answer.info)
                        .setSubject(answer.users != null ? answer.users.username : "更多精彩尽在颤抖")
                        .setImageUrl("http://www.baidu.com")
                        .setContentAndType(answer.id, ShareDialogBuilder.TYPE_ORDER)
                        .setCallback(this)
                        .show(activity);
            }
        }

        @Override
        public void onShared() {
            // Marks the answer shared locally and redraws all rows so the label switches to the
            // contributed text.
            answer.isshare = true;
            notifyDataSetChanged();
        }
    }
}
