/*
 * Shows a list of Comment records, one row each, with the commenter, the commented voice, counts,
 * the comment's duration and a share state, and lets each row play the comment's audio or open a
 * share dialog. The adapter only creates holders and passes each position's item to showComment,
 * and all display and click logic lives in ViewHolder. A holder ties itself to the shared
 * AudioPlayer through a key built from the comment id: onClickEval sets that key and starts
 * playback, and updateAnimation compares it on each bind and each progress callback to pick the
 * icon and to add or drop the holder as a listener.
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

import com.business.shake.mine.MineActivity;
import com.business.shake.network.model.Comment;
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

public class MyEvaluateAdapter extends BaseItemAdapter<Comment, MyEvaluateAdapter.ViewHolder> {

    /**
     * Used both to build holders and as the context for the profile screen, toasts and the share
     * dialog.
     */
    private Activity activity;

    public MyEvaluateAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        holder.showComment(items.get(position));
    }

    @Override
    public ViewHolder createViewHolder(int viewType, ViewGroup parent) {
        return new ViewHolder(activity);
    }

    public class ViewHolder extends BaseItemHolder
            implements PlayController.ProgressListener,
            ShareDialogBuilder.ShareCallback {

        @Bind(R.id.user_head)
        ImageView mUserHead;
        @Bind(R.id.user_title)
        TextView mUserTitle;
        @Bind(R.id.user_type)
        TextView mUserType;
        @Bind(R.id.music_time)
        TextView mMusicTime;
        @Bind(R.id.music_icon)
        ImageView mMusicIcon;
        @Bind(R.id.music_title)
        TextView mMusicTitle;
        @Bind(R.id.music_logo)
        TextView mMusicLogo;
        @Bind(R.id.music_user)
        TextView mMusicUser;
        @Bind(R.id.music_care)
        TextView mMusicCare;
        @Bind(R.id.music_listen)
        TextView mMusicListen;
        @Bind(R.id.evaluate_listen)
        TextView mEvaluateListen;
        @Bind(R.id.evaluate_time)
        TextView mEvaluateTime;
        @Bind(R.id.share_id_text)
        TextView mShareText;
        @Bind(R.id.animation_view)
        ImageView mAnimationView;
        @Bind(R.id.item_voice_value)
        TextView mItemVoiceValue;
        @Bind(R.id.item_vip)
        View mItemVIP;

        private Comment comment;

        /**
         * rootView must already hold the inflated row when bind runs, because every lookup is
         * required and a missing id throws.
         */
        public ViewHolder(Context context) {
            super(context);
            ButterKnife.bind(this, rootView);
        }

        /**
         * Fills every bound view on each call, writing empty text or an empty image URL when
         * users, getusers or voices is null, so a recycled row never keeps the previous comment's
         * values. The comment is kept for the click handlers and updateAnimation.
         */
        public void showComment(Comment comment) {
            this.comment = comment;

            //头像
            if(this.comment.users != null){
                ImageLoader.loadDefaultImage(mUserHead, TextFormatter.userImageUrl(this.comment.users.headpic));
                mUserTitle.setText(this.comment.users.username);
                mUserType.setText(this.comment.users.types_id);
            }else{
                ImageLoader.loadDefaultImage(mUserHead, "");
                mUserTitle.setText("");
                mUserType.setText("");
            }

            // The badge shows only for VIP users, and the value label uses one of two prefixes
            // depending on VIP status. When money is empty the label is INVISIBLE rather than
            // GONE, so it keeps its space in the row.
            if (this.comment.users != null) {
                if (this.comment.users.isVIP()) {
                    if (TextUtils.isEmpty(this.comment.users.money)) {
                        mItemVoiceValue.setVisibility(View.INVISIBLE);
                    } else {
                        mItemVoiceValue.setText(String.format("声价%sNB", TextFormatter.formatCountWithUnit(this.comment.users.money)));
                        mItemVoiceValue.setVisibility(View.VISIBLE);
                    }
                    mItemVIP.setVisibility(View.VISIBLE);
                } else {
                    if (TextUtils.isEmpty(this.comment.users.money)) {
                        mItemVoiceValue.setVisibility(View.INVISIBLE);
                    } else {
                        mItemVoiceValue.setText(String.format("财力值%sNB", TextFormatter.formatCountWithUnit(this.comment.users.money)));
                        mItemVoiceValue.setVisibility(View.VISIBLE);
                    }
                    mItemVIP.setVisibility(View.INVISIBLE);
                }
            } else {
                mItemVoiceValue.setVisibility(View.INVISIBLE);
                mItemVIP.setVisibility(View.INVISIBLE);
            }

            //评价时间
            mMusicTime.setText(this.comment.thedate);
            // The type is appended only when it is non-empty. A user with no type still gets the
            // name followed by three spaces.
            if(this.comment.getusers != null){
                mMusicUser.setText(this.comment.getusers.username + "   " + (TextUtils.isEmpty(this.comment.getusers.types_id) ? "" : this.comment.getusers.types_id));
            }else{
                mMusicUser.setText("");
            }

            if(this.comment.voices != null){
                ImageLoader.loadPlaceholderImage(mMusicIcon, TextFormatter.voiceUrl(this.comment.voices.pic));
                //点赞
                mMusicCare.setText(this.comment.voices.agree);
                //收听数
                mMusicListen.setText(this.comment.voices.playcount);
                //专辑标题
                mMusicTitle.setText(this.comment.voices.title);
            }else{
                ImageLoader.loadPlaceholderImage(mMusicIcon, "");
                mMusicCare.setText("");
                mMusicListen.setText("");
                mMusicTitle.setText("");
            }
            //评论听
            mEvaluateListen.setText(String.format("收听  %s", this.comment.tapcount));
            mEvaluateTime.setText(TextFormatter.formatSecondsString(this.comment.length));

            // The shared label needs both a logged-in user and the flag. While logged out, the row
            // shows the unshared text even if isshare is true.
            if(UserManager.getInstance().isLoggedIn() && this.comment.isshare){
                mShareText.setText("已贡献");
            }else{
                mShareText.setText("贡献");
            }
            updateAnimation();
        }

        @OnClick(R.id.user_head)
        public void onClickUserHead() {
            if (MyEvaluateAdapter.this.items != null) {
                activity.startActivity(new Intent(activity, MineActivity.class).putExtra("id", comment.users_id));
            }
        }

        /**
         * Picks the icon from the player state for the key "comment" + id, so id 42 gives
         * "comment42". If that key is current and playing, the holder stays a listener and the
         * animation runs. If it is paused, the holder stays a listener with the static icon. In
         * every other case the holder removes itself, so a recycled holder stops getting callbacks
         * for its old comment.
         */
        private void updateAnimation() {
            if (AudioPlayer.getInstance().isCurrent("comment" + comment.id)) {
                AudioPlayer.getInstance().addListener(this);
                if (AudioPlayer.getInstance().isPlaying()) {
                    mAnimationView.setImageResource(R.drawable.play_anim);
                    final Drawable drawable = mAnimationView.getDrawable();
                    if (drawable != null && drawable instanceof AnimationDrawable) {
                        // The start call is posted to the root view instead of made directly, so
                        // it runs after the current pass, once the drawable is set on the view.
                        rootView.post(new Runnable() {
                            @Override
                            public void run() {
                                ((AnimationDrawable) drawable).start();
                            }
                        });
                    }
                } else if (AudioPlayer.getInstance().isPaused()) {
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

        @OnClick(R.id.eval_button)
        public void onClickEval() {
            // The holder registers before the key is set and playback starts, so it is already
            // listening when state changes begin. The key matches the one updateAnimation checks.
            AudioPlayer.getInstance()
                    .addListener(this)
                    .setCurrentVoice("comment" + comment.id)
                    .setDataSource(TextFormatter.ossUrl(comment.voiceurl))
                    .play();
        }

        @OnClick(R.id.share_id)
        public void onClickShare() {
            // Uses the same rule as the label in showComment, so an already shared comment only
            // gets a toast. Otherwise the dialog opens with the comment text, the commenter name
            // or a fallback subject, and the voice thumbnail, which gets a null pic when voices is
            // null.
            if(UserManager.getInstance().isLoggedIn() && comment.isshare){
                ToastUtil.show(activity, "已贡献");
            }else{
                ShareDialogBuilder.create()
                        .setText(comment.info)
                        .setSubject(comment.users != null ? comment.users.username : "更多精彩尽在颤抖")
                        .setImageUrl("http://www.baidu.com")
                        .setThumbUrl(TextFormatter.voiceUrl(comment.voices != null ? comment.voices.pic : null))
                        .setContentAndType(comment.id, ShareDialogBuilder.TYPE_COMMENT)
                        .setCallback(this)
                        .show(activity);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.evaluate_item_layout;
        }

        @Override
        public void onShared() {
            // Marks the adapter's own item as shared, so the next bind shows the shared label and
            // a second tap only toasts. The refresh call that follows asks for the rows to be
            // drawn again.
            comment.isshare = true;
            notifyDataSetChanged();
        }

        @Override
        public void onProgress(int state) {
            // Every state change refreshes the icon. When playback stops, this call also
            // unregisters the row.
            updateAnimation();
        }
    }
}
