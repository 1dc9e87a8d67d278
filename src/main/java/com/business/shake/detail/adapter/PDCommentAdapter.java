/*
 * Shows a list of comments, one row each, with the commenter's avatar and name, the comment date
 * and its text. The adapter builds a holder per row from the stored activity and passes that row's
 * Comment to bindComment.
 */
package com.business.shake.detail.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.business.shake.network.model.Comment;
import com.business.shake.util.ImageLoader;
import com.business.shake.util.TextFormatter;
import com.leqtech.musicCustomer.R;
import com.melvonex.adapter.BaseItemAdapter;
import com.melvonex.adapter.BaseItemHolder;

public class PDCommentAdapter extends BaseItemAdapter<Comment, PDCommentAdapter.ViewHolder> {

    /**
     * Passed to each holder as its context; the adapter does nothing else with it.
     */
    private Activity activity;
    public PDCommentAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolder createViewHolder(int position, ViewGroup parent) {
        // position and parent are not used, so every holder starts out the same until bindComment
        // fills it.
        return new ViewHolder(activity);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        holder.bindComment(items.get(position));
    }

    public class ViewHolder extends BaseItemHolder {
        @Bind(R.id.user_head) ImageView mUserHead;
        @Bind(R.id.user_name) TextView mUserName;
        @Bind(R.id.user_time) TextView mUserTime;
        @Bind(R.id.item_info) TextView mItemInfo;

        @Override
        public int getLayoutId() {
            return R.layout.pd_comment_item_layout;
        }

        public ViewHolder(Context context) {
            super(context);
            // The view fields stay null until this call, so it must run before bindComment.
            ButterKnife.bind(this, rootView);
        }

        /**
         * Avatar and name are taken from users and cleared when it is absent. Date and info are always set.
         */
        public void bindComment(Comment comment) {
            if (comment.users != null) {
                ImageLoader.loadDefaultImage(mUserHead, TextFormatter.userImageUrl(comment.users.headpic));
                // A user whose username is empty or null is shown under a fixed placeholder name
                // instead of blank text.
                mUserName.setText(TextUtils.isEmpty(comment.users.username) ? "匿名" : comment.users.username);
            } else {
                ImageLoader.loadDefaultImage(mUserHead, "");
                mUserName.setText("");
            }
            // comment must be non-null because its fields are read directly; date and info are
            // shown exactly as received.
            mUserTime.setText(comment.date);
            mItemInfo.setText(comment.info);
        }
    }
}
