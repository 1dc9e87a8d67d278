/*
 * ButterKnife binder for GifAdapter.ViewHolder. bind finds the icon, name and value views in the
 * holder's root and stores them in the holder fields. It also wires the item_view click to
 * onClickItem with a debounced listener. unbind nulls only the three view fields.
 */
package com.business.shake.dialog.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class GifAdapter$ViewHolder$$ViewBinder<T extends GifAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_icon, "field 'mItemIcon'");
    target.mItemIcon = finder.castView(view, R.id.item_icon, "field 'mItemIcon'");
    view = finder.findRequiredView(source, R.id.item_name, "field 'mItemName'");
    target.mItemName = finder.castView(view, R.id.item_name, "field 'mItemName'");
    view = finder.findRequiredView(source, R.id.item_value, "field 'mItemValue'");
    target.mItemValue = finder.castView(view, R.id.item_value, "field 'mItemValue'");
    // The click target is the separate item_view id, not one of the bound fields, so it gets no
    // field and nothing is cleared for it on unbind.
    view = finder.findRequiredView(source, R.id.item_view, "method 'onClickItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mItemIcon = null;
    target.mItemName = null;
    target.mItemValue = null;
  }
}
