/*
 * Binds each Follow entry of the billboard into a row that shows the followed user's name stacked
 * vertically, a value line, a VIP marker, an avatar and a horizontal strip of that user's voices.
 * The outer adapter creates one ViewHolder per row and hands it the entry at the bound position.
 * Each holder owns its own BillboardItemAdapter, which gets the entry's voices list on every bind.
 * The activity given to the constructor is passed to the holders, the inner adapter and its layout
 * manager, and is also used to start screens on taps.
 */
package com.business.shake.models.billboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.mine.MineActivity;
import com.business.shake.network.model.Follow;
import com.business.shake.util.ImageLoader;
import com.business.shake.util.TextFormatter;
import com.leqtech.musicCustomer.R;
import com.melvonex.adapter.BaseItemAdapter;
import com.melvonex.adapter.BaseItemHolder;

public class BillboardAdapter extends BaseItemAdapter<Follow, BillboardAdapter.ViewHolder> {

    private Activity activity;

    public BillboardAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Base-class hook. The cast holds because onCreateItemHolder always returns this adapter's
     * ViewHolder.
     */
    public void onBindItemHolder(BaseItemHolder holder, int i) {
        bindViewHolder((ViewHolder) holder, i);
    }

    public BaseItemHolder onCreateItemHolder(int i, ViewGroup viewGroup) {
        return createViewHolder(i, viewGroup);
    }

    /**
     * viewType is ignored because every row uses the same layout.
     */
    public ViewHolder createViewHolder(int viewType, ViewGroup parent) {
        return new ViewHolder(activity);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public class ViewHolder extends BaseItemHolder {

        @Bind(R.id.recycler_view)
        RecyclerView mListView;
        @Bind(R.id.user_name)
        TextView mUserName;
        @Bind(R.id.user_value)
        TextView mUserValue;
        @Bind(R.id.user_head)
        ImageView mUserHead;
        @Bind(R.id.item_vip)
        View mItemVIP;
        Follow follow;
        BillboardItemAdapter itemAdapter;

        /**
         * The strip's adapter and horizontal layout manager are set up once here, so bind only has
         * to swap the voice list.
         */
        public ViewHolder(Context context) {
            super(context);
            ButterKnife.bind(this, rootView);

            itemAdapter = new BillboardItemAdapter(activity);
            mListView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            mListView.setAdapter(itemAdapter);
        }

        @Override
        public int getLayoutId() {
            return R.layout.billboard_item_layout;
        }

        /**
         * Nothing is updated when followusers is null, so a holder reused from another row keeps
         * that row's name, value, avatar and voices.
         */
        public void bind(Follow follow) {
            this.follow = follow;
            if (follow.followusers != null) {
                String name = follow.followusers.username;
                if (TextUtils.isEmpty(name)) {
                    name = "匿名";
                }
                // Show at most the first four characters of the name, one per line
                StringBuilder stringBuilder = new StringBuilder();
                // The name is capped at four characters, with a newline between characters but
                // none after the last. For example, "Alexander" gives A, l, e, x on four lines,
                // and "Bo" gives two lines.
                for (int i = 0, size = (name.length() > 4 ? 4 : name.length()); i < size; i++) {
                    stringBuilder.append(name.charAt(i));
                    if (size != i + 1) {
                        stringBuilder.append("\n");
                    }
                }
                mUserName.setText(stringBuilder.toString());
                // VIP and non-VIP users differ only in the label before the formatted money and in
                // whether the VIP marker shows. An empty money hides the value line with
                // INVISIBLE, so its space in the layout is kept.
                if (this.follow.followusers.isVIP()) {
                    if (TextUtils.isEmpty(this.follow.followusers.money)) {
                        mUserValue.setVisibility(View.INVISIBLE);
                    } else {
                        mUserValue.setText(String.format("声价%sNB", TextFormatter.formatCountWithUnit(this.follow.followusers.money)));
                        mUserValue.setVisibility(View.VISIBLE);
                    }
                    mItemVIP.setVisibility(View.VISIBLE);
                } else {
                    if (TextUtils.isEmpty(this.follow.followusers.money)) {
                        mUserValue.setVisibility(View.INVISIBLE);
                    } else {
                        mUserValue.setText(String.format("财力值%sNB", TextFormatter.formatCountWithUnit(this.follow.followusers.money)));
                        mUserValue.setVisibility(View.VISIBLE);
                    }
                    mItemVIP.setVisibility(View.INVISIBLE);
                }
                ImageLoader.loadDefaultImage(mUserHead, TextFormatter.userImageUrl(follow.followusers.headpic));
                itemAdapter.setVoices(follow.voices);
            }
        }

        @OnClick(R.id.user_head)
        public void onClickUserHead() {
            // Opens MineActivity with this row's followsid under the "id" extra.
            if (BillboardAdapter.this.items != null)
                activity.startActivity(new Intent(activity, MineActivity.class).putExtra("id", follow.followsid));
        }
    }
}
