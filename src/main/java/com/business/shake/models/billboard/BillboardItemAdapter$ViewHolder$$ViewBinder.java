/*
 * Binds one entry of a billboard row's nested list. It sets the image, name and single-value text
 * fields and sends clicks on the whole item view to onClickItem through a debounced listener.
 * Every id must exist in the item layout, and unbind nulls the three fields.
 */
package com.business.shake.models.billboard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class BillboardItemAdapter$ViewHolder$$ViewBinder<T extends BillboardItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.item_image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.item_name, "field 'mItemName'");
    target.mItemName = finder.castView(view, R.id.item_name, "field 'mItemName'");
    view = finder.findRequiredView(source, R.id.item_single, "field 'mItemSingle'");
    target.mItemSingle = finder.castView(view, R.id.item_single, "field 'mItemSingle'");
    // item_view is looked up only for its listener; no field keeps it, so unbind leaves it out.
    view = finder.findRequiredView(source, R.id.item_view, "method 'onClickItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickItem();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mImage = null;
    target.mItemName = null;
    target.mItemSingle = null;
  }
}
