/*
 * Connects an OrderDownLoadAdapter.ViewHolder to its item layout. bind finds the image, title and
 * user views by id and stores them in the holder's fields, then routes clicks on item_view to
 * onClickItemView. unbind clears the three view fields so the holder no longer references the
 * views; the click listener stays attached to its view.
 */
package com.business.shake.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class OrderDownLoadAdapter$ViewHolder$$ViewBinder<T extends OrderDownLoadAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the inflated layout, and the quoted
        // description names the field in that message, so every id here must exist in the item
        // layout.
        view = finder.findRequiredView(source, R.id.item_image, "field 'mItemImage'");
        // castView checks the view against the field's declared type, so a layout change to
        // another widget type fails here at bind time.
        target.mItemImage = finder.castView(view, R.id.item_image, "field 'mItemImage'");
        view = finder.findRequiredView(source, R.id.item_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.item_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.item_user, "field 'mUser'");
        target.mUser = finder.castView(view, R.id.item_user, "field 'mUser'");
        view = finder.findRequiredView(source, R.id.item_view, "method 'onClickItemView'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap starts
        // the detail screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickItemView();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mItemImage = null;
        target.mTitle = null;
        target.mUser = null;
    }
}
