/*
 * Lists a user's orders as rows: one header row at position 0 followed by one row per entry in
 * userInfo.orders. Each row shows the order's asker (users) and responder (getusers), their VIP
 * badge and value label, and the order text. When a voice reply is present it also shows the
 * responder block and the reply's play count and length. Playback goes through the shared
 * AudioPlayer, keyed by "answer" plus the answer id, and holders register as progress listeners so
 * updateVoiceIcon can switch the play icon. An answer that is neither bought nor the current
 * user's own is first requested from the network through listenAnswer before it plays. setUserInfo
 * supplies the rows, and setRootView must have been called before a share completes.
 */
package com.business.shake.detail.adapter;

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
import com.business.shake.network.model.UserInfo;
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

public class UserAnswerAdapter extends BaseItemAdapter<AnswerMode, UserAnswerAdapter.ViewHolder> {

    /**
     * The adapter refreshed by onShared; it is the one given to setRootView, not this adapter.
     */
    private UserDetailAdapter parentAdapter;

    public void setRootView(UserDetailAdapter rootView) {
        this.parentAdapter = rootView;
    }


    /**
     * Used to build holders and start screens, and cast to BaseActivity for the loading indicator
     * and the network API, so the paid-listen path requires a BaseActivity here.
     */
    private Activity activity;

    public UserAnswerAdapter(Activity activity) {
        this.activity = activity;
    }


    public ViewHolder createViewHolder(int type, ViewGroup parent) {
        // View type 0 is the header, which getItemViewType returns only for position 0.
        if (type == 0) {
            return new HeaderViewHolder(activity);
        }
        return new ViewHolder(activity);
    }

