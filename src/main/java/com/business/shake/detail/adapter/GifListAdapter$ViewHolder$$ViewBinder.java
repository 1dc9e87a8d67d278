/*
 * Looks up the three views of a gift-list row by id, casts each to its field type and stores it on
 * the holder, and unbind nulls those same fields again.
 */
package com.business.shake.detail.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.leqtech.musicCustomer.R;

public class GifListAdapter$ViewHolder$$ViewBinder<T extends GifListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView and castView throw an exception naming the field if the id is missing or
    // the view has another type, so binding stops at the first bad view.
    target.mItemGrid = ((GridView) finder.castView((View) finder.findRequiredView(source, R.id.item_grid_view, "field 'mItemGrid'"), R.id.item_grid_view, "field 'mItemGrid'"));
    target.mItemDate = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_date, "field 'mItemDate'"), R.id.item_date, "field 'mItemDate'"));
    target.mItemAllPrice = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_all_price, "field 'mItemAllPrice'"), R.id.item_all_price, "field 'mItemAllPrice'"));
  }

  @Override public void unbind(T target) {
    target.mItemGrid = null;
    target.mItemDate = null;
    target.mItemAllPrice = null;
  }
}
