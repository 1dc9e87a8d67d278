/*
 * Shows a list of answers as rows and lets each row play, buy or share the answer's voice clip.
 * bindData copies an AnswerMode's two users, text and voice data into views bound by ButterKnife.
 * updatePlayState then matches the play icon to the shared AudioPlayer, which calls onProgress
 * while the row is registered as a listener. Clicks lead to profile screens, to direct playback,
 * or to a listenAnswer request that buys access before playing. The activity is cast to
 * BaseActivity for loading dialogs, the network API and subscriptions, so it must be one.
 */
package com.business.shake.ui.adapter;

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

public class MyOrderAdapter extends BaseItemAdapter<AnswerMode,MyOrderAdapter.ViewHolder>{
    /**
     * Starts profile screens and, cast to BaseActivity, handles loading, network calls and
     * messages; each holder also receives it as its context.
     */
    private Activity activity;

    public MyOrderAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Every row uses the same layout, so viewType and parent are ignored.
     */
    public ViewHolder createViewHolder(int viewType, ViewGroup parent) {
        return new ViewHolder(activity);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        holder.bindData(position, items.get(position));
    }

    /**
     * ProgressListener lets the player push state changes to the row while it is registered;
     * ShareCallback lets a finished share mark the answer.
     */
    public class ViewHolder extends BaseItemHolder implements PlayController.ProgressListener, ShareDialogBuilder.ShareCallback {
        @Bind(R.id.user_head)
        ImageView mUserHead;
        @Bind(R.id.user_title)
        TextView mUserTitle;
        @Bind(R.id.user_type)
        TextView mUserType;
        @Bind(R.id.music_time)
        TextView mUserDate;
        @Bind(R.id.user_head_1)
        ImageView mUserHead1;
        @Bind(R.id.user_title_1)
        TextView mUserTitle1;
        @Bind(R.id.user_type_1)
        TextView mUserType1;
        @Bind(R.id.music_time_1)
        TextView mUserDate1;
        @Bind(R.id.order_content)
        TextView mOrderContent;
        @Bind(R.id.evaluate_listen)
        TextView mEvaluateListen;
        @Bind(R.id.evaluate_time)
        TextView mEvaluateTime;
        @Bind(R.id.item_get_user_group)
        View mItemGetUser;
        @Bind(R.id.item_bottom_group)
        View mItemBottomGroup;
        @Bind(R.id.answer_ed)
        View mAnswerEd;
        @Bind(R.id.answer_ing)
        View mAnswerIng;
        @Bind(R.id.share_id_text)
        TextView mShareText;
        @Bind(R.id.animation_view)
        ImageView mAnimationView;
        @Bind(R.id.item_voice_value)
        TextView mItemVoiceValue;
        @Bind(R.id.item_voice_value_1)
        TextView mItemVoiceValue1;
        @Bind(R.id.item_vip)
        View mItemVIP;
        @Bind(R.id.item_vip_1)
        View mItemVIP1;

        /**
         * The answer bound last; click handlers and player callbacks all read it, so they act on
         * whatever the row currently shows.
         */
        AnswerMode answer;

        @Override
        public int getLayoutId() {
            return R.layout.my_order_answer_item_layout;
        }

        public ViewHolder(Context context) {
            super(context);
            ButterKnife.bind(this, rootView);
        }

