/*
 * Shows VoiceInfo records as rows, each with an icon, a description and a user name, using the
 * same row layout as DownloadAdapter. A tap opens VoiceDetailActivity for the record. The adapter
 * creates a ViewHolder per row on its activity, and the holder binds its views from rootView.
 * bindViewHolder hands the record at the position to bindItem, which stores it for the click
 * handler and fills the views.
 */
package com.business.shake.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.download.database.VoiceInfo;
import com.business.shake.detail.VoiceDetailActivity;
import com.business.shake.util.ImageLoader;
import com.business.shake.util.TextFormatter;
import com.leqtech.musicCustomer.R;
import com.melvonex.adapter.BaseItemAdapter;
import com.melvonex.adapter.BaseItemHolder;

public class OrderReadAdapter extends BaseItemAdapter<VoiceInfo, OrderReadAdapter.ViewHolder> {

    private Activity activity;

    public OrderReadAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolder createViewHolder(int viewType, ViewGroup parent) {
        // viewType and parent play no part in this: every row gets the same holder built on the
        // activity.
        return new ViewHolder(activity);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        holder.bindItem(items.get(position));
    }

    public class ViewHolder extends BaseItemHolder {

        @Bind(R.id.item_title)
        TextView mTitle;

        @Bind(R.id.item_image)
        public ImageView mItemImage;

        @Bind(R.id.item_user)
        TextView mUser;

        private VoiceInfo item;

        public ViewHolder(Context context) {
            super(context);
            ButterKnife.bind(this, rootView);
        }

        public void bindItem(VoiceInfo voice) {
            this.item = voice;
            // The icon value is passed through TextFormatter.voiceUrl to form the URL that the
            // image loader fetches.
            ImageLoader.loadPlaceholderImage(mItemImage, TextFormatter.voiceUrl(item.getIcon()));
            mTitle.setText(item.getInfo());
            mUser.setText(item.getUserName());
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_read_item_layout;
        }

        @OnClick(R.id.item_view)
        public void onClickItemView() {
            // Sends the id of the record stored by the latest bindItem call, which is the record
            // currently shown in this row.
            activity.startActivity(new Intent(activity, VoiceDetailActivity.class).putExtra("id", item.getId()));
        }

    }

}
