/*
 * Connects a SelectListAdapter cell to its views. bind finds the image and item-name views in
 * source and stores them on the holder; findRequiredView fails if either is missing. unbind clears
 * both references.
 */
package com.business.shake.select;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.leqtech.musicCustomer.R;

public class SelectListAdapter$ViewHolder$$ViewBinder<T extends SelectListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.item_name, "field 'mItemName'");
    target.mItemName = finder.castView(view, R.id.item_name, "field 'mItemName'");
  }

  @Override
  public void unbind(T target) {
    target.mImage = null;
    target.mItemName = null;
  }
}
