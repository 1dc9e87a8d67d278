/*
 * Fills the grid for one found section with user cells showing avatar, name, signature and a VIP
 * marker. In tag mode 1, the first two cells also get rank badges. The owning FoundAdapter row
 * sets the tag mode before the items. Tapping a cell opens MineActivity with that user's id.
 */
package com.business.shake.models.found;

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
import com.melvonex.adapter.BaseItemAdapter;
import com.melvonex.adapter.BaseItemHolder;

public class FoundGridAdapter extends BaseItemAdapter<User, FoundGridAdapter.ViewHolder> {
    /**
     * Set from FoundSection.type for each section; only the value 1 turns on the rank badges in
     * bindUser.
     */
    private int tagMode = 1;
    private Activity activity;

    public FoundGridAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setTagMode(int type) {
        this.tagMode = type;
    }

    @Override
    public ViewHolder createViewHolder(int viewType, ViewGroup parent) {
        return new ViewHolder(activity);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        holder.bindUser(position, items.get(position));
    }

    public class ViewHolder extends BaseItemHolder {

        @Bind(R.id.item_head)
        ImageView mItemHead;
        @Bind(R.id.item_name)
        TextView mItemName;
        @Bind(R.id.item_tag)
        ImageView mItemTag;
        @Bind(R.id.item_vip)
        View mItemVip;
        @Bind(R.id.item_desc)
        TextView mItemDesc;
        @Bind(R.id.item_tag_text)
        TextView mTagText;

        User user;

        public ViewHolder(Context context) {
            super(context);
            ButterKnife.bind(this, rootView);
        }

        /**
         * Each branch sets the visibility of both badge views, so a holder bound again at another
         * position or mode never keeps an earlier badge.
         */
        public void bindUser(int position, User user) {
            // The user is kept so onClickItem knows which profile to open.
            this.user = user;
            mItemVip.setVisibility(user.isVIP() ? View.VISIBLE : View.GONE);
            // only tag mode 1 marks its first two users
            if (tagMode != 1) {
                mItemTag.setVisibility(View.GONE);
                mTagText.setVisibility(View.GONE);
            } else {
                if (position < 2) {
                    mItemTag.setVisibility(View.VISIBLE);
                    mTagText.setVisibility(View.VISIBLE);
                    // Position 0 gets the hot badge image and label, and position 1 gets the other
                    // badge. For example, in a mode-1 section with three users, cells 0 and 1 show
                    // badges and cell 2 hides both.
                    mItemTag.setImageResource(position == 0 ? R.mipmap.best_hot : R.mipmap.best_good);
                    mTagText.setText(position == 0 ? "最热" : "最豪");
                } else {
                    mItemTag.setVisibility(View.GONE);
                    mTagText.setVisibility(View.GONE);
                }
            }
            ImageLoader.loadDefaultImage(mItemHead, TextFormatter.userImageUrl(user.headpic));
            // TextUtils.isEmpty is true for null or empty text, and in either case a fixed
            // placeholder name is shown.
            mItemName.setText(TextUtils.isEmpty(user.username) ? "匿名" : user.username);
            mItemDesc.setText(user.sign);
        }

        @Override
        public int getLayoutId() {
            return R.layout.found_grid_item_layout;
        }


        @OnClick(R.id.item_view)
        public void onClickItem() {
            // user is null until bindUser has run, so a tap before the first binding does nothing.
            if (user != null) {
                activity.startActivity(new Intent(FoundGridAdapter.this.activity, MineActivity.class).putExtra("id", user.id));
            }
        }
    }
}
