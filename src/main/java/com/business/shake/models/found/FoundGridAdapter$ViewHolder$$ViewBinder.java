/*
 * Connects FoundGridAdapter.ViewHolder fields to the views of a grid cell and sends taps on
 * item_view to onClickItem. Each view is found with findRequiredView, so a cell layout lacking any
 * of the seven ids fails during bind. unbind clears the six view fields but does not remove the
 * click listener set on item_view.
 */
package com.business.shake.models.found;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class FoundGridAdapter$ViewHolder$$ViewBinder<T extends FoundGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_head, "field 'mItemHead'");
        target.mItemHead = finder.castView(view, R.id.item_head, "field 'mItemHead'");
        view = finder.findRequiredView(source, R.id.item_name, "field 'mItemName'");
        target.mItemName = finder.castView(view, R.id.item_name, "field 'mItemName'");
        view = finder.findRequiredView(source, R.id.item_tag, "field 'mItemTag'");
        target.mItemTag = finder.castView(view, R.id.item_tag, "field 'mItemTag'");
        view = finder.findRequiredView(source, R.id.item_vip, "field 'mItemVip'");
        // mItemVip is only shown or hidden, so it is kept as a plain View without a cast.
        target.mItemVip = view;
        view = finder.findRequiredView(source, R.id.item_desc, "field 'mItemDesc'");
        target.mItemDesc = finder.castView(view, R.id.item_desc, "field 'mItemDesc'");
        view = finder.findRequiredView(source, R.id.item_tag_text, "field 'mTagText'");
        target.mTagText = finder.castView(view, R.id.item_tag_text, "field 'mTagText'");
        view = finder.findRequiredView(source, R.id.item_view, "method 'onClickItem'");
        // DebouncingOnClickListener ignores a second tap that arrives before the first is handled,
        // so a quick double tap opens the profile screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickItem();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mItemHead = null;
        target.mItemName = null;
        target.mItemTag = null;
        target.mItemVip = null;
        target.mItemDesc = null;
        target.mTagText = null;
    }
}
