/*
 * Feeds VoiceInfo items to a RecyclerView and frames them with a head row before and after.
 * getItemCount and getItemViewType decide the layout for each position, and createHolder builds
 * either a HeadHolder or an image ViewHolder. bindHolder shifts the position by one to reach the
 * item list, which setItems replaces as a whole.
 */
package com.business.shake.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.business.shake.download.database.VoiceInfo;
import com.business.shake.util.ImageLoader;
import com.business.shake.util.TextFormatter;
import com.leqtech.musicCustomer.R;

import java.util.ArrayList;
import java.util.List;

public class DragAdapter extends RecyclerView.Adapter {
    List<VoiceInfo> items = new ArrayList<>();
    private Context context;

    public DragAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the entries into the adapter's own list instead of keeping the caller's list. A null
     * argument just empties it, and either way the whole view is refreshed.
     */
    public void setItems(List<VoiceInfo> info) {
        items.clear();
        if (info != null) {
            items.addAll(info);
        }
        notifyDataSetChanged();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // View type 0 comes from getItemViewType for the two head rows, and every other type gets
        // the image row layout; the parent is not used.
        return viewType == 0 ? new HeadHolder(context) : new ViewHolder(context, R.layout.order_image_item_layout);
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        // Skips both head rows. With 3 items the count is 5, so positions 0 and 4 bind nothing and
        // positions 1 to 3 show items 0 to 2.
        if (position > 0 && position <= items.size()) {
            holder.bindItem(items.get(position - 1));
        }
    }

    // The first and the last row use the head layout
    @Override
    public int getItemViewType(int position) {
        return position == 0 || position == getItemCount() - 1 ? 0 : 1;
    }

    // Items plus the leading and trailing row
    @Override
    public int getItemCount() {
        return items.size() + 2;
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(Context context, int layoutId) {
            super(inflateItemView(context, layoutId));
        }

        public void bindItem(VoiceInfo item) {

        }
    }

    /**
     * Inflates without a parent, so the row is not attached here; RecyclerView attaches it later.
     */
    static View inflateItemView(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns holders built by createHolder.
        bindHolder((BaseViewHolder) holder, position);
    }

    public class HeadHolder extends BaseViewHolder {
        public HeadHolder(Context context) {
            super(context, R.layout.order_image_item_head_layout);
        }
    }

    public class ViewHolder extends BaseViewHolder {
        @Bind(R.id.image_id)
        ImageView mImageId;

        public ViewHolder(Context context, int layoutId) {
            super(context, layoutId);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItem(VoiceInfo item) {
            // Passes the item's icon through TextFormatter.voiceUrl and loads it with the
            // placeholder loader.
            ImageLoader.loadPlaceholderImage(mImageId, TextFormatter.voiceUrl(item.getIcon()));
        }
    }
}