        /**
         * answer must be set before updatePlayState, which builds the player key from answer.id.
         * Each optional part (users, getusers, ovoices) has an else branch that resets its views,
         * so a holder bound again does not show that part from an earlier answer.
         */
        public void bindData(int position, AnswerMode mode) {
            answer = mode;
            updatePlayState();
            mUserDate.setText(mode.date);
            if (mode.users != null) {
                mUserType.setText(mode.users.types_id);
                ImageLoader.loadDefaultImage(mUserHead, TextFormatter.userImageUrl(mode.users.headpic));
                mUserTitle.setText(mode.users.username);
            } else {
                ImageLoader.loadDefaultImage(mUserHead, "");
                mUserTitle.setText("匿名");
                mUserType.setText("");
            }
            mUserDate1.setText(mode.thedate);
            mOrderContent.setText(mode.info);
            // Both groups are made visible on every bind, so no row inherits them hidden.
            mItemGetUser.setVisibility(View.VISIBLE);
            mItemBottomGroup.setVisibility(View.VISIBLE);
            if (mode.getusers != null) {
                ImageLoader.loadDefaultImage(mUserHead1, TextFormatter.userImageUrl(mode.getusers.headpic));
                mUserTitle1.setText(mode.getusers.username);
                mUserType1.setText(mode.getusers.sign);
            } else {
                ImageLoader.loadDefaultImage(mUserHead1, "");
                mUserTitle1.setText("匿名");
                mUserType1.setText("");
            }
            // With no ovoices the row hides mAnswerEd, whose click handler reads ovoices, so
            // playback can only start when voice data exists.
            if (mode.ovoices == null) {
                mAnswerEd.setVisibility(View.GONE);
                mAnswerIng.setVisibility(View.VISIBLE);
            } else {
                mAnswerEd.setVisibility(View.VISIBLE);
                mAnswerIng.setVisibility(View.GONE);
                mEvaluateListen.setText(String.format("收听  %s",mode.ovoices.playcount));
                mEvaluateTime.setText(TextFormatter.formatSecondsString(mode.ovoices.length));
            }
            // The label depends on login as well as isshare, so a logged-out user always sees the
            // share prompt; onClickShare tests the same condition.
            if(UserManager.getInstance().isLoggedIn() && answer.isshare){
                mShareText.setText("已贡献");
            } else {
                mShareText.setText("贡献");
            }

            // VIP and non-VIP users both show money when it is non-empty, with different label
            // prefixes, and only VIP users show the badge. INVISIBLE rather than GONE keeps the
            // layout space. The getusers block below follows the same rules.
            if (mode.users != null) {
                if(mode.users.isVIP()){
                    if(TextUtils.isEmpty(mode.users.money)){
                        mItemVoiceValue.setVisibility(View.INVISIBLE);
                    } else {
                        mItemVoiceValue.setText(String.format("声价%sNB",TextFormatter.formatCountWithUnit(mode.users.money)));
                        mItemVoiceValue.setVisibility(View.VISIBLE);
                    }
                    mItemVIP.setVisibility(View.VISIBLE);
                } else {
                    if(TextUtils.isEmpty(mode.users.money)){
                        mItemVoiceValue.setVisibility(View.INVISIBLE);
                    } else {
                        mItemVoiceValue.setText(String.format("财力值%sNB",TextFormatter.formatCountWithUnit(mode.users.money)));
                        mItemVoiceValue.setVisibility(View.VISIBLE);
                    }
                    mItemVIP.setVisibility(View.INVISIBLE);
                }
            } else {
                mItemVoiceValue.setVisibility(View.INVISIBLE);
                mItemVIP.setVisibility(View.INVISIBLE);
            }

            if (mode.getusers != null) {
                if(mode.getusers.isVIP()){
                    if(TextUtils.isEmpty(mode.getusers.money)){
                        mItemVoiceValue1.setVisibility(View.INVISIBLE);
                    } else {
                        mItemVoiceValue1.setText(String.format("声价%sNB",TextFormatter.formatCountWithUnit(mode.getusers.money)));
                        mItemVoiceValue1.setVisibility(View.VISIBLE);
                    }
                    mItemVIP1.setVisibility(View.VISIBLE);
                } else {
                    if(TextUtils.isEmpty(mode.getusers.money)){
                        mItemVoiceValue1.setVisibility(View.INVISIBLE);
                    } else {
                        mItemVoiceValue1.setText(String.format("财力值%sNB",TextFormatter.formatCountWithUnit(mode.getusers.money)));
                        mItemVoiceValue1.setVisibility(View.VISIBLE);
                    }
                    mItemVIP1.setVisibility(View.INVISIBLE);
                }
            } else {
                mItemVoiceValue1.setVisibility(View.INVISIBLE);
                mItemVIP1.setVisibility(View.INVISIBLE);
            }
        }

        @OnClick(R.id.user_head)
        public void onClickUserHead() {
            // Only answer is null-checked, so users_id is passed even when users was null and the
            // row showed the placeholder.
            if (answer != null) {
                activity.startActivity(new Intent(activity, MineActivity.class)
                        .putExtra("id", answer.users_id));
            }
        }

        @OnClick(R.id.user_head_1)
        public void onClickUserHead1() {
            if (answer != null && answer.getusers != null) {
                activity.startActivity(new Intent(activity, MineActivity.class)
                        .putExtra("id", answer.getusers.id));
            }
        }

