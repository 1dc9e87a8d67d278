/*
 * Butter Knife binder for DragAdapter.ViewHolder. bind finds the required image_id view in the
 * source and casts it into mImageId, and unbind clears that reference.
 */
package com.business.shake.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.leqtech.musicCustomer.R;

public class DragAdapter$ViewHolder$$ViewBinder<T extends DragAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_id, "field 'mImageId'");
    target.mImageId = finder.castView(view, R.id.image_id, "field 'mImageId'");
  }

  @Override public void unbind(T target) {
    target.mImageId = null;
  }
}
