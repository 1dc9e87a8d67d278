/*
 * Lists the voice comments in one user's profile data, with a title row in front. getCount and
 * getItemViewType reserve position 0 for a TitleViewHolder and map each later position p to
 * comments_sound entry p-1, which bindViewHolder hands to the holder. Each ViewHolder fills its
 * row from the comment, its author, the owner of the commented voice and the voice itself, and
 * keeps its play icon in step with the shared AudioPlayer through the progress listener. After a
 * share completes, the holder marks the comment shared and refreshes the UserDetailAdapter given
 * to setListView, so setListView must be called before any share finishes.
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

import com.business.shake.mine.MineActivity;
import com.business.shake.network.model.Comment;
import com.business.shake.network.model.UserInfo;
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

public class UserEvaluateAdapter extends BaseItemAdapter<Comment, UserEvaluateAdapter.ViewHolder> {

    /**
     * Source of every row; until setUserInfo supplies it, getCount reports 0.
     */
    private UserInfo userInfo;
    /**
     * Used to build holders, start activities and show the toast and share dialog.
     */
    private Activity activity;

    public void setListView(UserDetailAdapter listView) {
        this.listView = listView;
    }

    /**
     * The enclosing adapter that onShared refreshes; it stays null until setListView is called.
     */
    private UserDetailAdapter listView;

    public UserEvaluateAdapter(Activity activity) {
        this.activity = activity;

    }

    @Override
    public ViewHolder createViewHolder(int viewType, ViewGroup parent) {
        // Type 0 is produced only for position 0 by getItemViewType, so the header is the only
        // TitleViewHolder.
        if (viewType == 0) {
            return new TitleViewHolder(activity);
        } else {
            return new ViewHolder(activity);
        }
    }

    /**
     * Replaces the whole data set and asks the list to redraw every row.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        notifyDataSetChanged();
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        // Example: with three comments getCount is 4; position 0 is the header, and positions 1 to
        // 3 read entries 0 to 2.
        if (position > 0) {
            Comment comment = userInfo.comments_sound.get(position - 1);
            holder.bindComment(comment);
        } else {
            // The header's bindComment ignores its argument, so this null is never dereferenced.
            Comment comment = null;
            holder.bindComment(comment);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getCount() {

        int count = 0;

        // A null userInfo or comment list counts as empty, and the header is added only when at
        // least one comment exists, so an empty list shows nothing rather than a lone title.
        if (userInfo != null && userInfo.comments_sound != null)
            count = userInfo.comments_sound.size();

        // one extra row for the title header
        if (count != 0) count += 1;

        return count;
    }


    /**
     * Header row with its own title layout. It inherits the ViewHolder constructor and so also
     * goes through the binding attempt, and its bindComment does nothing, which is what lets
     * position 0 pass a null comment.
     */
    public class TitleViewHolder extends ViewHolder {

        public TitleViewHolder(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.uploadmine_info_item_title_layout;
        }

        @Override
        public void bindComment(Comment comment) {

        }
    }


    /**
     * One comment row that also receives playback progress and share results for the comment it
     * shows.
     */
    public class ViewHolder extends BaseItemHolder implements PlayController.ProgressListener, ShareDialogBuilder.ShareCallback {

        /**
         * Replaced on every bindComment; the play-state check and all click handlers read it, so
         * they act on whichever comment was bound last.
         */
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

        //评论主人信息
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
         * If binding against rootView throws, the exception is ignored and construction still
         * finishes.
         */
        public ViewHolder(Context context) {
            super(context);
            try {
                ButterKnife.bind(this, rootView);
            } catch (Exception e) {

            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.evaluate_item_layout;
        }

        /**
         * The comment must not be null, but null users, getusers or voices are replaced with blank
         * or default values. Play state is refreshed last, so a recycled row never keeps the
         * previous comment's animation.
         */
        public void bindComment(Comment comment) {
            this.comment = comment;

            if (comment.users != null) {
                ImageLoader.loadDefaultImage(mUserHead, TextFormatter.userImageUrl(comment.users.headpic));
                mUserTitle.setText(comment.users.username);
                mUserType.setText(comment.users.types_id);
            } else {
                ImageLoader.loadDefaultImage(mUserHead, "");
                mUserTitle.setText("无");
                mUserType.setText("");
            }

            if (comment.users != null) {
                // VIP authors get the "声价" value label and the VIP badge; others get "财力值" and no
                // badge. An empty money value hides the label with INVISIBLE, so its space is
                // kept.
                if (comment.users.isVIP()) {
                    if (TextUtils.isEmpty(comment.users.money)) {
                        mItemVoiceValue.setVisibility(View.INVISIBLE);
                    } else {
                        mItemVoiceValue.setText(String.format("声价%sNB", TextFormatter.formatCountWithUnit(comment.users.money)));
                        mItemVoiceValue.setVisibility(View.VISIBLE);
                    }

                    mItemVIP.setVisibility(View.VISIBLE);
                } else {
                    if (TextUtils.isEmpty(comment.users.money)) {
                        mItemVoiceValue.setVisibility(View.INVISIBLE);
                    } else {
                        mItemVoiceValue.setText(String.format("财力值%sNB", TextFormatter.formatCountWithUnit(comment.users.money)));
                        mItemVoiceValue.setVisibility(View.VISIBLE);
                    }

                    mItemVIP.setVisibility(View.INVISIBLE);
                }
            } else {
                mItemVoiceValue.setVisibility(View.INVISIBLE);
                mItemVIP.setVisibility(View.INVISIBLE);
            }


            mMusicTime.setText(comment.thedate);

            //评论主人
            if (comment.getusers != null) {
                // Owner's name, three spaces, then the type id, which is left out when it is
                // empty.
                mMusicUser.setText(comment.getusers.username + "   " + (TextUtils.isEmpty(comment.getusers.types_id) ? "" : comment.getusers.types_id));
            } else {
                mMusicUser.setText("");
            }

            //评论的那个音乐
            if (comment.voices != null) {
                ImageLoader.loadPlaceholderImage(mMusicIcon, TextFormatter.voiceUrl(comment.voices.pic));
                mMusicCare.setText(comment.voices.agree);
                mMusicListen.setText(comment.voices.playcount);
                mMusicTitle.setText(comment.voices.title);
            } else {
                ImageLoader.loadPlaceholderImage(mMusicIcon, "");
                mMusicCare.setText("");
                mMusicListen.setText("");
                mMusicTitle.setText("");
            }

            // Listen count after the "收听" prefix; the length is shown as a formatted duration.
            mEvaluateListen.setText(String.format("收听  %s", comment.tapcount));
            mEvaluateTime.setText(TextFormatter.formatSecondsString(comment.length));

            // "已贡献" (contributed) appears only for a logged-in user on a comment already shared;
            // otherwise the row offers "贡献", even when isshare is true.
            if (UserManager.getInstance().isLoggedIn() && comment.isshare) {
                mShareText.setText("已贡献");
            } else {
                mShareText.setText("贡献");
            }

            updatePlayState();
        }

        /**
         * The player tracks one current item by key; for comment id 42 the key is "comment42". The
         * holder stays registered as a listener only while its comment is current and either
         * playing or loading, and it unregisters in every other case, so a recycled holder stops
         * reacting to the earlier comment's events.
         */
        private void updatePlayState() {
            if (AudioPlayer.getInstance().isCurrent("comment" + comment.id)) {
                AudioPlayer.getInstance().addListener(this);

                if (AudioPlayer.getInstance().isPlaying()) {
                    mAnimationView.setImageResource(R.drawable.play_anim);

                    final Drawable drawable = mAnimationView.getDrawable();
                    if (drawable != null && drawable instanceof AnimationDrawable) {
                        // The animation is started on a later main-thread pass through the root
                        // view's queue rather than in the middle of binding.
                        rootView.post(new Runnable() {
                            @Override
                            public void run() {
                                ((AnimationDrawable) drawable).start();
                            }
                        });
                    }
                } else if (AudioPlayer.getInstance().isLoading()) {
                    // While loading, the static icon shows but the listener is kept, so the later
                    // switch to playing updates the row.
                    mAnimationView.setImageResource(R.mipmap.icon_voice_white);
                } else {
                    // The current item is neither playing nor loading, so the holder unregisters
                    // and shows the idle icon.
                    AudioPlayer.getInstance().removeListener(this);
                    mAnimationView.setImageResource(R.mipmap.icon_voice_white);
                }
            } else {
                AudioPlayer.getInstance().removeListener(this);
                mAnimationView.setImageResource(R.mipmap.icon_voice_white);
            }
        }

        /**
         * The state argument is not used: each player event re-reads the player through
         * updatePlayState.
         */
        @Override
        public void onProgress(int state) {
            updatePlayState();
        }

        /**
         * Opens MineActivity for the comment's author, passing users_id under the "id" extra.
         */
        @OnClick(R.id.user_head)
        public void onClickUserHead() {
            if (UserEvaluateAdapter.this.items != null) {
                activity.startActivity(new Intent(activity, MineActivity.class).putExtra("id", comment.users_id));
            }
        }

        /**
         * The holder registers as a listener before play is called, so it sees the first state
         * change. The key matches the one updatePlayState checks, and the source is voiceurl
         * passed through ossUrl.
         */
        @OnClick(R.id.eval_button)
        public void onClickEval() {
            AudioPlayer.getInstance().addListener(this)
                    .setCurrentVoice("comment" + comment.id)
                    .setDataSource(TextFormatter.ossUrl(comment.voiceurl))
                    .play();
        }

        /**
         * For a logged-in user whose comment is already shared, this only shows a toast. Otherwise
         * it opens a share dialog with the comment text, the author's name or a fixed fallback
         * subject, and the voice picture as thumbnail, tags it with the comment id and the comment
         * type, and reports back through onShared.
         */
        @OnClick(R.id.share_id)
        public void onClickShare() {
            if (UserManager.getInstance().isLoggedIn() && comment.isshare) {
                ToastUtil.show(activity, "已贡献");
            } else {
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

        /**
         * The shared flag is set locally only and the outer adapter is redrawn, so on the next
         * bind the label reads "已贡献". listView must already be set.
         */
        @Override
        public void onShared() {
            comment.isshare = true;
            listView.notifyDataSetChanged();
        }
    }

}
