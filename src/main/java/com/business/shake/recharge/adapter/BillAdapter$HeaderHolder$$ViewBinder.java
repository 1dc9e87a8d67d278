/*
 * Finds the view with id title in source, casts it and stores it in the header holder's mTitle;
 * findRequiredView fails if it is missing, and unbind nulls the field.
 */
package com.business.shake.recharge.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.leqtech.musicCustomer.R;

public class BillAdapter$HeaderHolder$$ViewBinder<T extends BillAdapter.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
  }
}
