/*
 * Adapts a list of User objects to search-result rows and opens a user's profile when a row is
 * tapped. createViewHolder makes a ViewHolder whose layout is search_user_item_layout, and
 * bindViewHolder hands the User at a position to ViewHolder.bind. The Activity given to the
 * constructor is shared by every holder as its context and as the launcher of MineActivity.
 */
package com.business.shake.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.mine.MineActivity;
import com.business.shake.network.model.User;
import com.business.shake.util.ImageLoader;
import com.business.shake.util.TextFormatter;
import com.leqtech.musicCustomer.R;

public class SearchUserAdapter extends com.melvonex.adapter.BaseItemAdapter<User, SearchUserAdapter.ViewHolder> {

    private Activity activity;

    public SearchUserAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolder createViewHolder(int viewType, ViewGroup parent) {
        // viewType and parent are not used; every row gets the same holder type built from the
        // activity alone.
        return new ViewHolder(activity);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    /**
     * Non-static inner class, so onClickItem can reach the outer adapter's activity to start the
     * profile screen.
     */
    public class ViewHolder extends com.melvonex.adapter.BaseItemHolder {

        @Bind(R.id.item_head)
        ImageView mItemHead;
        @Bind(R.id.item_name)
        TextView mItemName;
        @Bind(R.id.item_vip)
        View mItemVip;
        @Bind(R.id.item_desc)
        TextView mItemDesc;

        /**
         * The row's current user, set by bind; it stays null until the first bind, which
         * onClickItem checks for.
         */
        User user;

        public ViewHolder(Context context) {
            super(context);
            // Fills the four @Bind fields from rootView through the generated ViewBinder, after
            // the base constructor has run.
            ButterKnife.bind(this, rootView);
        }

        public void bind(User user) {
            this.user = user;
            // GONE rather than INVISIBLE, so a non-VIP row leaves no blank space where the badge
            // would be.
            mItemVip.setVisibility(user.isVIP() ? View.VISIBLE : View.GONE);
            ImageLoader.loadDefaultImage(mItemHead, TextFormatter.userImageUrl(user.headpic));
            // A null or empty username falls back to a fixed placeholder label instead of a blank
            // name.
            mItemName.setText(TextUtils.isEmpty(user.username) ? "匿名" : user.username);
            mItemDesc.setText(user.sign);
        }

        @OnClick(R.id.item_view)
        public void onClickItem() {
            // A tap before any bind does nothing; otherwise the user's id goes to MineActivity as
            // the "id" extra.
            if (user != null) {
                activity.startActivity(new Intent(activity, MineActivity.class)
                        .putExtra("id", user.id));
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.search_user_item_layout;
        }
    }
}
