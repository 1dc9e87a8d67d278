/*
 * Grid adapter for gifts that also tracks one selected gift. Each ViewHolder draws one GifMode. On
 * a tap it stores that gift in the adapter's selectedGift and redraws all items, so only items
 * whose id matches show the selected background. GifDialog reads the choice through
 * getSelectedGift.
 */
package com.business.shake.dialog.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.network.model.GifMode;
import com.business.shake.util.ImageLoader;
import com.business.shake.util.TextFormatter;
import com.leqtech.musicCustomer.R;
import com.melvonex.adapter.BaseItemAdapter;
import com.melvonex.adapter.BaseItemHolder;

public class GifAdapter extends BaseItemAdapter<GifMode, GifAdapter.ViewHolder> {

    public Context context;
    /**
     * Null until an item is tapped, so getSelectedGift returns null before any tap. After a tap it
     * holds that item's gift.
     */
    private GifMode selectedGift = null;

    public GifAdapter(Context context){
        this.context = context;
    }

    @Override
    public ViewHolder createViewHolder(int type, ViewGroup parent) {
        // type is ignored, so every row uses the same holder and gif_item_layout.
        return new ViewHolder(context);
    }

    public GifMode getSelectedGift() {
        return selectedGift;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    /**
     * A non-static inner class, so that bind and onClickItem can read and write the adapter's
     * selectedGift and call notifyDataSetChanged.
     */
    public class ViewHolder extends BaseItemHolder {

        @Bind(R.id.item_value)
        TextView mItemValue;
        @Bind(R.id.item_icon)
        ImageView mItemIcon;
        @Bind(R.id.item_name)
        TextView mItemName;
        GifMode gift;

        public ViewHolder(Context context) {
            super(context);
            ButterKnife.bind(this, rootView);
        }

        public void bind(GifMode gift) {
            this.gift = gift;
            ImageLoader.loadPlaceholderImage(mItemIcon, TextFormatter.giftImageUrl(gift.pic));
            mItemName.setText(gift.name);
            // The price is shown with an NB suffix; for example, price "10" becomes "10NB".
            mItemValue.setText(String.format("%sNB", gift.price));
            // 选中后背景
            if(selectedGift != null && selectedGift.id.equals(gift.id)){
                rootView.setBackgroundResource(R.drawable.gif_select_bg);
            } else {
                rootView.setBackgroundResource(R.drawable.gif_default_bg);
            }
        }

        @OnClick(R.id.item_view)
        public void onClickItem (){
            selectedGift = gift;
            // Rebinding every row is what moves the highlight off the previously selected item.
            notifyDataSetChanged();
        }

        @Override
        public int getLayoutId() {
            return R.layout.gif_item_layout;
        }
    }
}
