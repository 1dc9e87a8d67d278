/*
 * Connects a TopPagerAdapter.ViewHolder to its inflated layout through ButterKnife: bind finds the
 * image view, stores it in mImage and routes its clicks to onClickImage, and unbind clears the
 * field again.
 */
package com.business.shake.models.selected;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class TopPagerAdapter$ViewHolder$$ViewBinder<T extends TopPagerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if source has no view with R.id.image, so the holder's layout
        // must contain that view; the text names the field and method in the error message.
        view = finder.findRequiredView(source, R.id.image, "field 'mImage' and method 'onClickImage'");
        target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
        // ButterKnife's DebouncingOnClickListener suppresses repeated clicks that arrive in quick
        // succession, so a double tap does not start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickImage();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field is cleared; the click listener set in bind stays attached to the view.
        target.mImage = null;
    }
}
