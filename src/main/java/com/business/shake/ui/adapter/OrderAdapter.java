/*
 * Shows a fixed grid of four ShareRecord tiles built in the constructor and opens a different
 * screen when a tile is tapped. The adapter keeps its own item list, and getCount and
 * bindViewHolder both read it, so the grid always has exactly these entries. Each holder stores
 * its record in bindItem so that onClickItem can choose a screen from the record's duration and
 * pass the record on.
 */
package com.business.shake.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.data.ShareRecord;
import com.business.shake.order.OrderReadActivity;
import com.business.shake.ui.DownLoadOrderActivity;
import com.business.shake.ui.OrderListActivity;
import com.leqtech.musicCustomer.R;
import com.melvonex.adapter.BaseItemAdapter;
import com.melvonex.adapter.BaseItemHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends BaseItemAdapter<ShareRecord, OrderAdapter.ViewHolder> {

    private Activity activity;

    /**
     * This field has the same name as the list the base adapter exposes, so inside this class
     * items always means these four fixed entries.
     */
    private List<ShareRecord> items = new ArrayList<>();

    public OrderAdapter(Activity activity) {
        this.activity = activity;
        // The order of these calls is the order of the tiles in the grid.
        items.add(new ShareRecord("喜欢", R.mipmap.icon_dan_like, R.drawable.default_pic_bg, 1));
        items.add(new ShareRecord("购买", R.mipmap.icon_dan_paied, R.drawable.default_pic_bg, 3));
        items.add(new ShareRecord("下载", R.mipmap.icon_dan_down, R.drawable.default_pic_bg, 2));
        items.add(new ShareRecord("最近播放", R.mipmap.icon_dan_history, R.drawable.default_pic_bg, 4));
    }

    @Override
    public ViewHolder createViewHolder(int viewType, ViewGroup parent) {
        return new ViewHolder(activity);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        holder.bindItem(items.get(position));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public class ViewHolder extends BaseItemHolder {

        ShareRecord item;
        @Bind(R.id.item_image)
        ImageView mItemImage;
        @Bind(R.id.item_icon)
        ImageView mItemIcon;
        @Bind(R.id.item_title)
        TextView mItemTitle;

        public ViewHolder(Context context) {
            super(context);
            ButterKnife.bind(this, rootView);
        }

        public void bindItem(ShareRecord item) {
            this.item = item;
            mItemTitle.setText(item.title);
            // The icon comes from the record's width and the background image from its height,
            // both used as drawable resource ids.
            mItemIcon.setImageResource(item.width);
            mItemImage.setImageResource(item.height);
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_grid_item_layout;
        }

        @OnClick(R.id.item_group)
        public void onClickItem() {
            // duration picks the screen: 2 opens DownLoadOrderActivity, 4 opens OrderReadActivity
            // without the record, and 5 or any other value opens OrderListActivity with the record
            // under "mode".
            switch (item.duration) {
                case 2: {
                    activity.startActivity(new Intent(activity, DownLoadOrderActivity.class)
                            .putExtra("mode", item));
                    break;
                }
                case 5: {
                    activity.startActivity(new Intent(activity, OrderListActivity.class)
                            .putExtra("mode", item));
                    break;
                }
                case 4: {
                    activity.startActivity(new Intent(activity, OrderReadActivity.class));
                    break;
                }
                default: {
                    activity.startActivity(new Intent(activity, OrderListActivity.class)
                        .putExtra("mode", item));
                    break;
                }
            }
        }


    }
}
