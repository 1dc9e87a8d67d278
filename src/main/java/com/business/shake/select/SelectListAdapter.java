/*
 * Feeds SelectItem entries into a grid of cells, each showing the item's uri as an image and its
 * title when present. bindViewHolder reads the base adapter's items list by position; the activity
 * fills that list through setItems. Every cell is a ViewHolder built from the activity, whose
 * layout id comes from getLayoutId.
 */
package com.business.shake.select;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.business.shake.util.ImageLoader;
import com.leqtech.musicCustomer.R;
import com.melvonex.adapter.BaseItemAdapter;
import com.melvonex.adapter.BaseItemHolder;

public class SelectListAdapter extends BaseItemAdapter<SelectItem,SelectListAdapter.ViewHolder> {

    private Activity     activity;

    public SelectListAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolder createViewHolder(int position, ViewGroup parent) {
        // A new holder is made on each call, and position does not pick a layout, so every cell
        // shares one layout.
        return new ViewHolder(activity);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        SelectItem item = items.get(position);
        holder.bindItem(item);
    }

    public class ViewHolder extends BaseItemHolder<SelectItem> {
        @Bind(R.id.image)
        ImageView mImage;
        @Bind(R.id.item_name)
        TextView  mItemName;

        public ViewHolder(Context context) {
            super(context);
            // Binds against this holder's rootView, so the ids resolve inside one cell rather than
            // the activity.
            ButterKnife.bind(this,rootView);
        }

        @Override
        public int getLayoutId() {
            return R.layout.select_other_item_layout;
        }

        public void bindItem(SelectItem item) {
            ImageLoader.loadPlaceholderImage(mImage, item.uri);
            // Hiding the name when it is empty leaves image items, which never get a title, as
            // picture-only cells.
            mItemName.setVisibility(TextUtils.isEmpty(item.title) ? View.GONE : View.VISIBLE);
            mItemName.setText(item.title);
        }
    }
}
