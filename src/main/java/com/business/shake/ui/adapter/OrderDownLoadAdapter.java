/*
 * Shows orders as grid cells, each with a voice picture and title, and opens the voice detail
 * screen when a cell is tapped. The adapter makes one ViewHolder per cell and passes the item at
 * each position to bindData. listType, fixed at construction, decides which voice the holder
 * reads: ovoices when it is 3, voices for any other value. Display and click make the same choice,
 * so a cell always opens the voice it shows.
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

import com.business.shake.detail.VoiceDetailActivity;
import com.business.shake.network.model.OrderListMode;
import com.business.shake.util.ImageLoader;
import com.business.shake.util.TextFormatter;
import com.leqtech.musicCustomer.R;
import com.melvonex.ToastUtil;
import com.melvonex.adapter.BaseItemAdapter;
import com.melvonex.adapter.BaseItemHolder;

public class OrderDownLoadAdapter extends BaseItemAdapter<OrderListMode, OrderDownLoadAdapter.ViewHolder> {
    private Activity activity;
    /**
     * The -1 default is always replaced by the constructor; only the value 3 changes behaviour.
     */
    private int listType = -1;

    public OrderDownLoadAdapter(Activity activity, int type) {
        super();
        this.activity = activity;
        this.listType = type;
    }

    @Override
    public ViewHolder createViewHolder(int viewType, ViewGroup parent) {
        return new ViewHolder(activity);
    }

    @Override
    public void bindViewHolder(OrderDownLoadAdapter.ViewHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    /**
     * Not static, so the holder can read the adapter's listType and activity.
     */
    public class ViewHolder extends BaseItemHolder {

        @Bind(R.id.item_image)
        public ImageView mItemImage;
        @Bind(R.id.item_title)
        TextView mTitle;
        @Bind(R.id.item_user)
        TextView mUser;
        private OrderListMode item;

        /**
         * Binds the annotated fields against rootView as soon as the holder is built, before any
         * bindData call uses them.
         */
        public ViewHolder(Context context) {
            super(context);
            ButterKnife.bind(this, rootView);
        }

        public void bindData(OrderListMode item) {
            this.item = item;
            // Resets the picture and title first because holders are reused; without this, a
            // recycled cell whose item has no voice would keep the previous item's picture and
            // text.
            ImageLoader.loadPlaceholderImage(mItemImage, "");
            mTitle.setText(null);
            if (listType == 3) {
                if (this.item.ovoices != null) {
                    ImageLoader.loadPlaceholderImage(mItemImage, TextFormatter.voiceUrl(this.item.ovoices.pic));
                    mTitle.setText(this.item.ovoices.info);
                }
            } else {
                if (this.item.voices != null) {
                    ImageLoader.loadPlaceholderImage(mItemImage, TextFormatter.voiceUrl(this.item.voices.pic));
                    mTitle.setText(this.item.voices.info);
                }
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_download_grid_item_layout;
        }

        /**
         * Starts VoiceDetailActivity with the chosen voice's id as the "id" extra. If no item is
         * bound or the chosen voice is null, it shows a toast saying the voice does not exist
         * instead.
         */
        @OnClick(R.id.item_view)
        public void onClickItemView() {
            if (item != null) {
                if (listType == 3) {
                    if (item.ovoices != null) {
                        activity.startActivity(new Intent(activity, VoiceDetailActivity.class)
                                .putExtra("id", item.ovoices.id));
                    } else {
                        ToastUtil.show(activity, "声音不存在");
                    }
                } else {
                    if (item.voices != null) {
                        activity.startActivity(new Intent(activity, VoiceDetailActivity.class)
                                .putExtra("id", item.voices.id));
                    } else {
                        ToastUtil.show(activity, "声音不存在");
                    }
                }
            } else {
                ToastUtil.show(activity, "声音不存在");
            }
        }
    }
}
