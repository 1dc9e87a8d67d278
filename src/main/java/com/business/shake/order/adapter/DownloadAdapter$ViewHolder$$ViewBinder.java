/*
 * Looks up the image, title and user views of a row by resource id and stores them in the holder's
 * fields, then sets a debounced click listener on the row's item view that calls onClickItemView.
 * unbind clears the three view fields again, but the click listener stays on the view.
 */
package com.business.shake.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class DownloadAdapter$ViewHolder$$ViewBinder<T extends DownloadAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_image, "field 'mItemImage'");
        target.mItemImage = finder.castView(view, R.id.item_image, "field 'mItemImage'");
        view = finder.findRequiredView(source, R.id.item_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.item_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.item_user, "field 'mUser'");
        target.mUser = finder.castView(view, R.id.item_user, "field 'mUser'");
        // Each description string names the holder member the id is needed for, so a missing or
        // mistyped id in the layout can be reported against that member.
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
