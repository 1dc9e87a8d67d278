/*
 * Shows voice comments as rows with the commenter's avatar, name, signature and VIP badge, plus a
 * play indicator driven by the shared AudioPlayer singleton. The adapter uses one holder type for
 * every row and binds the comment at each position. The holder tags playback with the key
 * "comment" plus the comment id. Tapping a row registers the holder as a progress listener and
 * plays the comment's voice URL. Each progress callback or rebinding re-reads the player state to
 * choose between an animated and a static icon.
 */
package com.business.shake.detail.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.network.model.Comment;
import com.business.shake.play.AudioPlayer;
import com.business.shake.play.PlayController;
import com.business.shake.util.ImageLoader;
import com.business.shake.util.TextFormatter;
import com.leqtech.musicCustomer.R;
import com.melvonex.adapter.BaseItemAdapter;
import com.melvonex.adapter.BaseItemHolder;

public class VoiceCommentAdapter extends BaseItemAdapter<Comment, VoiceCommentAdapter.ViewHolder> {

    private Activity activity;

    public VoiceCommentAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolder createViewHolder(int viewType, ViewGroup parent) {
        // viewType is ignored: every row uses the same holder and layout.
        return new ViewHolder(activity);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        holder.bindComment(items.get(position));
    }

    public class ViewHolder extends BaseItemHolder implements PlayController.ProgressListener {
        @Bind(R.id.item_head)
        ImageView mItemHead;
        @Bind(R.id.item_name)
        TextView mItemName;
        @Bind(R.id.item_vip)
        View mItemVIP;
        @Bind(R.id.item_desc)
        TextView mItemDesc;
        @Bind(R.id.animation_view)
        ImageView mPlayAnimation;
        private Comment comment;

        public ViewHolder(Context context) {
            super(context);
            ButterKnife.bind(this, rootView);
        }

        private void updatePlayState() {
            // The holder stays registered with the player only while its comment is the current
            // voice and is playing or loading; every other branch unregisters it, so a reused
            // holder stops receiving progress for a comment it no longer shows.
            if (AudioPlayer.getInstance().isCurrent("comment" + comment.id)) {
                AudioPlayer.getInstance().addListener(this);
                if (AudioPlayer.getInstance().isPlaying()) {
                    mPlayAnimation.setImageResource(R.drawable.play_anim);
                    final Drawable drawable = mPlayAnimation.getDrawable();
                    if (drawable != null && drawable instanceof AnimationDrawable) {
                        // start is posted to the root view's queue instead of being called here,
                        // so it runs after this binding pass has finished.
                        rootView.post(new Runnable() {
                            @Override
                            public void run() {
                                ((AnimationDrawable) drawable).start();
                            }
                        });
                    }
                } else if (AudioPlayer.getInstance().isLoading()) {
                    mPlayAnimation.setImageResource(R.mipmap.icon_voice_white);
                } else {
                    AudioPlayer.getInstance().removeListener(this);
                    mPlayAnimation.setImageResource(R.mipmap.icon_voice_white);
                }
            } else {
                AudioPlayer.getInstance().removeListener(this);
                mPlayAnimation.setImageResource(R.mipmap.icon_voice_white);
            }
        }

        @Override
        public void onProgress(int state) {
            updatePlayState();
        }

        @Override
        public int getLayoutId() {
            return R.layout.voice_comment_grid_item_layout;
        }

        @OnClick(R.id.item_view)
        public void onClickEval() {
            // The listener is added before play so this holder hears the progress of its own
            // playback; the key string must match the one checked in updatePlayState.
            AudioPlayer.getInstance().addListener(this).setCurrentVoice("comment" + comment.id)
                    .setDataSource(TextFormatter.ossUrl(comment.voiceurl)).play();
        }

        public void bindComment(Comment comment) {
            this.comment = comment;
            // Profile views are filled from users when present, otherwise cleared.
            if (this.comment.users != null) {
                ImageLoader.loadDefaultImage(mItemHead, TextFormatter.userImageUrl(this.comment.users.headpic));
                mItemName.setText(this.comment.users.username);
                mItemDesc.setText(this.comment.users.sign);
                mItemVIP.setVisibility(this.comment.users.isVIP() ? View.VISIBLE : View.GONE);
            } else {
                ImageLoader.loadDefaultImage(mItemHead, "");
                mItemName.setText("");
                mItemDesc.setText("");
                mItemVIP.setVisibility(View.GONE);
            }
            // Recomputing here matters because holders are reused: a holder moved to another
            // comment drops its player listener unless the new comment is the current voice.
            updatePlayState();
        }
    }
}
