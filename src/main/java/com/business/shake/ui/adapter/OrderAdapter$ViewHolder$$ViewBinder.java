/*
 * Binds the three views of a grid tile to OrderAdapter's holder fields by id and sends clicks on
 * the item_group container to onClickItem through a debouncing listener; unbind clears the fields.
 * Every id must exist in the tile layout, since findRequiredView fails otherwise.
 */
package com.business.shake.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class OrderAdapter$ViewHolder$$ViewBinder<T extends OrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mItemImage = finder.castView(finder.findRequiredView(source, R.id.item_image, "field 'mItemImage'"), R.id.item_image, "field 'mItemImage'");
    target.mItemIcon = finder.castView(finder.findRequiredView(source, R.id.item_icon, "field 'mItemIcon'"), R.id.item_icon, "field 'mItemIcon'");
    target.mItemTitle = finder.castView(finder.findRequiredView(source, R.id.item_title, "field 'mItemTitle'"), R.id.item_title, "field 'mItemTitle'");
    // item_group takes clicks only and gets no field.
    view = finder.findRequiredView(source, R.id.item_group, "method 'onClickItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickItem();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mItemImage = null;
    target.mItemIcon = null;
    target.mItemTitle = null;
  }
}