    /**
     * Source of all rows; while it or its orders list is null, getCount reports no rows at all.
     */
    private UserInfo userInfo;

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }


    public void bindViewHolder(ViewHolder holder, int position) {
        // Rows are shifted by one for the header: position 3 binds orders.get(2), and position 0
        // passes null, which the header holder ignores.
        holder.bindAnswer(position > 0 ? userInfo.orders.get(position - 1) : null);
    }

    // one extra row for the header when there are orders
    @Override
    public int getCount() {
        // For example, 4 orders give 5 rows (the header plus 4), while null or empty orders give 0
        // rows, so the header is not shown on its own.
        int count = userInfo == null || userInfo.orders == null ? 0 : userInfo.orders.size();
        return count == 0 ? count : count + 1;
    }

    public void onBindHolder(BaseItemHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    /**
     * The int received here is handed to createViewHolder as its type argument, so a value of 0
     * builds a header holder.
     */
    public BaseItemHolder onCreateHolder(int position, ViewGroup parent) {
        return createViewHolder(position, parent);
    }

    /**
     * Reuses ViewHolder but supplies its own layout, so the answer-row fields stay unbound and
     * bindAnswer must not touch them.
     */
    public class HeaderViewHolder extends ViewHolder {

        public HeaderViewHolder(Context context) {
            super(context);
            // The title is set once when the holder is built, because this holder's bindAnswer
            // does nothing.
            TextView mUploadTitle = (TextView) rootView.findViewById(com.leqtech.musicCustomer.R.id.title);
            mUploadTitle.setText("约单");
        }

        @Override
        public void bindAnswer(AnswerMode answer) {

        }

        @Override
        public int getLayoutId() {
            return com.leqtech.musicCustomer.R.layout.uploadmine_info_item_title_layout;
        }
    }

    /**
     * Also acts as the player progress listener and the share callback for the answer it currently
     * shows.
     */
    public class ViewHolder extends BaseItemHolder implements PlayController.ProgressListener, ShareDialogBuilder.ShareCallback {

        @Bind(R.id.user_head)
        ImageView mUserHead;
        @Bind(R.id.user_title)
        TextView mUserTitle;
        @Bind(R.id.user_type)
        TextView mUserType;

        @Bind(R.id.user_head_1)
        ImageView mUserHead1;
        @Bind(R.id.user_title_1)
        TextView mUserTitle1;
        @Bind(R.id.user_type_1)
        TextView mUserType1;


        @Bind(R.id.music_time)
        TextView mUserDate;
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
         * The answer last passed to bindAnswer; it is null before the first bind, which the two
         * avatar click handlers check for.
         */
        AnswerMode answer;

        public ViewHolder(Context context) {
            super(context);
            try {
                ButterKnife.bind(this, rootView);
            } catch (Exception e) {
                // the header layout has none of these views
            }


        }

        /**
         * Requires a non-null answer. The visibility of every optional view is set on each call,
         * so a recycled holder does not keep the badges or labels of its previous answer.
         */
        public void bindAnswer(AnswerMode answer) {
            this.answer = answer;

            // Asker block: a VIP asker shows the badge and the first label format, and a non-VIP
            // asker hides the badge and uses the second format. An empty money value hides the
            // label. INVISIBLE keeps the layout space, so the row height does not change.
            if(answer.users!=null){
                if(answer.users.isVIP()){

                    if (TextUtils.isEmpty(answer.users.money)) {
                        mItemVoiceValue.setVisibility(View.INVISIBLE);
                    } else {
                        mItemVoiceValue.setText(String.format("声价%sNB", TextFormatter.formatCountWithUnit(answer.users.money)));
                        mItemVoiceValue.setVisibility(View.VISIBLE);
                    }
                    mItemVIP.setVisibility(View.VISIBLE);
                }else{
                    if (TextUtils.isEmpty(answer.users.money)) {
                        mItemVoiceValue.setVisibility(View.INVISIBLE);
                    } else {
                        mItemVoiceValue.setText(String.format("财力值%sNB", TextFormatter.formatCountWithUnit(answer.users.money)));
                        mItemVoiceValue.setVisibility(View.VISIBLE);
                    }
                    mItemVIP.setVisibility(View.INVISIBLE);
                }
            }else{
                mItemVoiceValue.setVisibility(View.INVISIBLE);
                mItemVIP.setVisibility(View.INVISIBLE);
            }

            // Responder block, following the same rules as the asker block but using getusers and
            // the views suffixed 1.
            if(answer.getusers!=null){
                if(answer.getusers.isVIP()){

                    if (TextUtils.isEmpty(answer.getusers.money)) {
                        mItemVoiceValue1.setVisibility(View.INVISIBLE);
                    } else {
                        mItemVoiceValue1.setText(String.format("声价%sNB", TextFormatter.formatCountWithUnit(answer.getusers.money)));
                        mItemVoiceValue1.setVisibility(View.VISIBLE);
                    }

                    mItemVIP1.setVisibility(View.VISIBLE);
                }else{
                    if (TextUtils.isEmpty(answer.getusers.money)) {
                        mItemVoiceValue1.setVisibility(View.INVISIBLE);
                    } else {
                        mItemVoiceValue1.setText(String.format("财力值%sNB", TextFormatter.formatCountWithUnit(answer.getusers.money)));
                        mItemVoiceValue1.setVisibility(View.VISIBLE);
                    }
                    mItemVIP1.setVisibility(View.INVISIBLE);
                }
            }else{
                mItemVoiceValue1.setVisibility(View.INVISIBLE);
                mItemVIP1.setVisibility(View.INVISIBLE);
            }

            // The icon depends on the player's state for this answer's id, so it has to be
            // recomputed whenever the holder is rebound to a different answer.
            updateVoiceIcon();

            // The contributed label only shows for a logged-in user; otherwise the plain label is
            // shown even if isshare is set.
            if (UserManager.getInstance().isLoggedIn() && this.answer.isshare) {
                mShareText.setText("已贡献");
            } else {
                mShareText.setText("贡献");
            }
            mUserDate.setText(answer.date);

            if(answer.users!=null){
                ImageLoader.loadDefaultImage(mUserHead, TextFormatter.userImageUrl(answer.users.headpic));
                mUserTitle.setText(answer.users.username);
                mUserType.setText(answer.users.types_id);
            }else{
                ImageLoader.loadDefaultImage(mUserHead, "");
                mUserTitle.setText("匿名");
                mUserType.setText("");
            }
            mUserDate1.setText(answer.thedate);
            mOrderContent.setText(answer.info);
            // Without a voice reply, the responder block and the bottom group are collapsed with
            // GONE and their contents are left unset.
            if (answer.ovoices == null) {
                mItemGetUser.setVisibility(View.GONE);
                mItemBottomGroup.setVisibility(View.GONE);
            } else {
                mItemGetUser.setVisibility(View.VISIBLE);
                mItemBottomGroup.setVisibility(View.VISIBLE);

                if(answer.getusers!=null){
                    ImageLoader.loadDefaultImage(mUserHead1, TextFormatter.userImageUrl(answer.getusers.headpic));
                    mUserTitle1.setText(answer.getusers.username);
                    mUserType1.setText(answer.getusers.sign);
                }else{
                    ImageLoader.loadDefaultImage(mUserHead1, "");
                    mUserTitle1.setText("匿名");
                    mUserType1.setText("");
                }
                // ovoices.length goes through formatSecondsString; for example, 75 would be
                // formatted as a 75-second duration.
                mEvaluateListen.setText(String.format("收听  %s", answer.ovoices.playcount));
                mEvaluateTime.setText(TextFormatter.formatSecondsString(answer.ovoices.length));
            }
        }

        @OnClick(R.id.user_head)
        public void onClickUserHead() {
            if(answer!=null){
                // Opens the asker's profile using the order's users_id rather than a field of
                // users, so it still works when users is null.
                activity.startActivity(new Intent(activity, MineActivity.class).putExtra("id", answer.users_id));
            }
        }
        @OnClick(R.id.user_head_1)
        public void onClickUserHead1() {
            if(answer!=null&&answer.getusers!=null){
                activity.startActivity(new Intent(activity, MineActivity.class).putExtra("id", answer.getusers.id));
            }
        }

        @OnClick(R.id.eval_button)
        public void onClickEval() {
            // Plays straight away if the answer is already bought or the asker is the current
            // user; otherwise it asks the server first. The listener is added before play so this
            // holder receives the state changes that update its icon.
            if (answer.isBuy || UserManager.getInstance().isCurrentUser(answer.users_id)) {
                AudioPlayer.getInstance().addListener(this);
                // This key must match the one updateVoiceIcon checks, or the row would never show
                // as playing.
                AudioPlayer.getInstance().setCurrentVoice("answer" + answer.id);
                AudioPlayer.getInstance().setDataSource(TextFormatter.ossMediaUrl(answer.ovoices.voiceurl));
                AudioPlayer.getInstance().play();
            } else {
                ((BaseActivity) activity).showLoading();
                ((BaseActivity) activity).getCompositeSubscription().add(((BaseActivity) activity).getNetApi().listenAnswer(answer.id).doOnError(this::onListenError).onErrorResumeNext(Observable.empty()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onListenResponse));
            }
        }

        /**
         * Only hides the loading indicator; onErrorResumeNext then completes the stream empty, so
         * onListenResponse is not called after an error.
         */
        void onListenError(Throwable throwable) {
            ((BaseActivity) activity).dismissLoading();
        }


        /**
         * Called on the main thread because of observeOn. A null or failed response shows the
         * server message or a fallback network message. On success, isBuy is set so the next tap
         * plays without another request.
         */
        void onListenResponse(BaseResponse response) {
            ((BaseActivity) activity).dismissLoading();
            if (response == null || !response.isSuccess()) {
                ((BaseActivity) activity).showResponseMessage(response, "网络异常");
            } else {
                answer.isBuy = true;
                AudioPlayer.getInstance().addListener(this);
                AudioPlayer.getInstance().setCurrentVoice("answer" + answer.id);
                AudioPlayer.getInstance().setDataSource(TextFormatter.ossMediaUrl(answer.ovoices.voiceurl));
                AudioPlayer.getInstance().play();
            }
        }

        /**
         * Uses three states for the current voice. While playing, it shows the animated drawable
         * and starts it in a post on rootView so the animation begins after the image is set.
         * While loading, it shows the static icon but stays registered so it hears the change to
         * playing. When idle or when another voice is current, it shows the static icon and
         * unregisters.
         */
        private void updateVoiceIcon() {
            if (AudioPlayer.getInstance().isCurrent("answer" + answer.id)) {
                AudioPlayer.getInstance().addListener(this);
                if (AudioPlayer.getInstance().isPlaying()) {
                    mAnimationView.setImageResource(com.leqtech.musicCustomer.R.drawable.play_anim);
                    final Drawable drawable = mAnimationView.getDrawable();
                    if (drawable != null && drawable instanceof AnimationDrawable) {
                        rootView.post(new Runnable() {
                            @Override
                            public void run() {
                                ((AnimationDrawable) drawable).start();
                            }
                        });
                    }
                } else if (!AudioPlayer.getInstance().isLoading()) {
                    AudioPlayer.getInstance().removeListener(this);
                    mAnimationView.setImageResource(com.leqtech.musicCustomer.R.mipmap.icon_voice_white);
                } else {
                    mAnimationView.setImageResource(com.leqtech.musicCustomer.R.mipmap.icon_voice_white);
                }
            } else {
                AudioPlayer.getInstance().removeListener(this);
                mAnimationView.setImageResource(com.leqtech.musicCustomer.R.mipmap.icon_voice_white);
            }
        }


        @Override
        public int getLayoutId() {
            return R.layout.answer_item_layout;
        }


        /**
         * An already-contributed answer for a logged-in user only shows a notice; otherwise a
         * share dialog of type TYPE_ORDER for this answer's id is opened with this holder as the
         * callback.
         */
        @OnClick(R.id.share_id)
        public void onClickShare() {

            if (UserManager.getInstance().isLoggedIn() && this.answer.isshare) {
                ToastUtil.show(activity, "已贡献");
                return;
            }
            ShareDialogBuilder.create()
                    .setText(answer.info)
                    .setSubject(answer.users!=null?answer.users.username:"更多精彩尽在颤抖")
                    .setImageUrl("http://www.baidu.com")
                    .setContentAndType(answer.id, ShareDialogBuilder.TYPE_ORDER)
                    .setCallback(this)
                    .show(activity);
        }

        /**
         * Marks the answer as shared and refreshes the parent adapter so bindAnswer redraws the
         * label; parentAdapter must have been set through setRootView.
         */
        @Override
        public void onShared() {
            answer.isshare = true;
            parentAdapter.notifyDataSetChanged();
        }

        /**
         * The state value is not used; any progress event simply re-reads the player through
         * updateVoiceIcon.
         */
        @Override
        public void onProgress(int state) {
            updateVoiceIcon();
        }
    }
}
