/*
 * Shows a list of comment items, each with the commenter, the voice piece it refers to, the
 * comment's own recording length and listen count, and whether it was contributed. bindViewHolder
 * hands the item to bindComment, which fills every view and ends with updateAnimation.
 * updateAnimation keeps the holder registered with the shared AudioPlayer only while that comment
 * is the current track, and every onProgress call reruns it. The same "comment" + id key links
 * onClickEval to that check. A finished share marks the comment and redraws the whole list.
 */
package com.business.shake.models.evaluate;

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

import com.business.shake.detail.VoiceDetailActivity;
import com.business.shake.mine.MineActivity;
import com.business.shake.network.model.Comment;
import com.business.shake.play.AudioPlayer;
import com.business.shake.play.PlayController;
import com.business.shake.share.ShareDialogBuilder;
import com.business.shake.user.UserManager;
import com.business.shake.util.ImageLoader;
import com.business.shake.util.TextFormatter;
import com.leqtech.musicCustomer.R;
import com.melvonex.adapter.BaseItemAdapter;
import com.melvonex.adapter.BaseItemHolder;
import com.melvonex.ToastUtil;

public class EvaluateAdapter extends BaseItemAdapter<Comment, EvaluateAdapter.ViewHolder> {

    /**
     * Used as the inflation context for new rows, as the source of startActivity calls and toasts,
     * and as the host of the share dialog.
     */
    private Activity activity;

    public EvaluateAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolder createViewHolder(int viewType, ViewGroup parent) {
        // viewType is ignored because every row uses the same layout.
        return new ViewHolder(activity);
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.bindComment(items.get(position));
    }

    /**
     * An inner class, so it reads the adapter's activity and items directly.
     */
    public class ViewHolder extends BaseItemHolder implements PlayController.ProgressListener, ShareDialogBuilder.ShareCallback {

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


        /**
         * The item most recently bound to this reused row; all click handlers act on it, not on
         * the item that was first shown here.
         */
        private Comment comment;


        public ViewHolder(Context context) {
            super(context);
            // Binds against rootView, which the base constructor must already have inflated from
            // getLayoutId.
            ButterKnife.bind(this, rootView);
        }

        @Override
        public int getLayoutId() {
            return R.layout.evaluate_item_layout;
        }

        /**
         * Every branch below writes every view, including empty text, so a recycled row never
         * keeps values from its previous comment.
         */
        public void bindComment(Comment comment) {
            this.comment = comment;

            //用户信息
            if (this.comment.users != null) {
                ImageLoader.loadDefaultImage(mUserHead, TextFormatter.userImageUrl(this.comment.users.headpic));
                mUserTitle.setText(this.comment.users.username);
                mUserType.setText(this.comment.users.types_id);
            } else {
                ImageLoader.loadDefaultImage(mUserHead, "");
                mUserTitle.setText("");
                mUserType.setText("");
            }

            // VIP users get the 声价 prefix and non-VIP users the 财力值 prefix, both followed by the
            // formatted money and "NB". An empty money value hides the label with INVISIBLE, which
            // keeps its space in the layout.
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


            //评论信息
            mMusicTime.setText(this.comment.thedate);


            //歌曲来自谁
            if (this.comment.getusers != null) {
                // The username is followed by three spaces and then types_id, or by nothing when
                // types_id is empty.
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
            //收听数
            mEvaluateListen.setText(String.format("收听  %s", this.comment.tapcount) );
            mEvaluateTime.setText(TextFormatter.formatSecondsString(this.comment.length));

            // The contributed label needs both a logged-in user and the comment's isshare flag;
            // onClickShare applies the same rule.
            if (UserManager.getInstance().isLoggedIn() && this.comment.isshare) {
                mShareText.setText("已贡献");
            } else {
                mShareText.setText("贡献");
            }
            // Called last so the play icon reflects the player's state for the comment just bound.
            updateAnimation();
        }

        private void updateAnimation() {
            // Must match the key set in onClickEval, or this row never recognises its own track as
            // current.
            String musicId = "comment" + this.comment.id;
            if (AudioPlayer.getInstance().isCurrent(musicId)) {
                // The listener is kept while this track is playing or loading, and removed in both
                // other branches so a recycled row stops reacting to a track it no longer shows.
                AudioPlayer.getInstance().addListener(this);
                if (AudioPlayer.getInstance().isPlaying()) {
                    mAnimationView.setImageResource(R.drawable.play_anim);
                    final Drawable drawable = mAnimationView.getDrawable();
                    if (drawable != null && drawable instanceof AnimationDrawable) {
                        // Starting the animation is posted to the row's message queue so it runs
                        // after this bind pass; an AnimationDrawable started before its view is
                        // attached may not run.
                        rootView.post(new Runnable() {
                            @Override
                            public void run() {
                                ((AnimationDrawable) drawable).start();
                            }
                        });
                    }
                } else if (AudioPlayer.getInstance().isLoading()) {
                    // While loading the listener is kept, so the later playing state still reaches
                    // this row and switches the icon.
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

        @OnClick(R.id.user_head)
        public void onClickUserHead() {
            // Checks only that the adapter's item list exists; comment itself is not null-checked.
            if (EvaluateAdapter.this.items != null) {
                activity.startActivity(new Intent(activity, MineActivity.class).putExtra("id", comment.users_id));
            }
        }

        @OnClick(R.id.eval_button)
        public void onClickEval() {
            // The holder is added as a listener before play is called, so it receives the state
            // changes that play triggers.
            AudioPlayer.getInstance()
                    .addListener(this)
                    .setCurrentVoice("comment" + comment.id)
                    .setDataSource(TextFormatter.ossUrl(comment.voiceurl))
                    .play();
        }

        @OnClick(R.id.sound_group)
        public void onClickSound() {
            if (comment != null && comment.voices != null) {
                activity.startActivity(new Intent(activity, VoiceDetailActivity.class).putExtra("id", comment.voices.id));
            }
        }

        @OnClick(R.id.share_id)
        public void onClickShare() {
            if (UserManager.getInstance().isLoggedIn() && comment.isshare) {
                ToastUtil.show(activity, "已贡献");
            } else {
                // The subject falls back to a fixed text when there is no commenter, and the thumb
                // uses the voice picture or null. Passing this as the callback lets onShared
                // update this comment.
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
        public void onShared() {
            comment.isshare = true;
            // Redraws all rows, so bindComment turns this row's label into 已贡献.
            notifyDataSetChanged();
        }

        @Override
        public void onProgress(int state) {
            // Every state change redraws the icon and re-checks whether this row should keep
            // listening.
            updateAnimation();
        }
    }


}
