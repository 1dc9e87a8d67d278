/*
 * Lists order answers. Each row shows the poster (users), the taker (getusers), the order text,
 * and either a play control for a recorded answer or a button to record one. bindViewHolder hands
 * each AnswerMode to bindAnswer, which rewrites every view so a recycled row shows no stale data.
 * Playback uses the shared AudioPlayer singleton keyed by "answer" plus the id; holders register
 * as progress listeners and redraw the speaker icon in updateAnimation. An answer not yet bought
 * is bought first through the activity's network API. Errors go to showError through
 * OrderErrorCallback, and results are delivered on the main thread to HolderResponseCallback.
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
import com.business.shake.ui.HandleRecorderActivity;
import com.business.shake.user.UserManager;
import com.business.shake.util.ImageLoader;
import com.business.shake.util.TextFormatter;
import com.leqtech.musicCustomer.R;
import com.melvonex.ToastUtil;
import com.melvonex.adapter.BaseItemAdapter;
import com.melvonex.adapter.BaseItemHolder;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class OrderMyAdapter extends BaseItemAdapter<AnswerMode, OrderMyAdapter.ViewHolder> {
    /**
     * The purchase and loading paths cast this to BaseActivity, so the adapter needs a
     * BaseActivity whenever an unbought answer can be tapped.
     */
    private Activity activity;

    public OrderMyAdapter(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public ViewHolder createViewHolder(int viewType, ViewGroup parent) {
        return new ViewHolder(activity);
    }

    @Override
    public void bindViewHolder(OrderMyAdapter.ViewHolder holder, int position) {
        holder.bindAnswer(position, items.get(position));
    }

    /**
     * Not static, so its handlers can use the adapter's activity and call the adapter's
     * notifyDataSetChanged.
     */
    public class ViewHolder extends BaseItemHolder implements PlayController.ProgressListener,
            ShareDialogBuilder.ShareCallback {

        @Bind(R.id.user_head)
        ImageView mUserHead;
        @Bind(R.id.user_title)
        TextView mUserTitle;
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
        View mItemVIP;//投稿者 是否是vip
        @Bind(R.id.item_vip_1)
        View mItemVIP1;//接单者 是否是vip

        @Bind(R.id.user_type)
        TextView mUserType;

        /**
         * Set on every bindAnswer; click handlers and player callbacks read it, so a recycled
         * holder always acts on the item it last showed.
         */
        AnswerMode answer;

        public ViewHolder(Context context) {
            super(context);
            ButterKnife.bind(this, rootView);
        }

        public void bindAnswer(int position, AnswerMode answer) {
            this.answer = answer;
            // Runs first so the icon matches the new answer's id. For a recycled holder it also
            // drops the listener registration left from the previous answer, unless the new answer
            // is the current one and still playing or loading.
            updateAnimation();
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
            //接单信息
            mItemGetUser.setVisibility(View.VISIBLE);
            // Both groups are forced visible on every bind, so no hidden state survives recycling.
            mItemBottomGroup.setVisibility(View.VISIBLE);
            if (answer.getusers != null) {
                ImageLoader.loadDefaultImage(mUserHead1, TextFormatter.userImageUrl(answer.getusers.headpic));
                mUserTitle1.setText(answer.getusers.username);
                mUserType1.setText(answer.getusers.types_id);
            } else {
                ImageLoader.loadDefaultImage(mUserHead1, "");
                mUserTitle1.setText("匿名");
                mUserType1.setText("");
            }
            // A null ovoices means nothing is recorded yet: the record button shows and the play
            // group hides. Otherwise the play group shows the play count and the recording length
            // formatted by formatSecondsString.
            if (answer.ovoices == null) {
                mAnswerEd.setVisibility(View.GONE);
                mAnswerIng.setVisibility(View.VISIBLE);
            } else {
                mAnswerEd.setVisibility(View.VISIBLE);
                mAnswerIng.setVisibility(View.GONE);
                mEvaluateListen.setText(String.format("收听  %s", answer.ovoices.playcount));
                mEvaluateTime.setText(TextFormatter.formatSecondsString(answer.ovoices.length));
            }
            // The contributed label needs both a logged-in user and isshare; a logged-out user
            // sees the plain label even when isshare is true.
            if (UserManager.getInstance().isLoggedIn() && this.answer.isshare) {
                mShareText.setText("已贡献");
            } else {
                mShareText.setText("贡献");
            }
            // The value line depends on VIP status. VIPs get the 声价 prefix, others the 财力值 prefix,
            // each followed by formatCountWithUnit of money and NB. An empty money string hides
            // the line with INVISIBLE, which keeps its space in the layout. Example: a non-VIP
            // with money "1200" shows 财力值, then the formatted count, then NB.
            if (answer.users != null) {
                if (answer.users.isVIP()) {
                    if (TextUtils.isEmpty(answer.users.money)) {
                        mItemVoiceValue.setVisibility(View.INVISIBLE);
                    } else {
                        mItemVoiceValue.setText(String.format("声价%sNB", TextFormatter.formatCountWithUnit(answer.users.money)));
                        mItemVoiceValue.setVisibility(View.VISIBLE);
                    }
                    mItemVIP.setVisibility(View.VISIBLE);
                } else {
                    if (TextUtils.isEmpty(answer.users.money)) {
                        mItemVoiceValue.setVisibility(View.INVISIBLE);
                    } else {
                        mItemVoiceValue.setText(String.format("财力值%sNB", TextFormatter.formatCountWithUnit(answer.users.money)));
                        mItemVoiceValue.setVisibility(View.VISIBLE);
                    }
                    mItemVIP.setVisibility(View.INVISIBLE);
                }
            } else {
                mItemVoiceValue.setVisibility(View.INVISIBLE);
                mItemVIP.setVisibility(View.INVISIBLE);
            }
            // The same rules as for the poster, applied to the taker's mItemVoiceValue1 and
            // mItemVIP1.
            if (answer.getusers != null) {
                if (answer.getusers.isVIP()) {
                    if (TextUtils.isEmpty(answer.getusers.money)) {
                        mItemVoiceValue1.setVisibility(View.INVISIBLE);
                    } else {
                        mItemVoiceValue1.setText(String.format("声价%sNB", TextFormatter.formatCountWithUnit(answer.getusers.money)));
                        mItemVoiceValue1.setVisibility(View.VISIBLE);
                    }
                    mItemVIP1.setVisibility(View.VISIBLE);
                } else {
                    if (TextUtils.isEmpty(answer.getusers.money)) {
                        mItemVoiceValue1.setVisibility(View.INVISIBLE);
                    } else {
                        mItemVoiceValue1.setText(String.format("财力值%sNB", TextFormatter.formatCountWithUnit(answer.getusers.money)));
                        mItemVoiceValue1.setVisibility(View.VISIBLE);
                    }
                    mItemVIP1.setVisibility(View.INVISIBLE);
                }
            } else {
                mItemVoiceValue1.setVisibility(View.INVISIBLE);
                mItemVIP1.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Chooses the speaker icon from the shared player's state. The animated drawable shows
         * only while this answer is the current voice and playing; otherwise the static icon
         * shows. The holder stays registered only while its answer is current and playing or
         * loading, so onProgress keeps calling back here until playback stops.
         */
        private void updateAnimation() {
            if (AudioPlayer.getInstance().isCurrent("answer" + answer.id)) {
                AudioPlayer.getInstance().addListener(this);
                if (AudioPlayer.getInstance().isPlaying()) {
                    mAnimationView.setImageResource(R.drawable.play_anim);
                    final Drawable drawable = mAnimationView.getDrawable();
                    if (drawable != null && drawable instanceof AnimationDrawable) {
                        // Posted to the root view's queue because an AnimationDrawable started
                        // during binding, before the view is attached, may not run.
                        rootView.post(new Runnable() {
                            @Override
                            public void run() {
                                ((AnimationDrawable) drawable).start();
                            }
                        });
                    }
                } else if (AudioPlayer.getInstance().isLoading()) {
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

        /**
         * Uses users_id stored on the answer itself, so it still opens the poster's profile when
         * users is null.
         */
        @OnClick(R.id.user_head)
        public void onClickUserHead() {
            if (answer != null) {
                activity.startActivity(new Intent(activity, MineActivity.class).putExtra("id", answer.users_id));
            }
        }

        /**
         * The taker's id comes from getusers, so there is nothing to open without it.
         */
        @OnClick(R.id.user_head_1)
        public void onClickUserHead1() {
            if (answer != null && answer.getusers != null) {
                activity.startActivity(new Intent(activity, MineActivity.class).putExtra("id", answer.getusers.id));
            }
        }

        @OnClick(R.id.answer_ed)
        public void onClickEval() {
            // Plays at once when the answer is already bought or was posted by the logged-in user.
            // Otherwise the purchase request shows loading, sends errors to showError, and then
            // swaps them for an empty stream, so the subscriber never sees an error. It is
            // observed on the main thread and added to the activity's composite subscription.
            if (answer.isBuy || UserManager.getInstance().isCurrentUser(answer.users_id)) {
                AudioPlayer.getInstance().addListener(this);
                // Uses the same "answer" plus id key that updateAnimation checks, so this row
                // recognises itself as current. The listener is added before play so the first
                // progress callbacks reach this holder.
                AudioPlayer.getInstance().setCurrentVoice("answer" + answer.id);
                AudioPlayer.getInstance().setDataSource(TextFormatter.ossMediaUrl(answer.ovoices.voiceurl));
                AudioPlayer.getInstance().play();
            } else {
                // not bought yet: buy the answer first, then play it
                ((BaseActivity) activity).showLoading();
                ((BaseActivity) activity).getCompositeSubscription().add(
                        ((BaseActivity) activity).getNetApi()
                                .listenAnswer(answer.id)
                                .doOnError(OrderErrorCallback.of(this))
                                .onErrorResumeNext(Observable.empty())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(HolderResponseCallback.create(this)));
            }
        }

        /**
         * Called when the purchase request fails. It only closes the loading indicator and shows
         * no message, because the stream then completes empty.
         */
        void showError(Throwable error) {
            ((BaseActivity) activity).dismissLoading();
        }

        /**
         * Closes the loading indicator first in every case. A null or unsuccessful response shows
         * the server message, with 网络异常 as the fallback text.
         */
        void handleResponse(BaseResponse response) {
            ((BaseActivity) activity).dismissLoading();
            if (response != null && response.isSuccess()) {
                // Stored on the item rather than the holder, so later taps on this answer skip the
                // purchase even after the row is recycled.
                answer.isBuy = true;
                AudioPlayer.getInstance().addListener(this);
                AudioPlayer.getInstance().setCurrentVoice("answer" + answer.id);
                AudioPlayer.getInstance().setDataSource(TextFormatter.ossMediaUrl(answer.ovoices.voiceurl));
                AudioPlayer.getInstance().play();
            } else {
                ((BaseActivity) activity).showResponseMessage(response, "网络异常");
            }
        }

        @OnClick(R.id.answer_ing)
        public void onClickOrder() {
            if (answer != null) {
                // Opens the recorder screen, passing 2 and the answer id.
                HandleRecorderActivity.launch(activity, 2, answer.id);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_my_answer_item_layout;
        }

        @OnClick(R.id.share_id)
        public void onClickShare() {
            // A logged-in user who already contributed gets a toast. Anyone else gets the share
            // dialog with the order text, the poster's name (or a fallback subject when there is
            // no poster), the answer id as order content, and this holder as the callback.
            if (UserManager.getInstance().isLoggedIn() && answer.isshare) {
                ToastUtil.show(activity, "已贡献");
            } else {
                ShareDialogBuilder.create()
                        .setText(answer.info)
                        .setSubject(answer.users != null ? answer.users.username : "更多精彩尽在颤抖")
                        .setImageUrl("http://www.baidu.com")
                        .setContentAndType(answer.id, ShareDialogBuilder.TYPE_ORDER)
                        .setCallback(this)
                        .show(activity);
            }
        }

        /**
         * Records the contribution on the item and refreshes the whole list, so bindAnswer shows
         * the contributed label.
         */
        @Override
        public void onShared() {
            answer.isshare = true;
            notifyDataSetChanged();
        }

        /**
         * Any player state change re-derives the icon, which also unregisters the holder once
         * playback is neither playing nor loading.
         */
        @Override
        public void onProgress(int state) {
            updateAnimation();
        }
    }
}
