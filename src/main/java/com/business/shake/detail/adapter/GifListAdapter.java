/*
 * Shows a list of reward entries, one row each, and each row nests a grid of gift items. The outer
 * adapter builds a holder per row. Each holder owns an inner grid adapter attached to its
 * GridView. Binding a row sets its date and total and hands the entry's data list to that grid
 * adapter, replacing whatever the grid showed before.
 */
package com.business.shake.detail.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.business.shake.network.model.RewardMode;
import com.leqtech.musicCustomer.R;
import com.melvonex.adapter.BaseItemAdapter;
import com.melvonex.adapter.BaseItemHolder;

public class GifListAdapter extends BaseItemAdapter<RewardMode, GifListAdapter.ViewHolder> {

    public Context context;

    public GifListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder createViewHolder(int position, ViewGroup parent) {
        // position and parent are ignored, so every row gets a fresh holder built from the stored
        // context.
        return new ViewHolder(context);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        holder.bindReward(items.get(position));
    }

    public class ViewHolder extends BaseItemHolder {
        @Bind(R.id.item_grid_view) GridView mItemGrid;
        @Bind(R.id.item_date) TextView mItemDate;
        @Bind(R.id.item_all_price) TextView mItemAllPrice;

        GifListGridAdapter gridAdapter;
        RewardMode rewardMode;

        @Override
        public int getLayoutId() {
            return R.layout.gif_list_item_layout;
        }

        public ViewHolder(Context context) {
            super(context);
            // mItemGrid is null until this call binds it, so it must run before the grid adapter
            // is attached below.
            ButterKnife.bind(this, rootView);

            gridAdapter = new GifListGridAdapter(context);
            mItemGrid.setAdapter(gridAdapter);
        }

        public void bindReward(RewardMode rewardMode) {
            this.rewardMode = rewardMode;
            mItemDate.setText(rewardMode.topdate);
            // allprice is inserted into a fixed template, so "120" gives "总120NB".
            mItemAllPrice.setText(String.format("总%sNB", rewardMode.allprice));
            gridAdapter.setItems(rewardMode.data);
        }
    }
}
