/*
 * Shows the found screen as a list of sections, each row holding a title header above a grid of
 * users. Each row holder creates its own FoundGridAdapter once, from the hosting Activity. Binding
 * a section then only updates that grid's tag mode and items, without creating a new grid adapter.
 */
package com.business.shake.models.found;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.leqtech.musicCustomer.R;
import com.melvonex.adapter.BaseItemAdapter;
import com.melvonex.adapter.BaseItemHolder;

public class FoundAdapter extends BaseItemAdapter<FoundSection, FoundAdapter.ViewHolder> {

    private Activity activity;

    public FoundAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public FoundAdapter.ViewHolder createViewHolder(int viewType, ViewGroup parent) {
        return new ViewHolder(activity);
    }

    @Override
    public void bindViewHolder(FoundAdapter.ViewHolder holder, int position) {
        // items is not declared here and is indexed by list position. bindSection sets the title,
        // the grid's mode and users, and the header's visibility in one step.
        holder.bindSection(items.get(position));
    }

    public class ViewHolder extends BaseItemHolder {

        FoundGridAdapter gridAdapter;
        @Bind(R.id.item_title)
        TextView mTitle;
        @Bind(R.id.grid_view)
        GridView mGridView;
        @Bind(R.id.title_group)
        View mTitleGroup;

        public ViewHolder(Context context) {
            super(context);
            // Binding must come first: mGridView stays null until ButterKnife fills it from
            // rootView, and the next two lines use it.
            ButterKnife.bind(this, rootView);
            gridAdapter = new FoundGridAdapter(activity);
            mGridView.setAdapter(gridAdapter);
        }

        public void bindSection(FoundSection section) {
            mTitle.setText(section.title);
            // The section type also serves as the grid's tag mode, so only type 1 sections get
            // rank badges in FoundGridAdapter.bindUser.
            gridAdapter.setTagMode(section.type);
            gridAdapter.setItems(section.users);
            mTitleGroup.setVisibility(section.showTitle ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getLayoutId() {
            return R.layout.found_item_layout;
        }
    }


}