        @OnClick(R.id.answer_ed)
        public void onClickEval() {
            // Plays at once when the answer is bought or its users_id is the current user; anyone
            // else goes through the purchase request.
            if (answer.isBuy || UserManager.getInstance().isCurrentUser(answer.users_id)) {
                // The listener is added before play so the row hears the state changes that play
                // triggers.
                AudioPlayer.getInstance().addListener(this);
                // The key must be built the same way as in updatePlayState, or isCurrent will not
                // recognise this row's clip.
                AudioPlayer.getInstance().setCurrentVoice("answer" + answer.id);
                AudioPlayer.getInstance().setDataSource(TextFormatter.ossMediaUrl(answer.ovoices.voiceurl));
                AudioPlayer.getInstance().play();
            } else {
                // Buy the answer first, then play it once the request succeeds
                ((BaseActivity) activity).showLoading();
                ((BaseActivity) activity).getCompositeSubscription().add(((BaseActivity) activity).getNetApi()
                        .listenAnswer(answer.id)
                        .doOnError(this::onListenError)
                        .onErrorResumeNext(Observable.empty())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::handleBuyResponse));
            }
        }

        /**
         * Runs on the main thread. On success isBuy is set so later clicks skip the request, then
         * the clip plays as on the direct path. A null or failed response goes to
         * showResponseMessage with a fixed fallback text.
         */
        void handleBuyResponse(BaseResponse response){
            ((BaseActivity) activity).dismissLoading();
            if(response!=null&&response.isSuccess()){
                answer.isBuy = true;
                AudioPlayer.getInstance().addListener(this);
                AudioPlayer.getInstance().setCurrentVoice("answer" + answer.id);
                AudioPlayer.getInstance().setDataSource(TextFormatter.ossMediaUrl(answer.ovoices.voiceurl));
                AudioPlayer.getInstance().play();
            } else {
                ((BaseActivity) activity).showResponseMessage(response,"网络异常");
            }
        }

        /**
         * Only clears the loading dialog; onErrorResumeNext then ends the stream empty, so
         * handleBuyResponse is not called after an error.
         */
        void onListenError(Throwable e){
            ((BaseActivity) activity).dismissLoading();
        }

        /**
         * The row stays registered only while its clip is current and playing or loading;
         * otherwise it unregisters, so a reused holder stops reacting to another answer's clip.
         */
        private void updatePlayState() {
            if (AudioPlayer.getInstance().isCurrent("answer" + answer.id)) {
                AudioPlayer.getInstance().addListener(this);
                if (AudioPlayer.getInstance().isPlaying()) {
                    mAnimationView.setImageResource(R.drawable.play_anim);
                    final Drawable drawable = mAnimationView.getDrawable();
                    if (drawable != null && drawable instanceof AnimationDrawable) {
                        // start is posted to the root view, so it runs after the current binding
                        // pass has finished.
                        rootView.post(new Runnable() {
                            @Override
                            public void run() {
                                ((AnimationDrawable) drawable).start();
                            }
                        });
                    }
                } else if (AudioPlayer.getInstance().isLoading()) {
                    // While loading, the listener is kept so the switch to playing reaches this
                    // row.
                    mAnimationView.setImageResource(R.mipmap.icon_voice_white);
                } else {
                    AudioPlayer.getInstance().removeListener(this);
                    mAnimationView.setImageResource(R.mipmap.icon_voice_white);
                }
            } else {
                AudioPlayer.getInstance().removeListener(this);
                mAnimationView.setImageResource(R.mipmap.icon_voice_white);
            }

        }

        @Override
        public void onProgress(int state) {
            // state is ignored; the row reads everything again from AudioPlayer.
            updatePlayState();
        }

        @OnClick(R.id.share_id)
        public void onClickShare() {
            // The subject falls back to a fixed text when users is null, and the image URL is
            // fixed.
            if (!(UserManager.getInstance().isLoggedIn() && answer.isshare)) {
                ShareDialogBuilder.create()
                        .setText(answer.info)
                        .setSubject(answer.users != null ? answer.users.username : "更多精彩尽在颤抖")
                        .setImageUrl("http://www.baidu.com")
                        .setContentAndType(answer.id, ShareDialogBuilder.TYPE_ORDER)
                        .setCallback(this).show(activity);
            } else {
                ToastUtil.show(activity, "已贡献");
            }
        }

        @Override
        public void onShared() {
            // Redrawing the whole list makes bindData switch this row's label, and later clicks
            // show the toast instead.
            answer.isshare = true;
            MyOrderAdapter.this.notifyDataSetChanged();
        }

    }
}
