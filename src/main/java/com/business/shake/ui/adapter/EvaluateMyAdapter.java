/*
 * Shows a list of Comment records, where each row combines the commenting user, the voice being
 * commented on and the comment's own audio. BaseItemAdapter supplies the items and calls
 * createViewHolder and bindViewHolder. Each ViewHolder keeps the Comment it last bound and reuses
 * it for clicks. Playback goes through the AudioPlayer singleton, keyed by "comment" plus the
 * comment id, and a holder listens for progress only while its comment is the current one. A
 * successful share through ShareDialogBuilder marks the Comment as shared and redraws the list.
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

public class EvaluateMyAdapter extends BaseItemAdapter<Comment, EvaluateMyAdapter.ViewHolder> {
    private Activity activity;

    public EvaluateMyAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolder createViewHolder(int layoutId, ViewGroup parent) {
        // layoutId and parent are not used here; the holder is built from the activity alone.
        return new ViewHolder(activity);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        holder.bindComment(items.get(position));
    }

    public class ViewHolder extends BaseItemHolder<Comment> implements PlayController.ProgressListener, ShareDialogBuilder.ShareCallback {
        private Comment comment;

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

        public ViewHolder(Context context) {
            super(context);
            ButterKnife.bind(this, rootView);
        }

        /**
         * When users or voices is null, the matching views are cleared or hidden, so a recycled
         * row keeps no text or image from its earlier comment for those fields.
         */
        public void bindComment(Comment comment) {
            this.comment = comment;

            if (this.comment.users != null) {
                ImageLoader.loadDefaultImage(mUserHead, TextFormatter.userImageUrl(this.comment.users.headpic));
                mUserTitle.setText(this.comment.users.username);
                mUserType.setText(this.comment.users.types_id);
            } else {
                ImageLoader.loadDefaultImage(mUserHead, "");
                mUserTitle.setText("");
                mUserType.setText("");
            }
            // The value label depends on the VIP flag. VIPs get one prefix and the visible badge,
            // others get another prefix and no badge. An empty money string hides the label but
            // keeps its space, as INVISIBLE does.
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
            mMusicTime.setText(this.comment.thedate);
            // Shows the username, then three spaces, then types_id, with nothing after the spaces
            // when types_id is empty.
            if (this.comment.getusers != null) {
                mMusicUser.setText(this.comment.getusers.username + "   " + (TextUtils.isEmpty(this.comment.getusers.types_id) ? "" : this.comment.getusers.types_id));
            } else {
                mMusicUser.setText("");
            }
            if (this.comment.voices != null) {
                ImageLoader.loadPlaceholderImage(mMusicIcon, TextFormatter.voiceUrl(this.comment.voices.pic));
                mMusicCare.setText(this.comment.voices.agree);
                mMusicListen.setText(this.comment.voices.playcount);
                mMusicTitle.setText(this.comment.voices.title);
            } else {
                ImageLoader.loadPlaceholderImage(mMusicIcon, "");
                mMusicCare.setText("");
                mMusicListen.setText("");
                mMusicTitle.setText("");
            }
            // tapcount is shown as it is, while length is turned into a time text by
            // formatSecondsString.
            mEvaluateListen.setText(String.format("收听  %s", this.comment.tapcount));
            mEvaluateTime.setText(TextFormatter.formatSecondsString(this.comment.length));
            // The shared label appears only when a user is logged in, so a logged-out viewer sees
            // the unshared text even when isshare is true.
            if (UserManager.getInstance().isLoggedIn() && this.comment.isshare) {
                mShareText.setText("已贡献");
            } else {
                mShareText.setText("贡献");
            }
            // Runs last so the play icon and the listener match the player's state for this
            // comment, which matters when a recycled row now holds a different comment.
            refreshPlayIcon();
        }

        @OnClick(R.id.user_head)
        public void onClickUserHead() {
            // Opens MineActivity for the comment's author and passes users_id under the "id"
            // extra.
            if (EvaluateMyAdapter.this.items != null) {
                activity.startActivity(new Intent(activity, MineActivity.class).putExtra("id", comment.users_id));
            }
        }

        private void refreshPlayIcon() {
            // The tag, "comment" plus the id, must match the one set in onClickEval. The current
            // row stays registered while playing or loading, so later state changes reach
            // onProgress. When playback stops, or another voice becomes current, the row
            // unregisters, so rows that lost playback stop receiving callbacks.
            if (AudioPlayer.getInstance().isCurrent("comment" + comment.id)) {
                AudioPlayer.getInstance().addListener(this);
                if (AudioPlayer.getInstance().isPlaying()) {
                    mAnimationView.setImageResource(R.drawable.play_anim);
                    final Drawable drawable = mAnimationView.getDrawable();
                    if (drawable != null && drawable instanceof AnimationDrawable) {
                        // The start is posted to the view's queue, so the animation begins after
                        // the new drawable is in place rather than during this bind.
                        rootView.post(new Runnable() {
                            @Override
                            public void run() {
                                ((AnimationDrawable) drawable).start();
                            }
                        });
                    }
                } else {
                    if (AudioPlayer.getInstance().isLoading()) {
                        mAnimationView.setImageResource(R.mipmap.icon_voice_white);
                    } else {
                        AudioPlayer.getInstance().removeListener(this);
                        mAnimationView.setImageResource(R.mipmap.icon_voice_white);
                    }
                }
            } else {
                AudioPlayer.getInstance().removeListener(this);
                mAnimationView.setImageResource(R.mipmap.icon_voice_white);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.evaluate_item_layout;
        }

        @OnClick(R.id.eval_button)
        public void onClickEval() {
            // Registers before setting the tag and starting, so the first state change caused by
            // play already triggers onProgress for this row.
            AudioPlayer.getInstance().addListener(this).setCurrentVoice("comment" + comment.id).setDataSource(TextFormatter.ossUrl(comment.voiceurl)).play();
        }

        @OnClick(R.id.share_id)
        public void onClickShare() {
            // Follows the same rule as the label in bindComment: a logged-in user whose comment is
            // already shared only gets a toast.
            if (UserManager.getInstance().isLoggedIn() && comment.isshare) {
                ToastUtil.show(activity, "已贡献");
            } else {
                // Builds the share from the comment text, the author's name or a fallback subject,
                // the voice picture as thumbnail, and the comment id under TYPE_COMMENT, with this
                // holder as the callback.
                ShareDialogBuilder.create()
                        .setText(comment.info)
                        .setSubject(comment.users != null ? comment.users.username : "更多精彩尽在颤抖")
                        .setImageUrl("http://www.baidu.com")
                        .setThumbUrl(
                                TextFormatter.voiceUrl(
                                        comment.voices != null ? comment.voices.pic : null))
                        .setContentAndType(comment.id, ShareDialogBuilder.TYPE_COMMENT)
                        .setCallback(this)
                        .show(activity);
            }
        }

        @Override
        public void onShared() {
            // Marks the bound Comment itself as shared, then redraws the whole list so bindComment
            // shows the shared label for it.
            comment.isshare = true;
            notifyDataSetChanged();
        }

        @Override
        public void onProgress(int state) {
            // Each state change re-checks the icon. This also detaches the listener once the
            // player stops or moves to another tag.
            refreshPlayIcon();
        }
    }
}
