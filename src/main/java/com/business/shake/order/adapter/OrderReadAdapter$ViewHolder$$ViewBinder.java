/*
 * Finds the image, title and user views of a row by id and assigns them, cast, to the matching
 * holder fields. It also wires the item view to onClickItemView through a debounced listener.
 * unbind sets those three fields back to null and leaves the click listener on the view as it is.
 */
package com.business.shake.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class OrderReadAdapter$ViewHolder$$ViewBinder<T extends OrderReadAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_image, "field 'mItemImage'");
        target.mItemImage = finder.castView(view, R.id.item_image, "field 'mItemImage'");
        view = finder.findRequiredView(source, R.id.item_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.item_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.item_user, "field 'mUser'");
        target.mUser = finder.castView(view, R.id.item_user, "field 'mUser'");
        // The click id is looked up like the fields, so a layout without item_view fails here
        // instead of quietly having no click handler.
        view = finder.findRequiredView(source, R.id.item_view, "method 'onClickItemView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickItemView();
            }
        });
    }

    @Override public void unbind(T target) {
        target.mItemImage = null;
        target.mTitle = null;
        target.mUser = null;
    }
}
