/*
 * Fills each grid cell with one gift record: the sender's avatar, the amount given and, when
 * known, the sender's money. The money is labelled with one of two templates depending on whether
 * the user is VIP. Tapping the avatar opens MineActivity for the record's users_id. The holder
 * keeps the last bound record so the click handler reads the data of the cell that was tapped.
 */
package com.business.shake.detail.adapter;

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
import com.business.shake.network.model.GifDataMode;
import com.business.shake.util.ImageLoader;
import com.business.shake.util.TextFormatter;
import com.leqtech.musicCustomer.R;
import com.melvonex.adapter.BaseItemAdapter;
import com.melvonex.adapter.BaseItemHolder;

public class GifListGridAdapter extends BaseItemAdapter<GifDataMode, GifListGridAdapter.ViewHolder> {

    public Context context;
    /**
     * This context is used both to build holders and to start the profile activity from avatar
     * clicks.
     */
    public GifListGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(context);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        holder.bindGifData(items.get(position));
    }

    public class ViewHolder extends BaseItemHolder {
        @Bind(R.id.user_head) ImageView mUserHead;
        @Bind(R.id.item_value) TextView mItemValue;
        @Bind(R.id.item_gif_value) TextView mItemGifPrice;

        GifDataMode gifData;

        @Override
        public int getLayoutId() {
            return R.layout.gif_list_grid_item_layout;
        }

        public ViewHolder(Context context) {
            super(context);
            ButterKnife.bind(this, rootView);
        }

        public void bindGifData(GifDataMode gifData) {
            this.gifData = gifData;
            // An empty or null giftprice is shown as 0, so null gives "送出0NB"; any other value is
            // inserted unchanged.
            mItemGifPrice.setText(String.format("送出%sNB", TextUtils.isEmpty(gifData.giftprice) ? "0" : gifData.giftprice));
            // Without a user, the value label is hidden and the avatar is loaded from an empty
            // URL.
            if (gifData.users != null) {
                ImageLoader.loadDefaultImage(mUserHead, TextFormatter.userImageUrl(gifData.users.headpic));
                if (gifData.users != null) {
                    // VIP and other users get the same money value run through
                    // formatCountWithUnit; only the template text differs, and an empty money
                    // hides the label instead.
                    if (gifData.users.isVIP()) {
                        if (!TextUtils.isEmpty(gifData.users.money)) {
                            mItemValue.setText(String.format("声价%sNB", TextFormatter.formatCountWithUnit(gifData.users.money)));
                            mItemValue.setVisibility(View.VISIBLE);
                        } else {
                            mItemValue.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if (!TextUtils.isEmpty(gifData.users.money)) {
                            mItemValue.setText(String.format("财力值%sNB", TextFormatter.formatCountWithUnit(gifData.users.money)));
                            mItemValue.setVisibility(View.VISIBLE);
                        } else {
                            mItemValue.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    mItemValue.setVisibility(View.INVISIBLE);
                }
            } else {
                // INVISIBLE rather than GONE keeps the label's space in the cell.
                mItemValue.setVisibility(View.INVISIBLE);
                ImageLoader.loadDefaultImage(mUserHead, "");
            }

        }

        @OnClick(R.id.user_head)
        public void onClickHead() {
            // Opens the profile with the record's users_id under the extra key "id"; this relies
            // on bindGifData having already set gifData for this holder.
            if (GifListGridAdapter.this.items != null) {
                context.startActivity(new Intent(context, MineActivity.class).putExtra("id", gifData.users_id));
            }
        }

    }
}
