/*
 * Binds BillFragment's list into mAutoListView and its empty-state view into mNoData. Both ids are
 * required and no click handling is set; unbind nulls both fields.
 */
package com.business.shake.recharge;

import android.view.View;

import butterknife.ButterKnife;

import com.leqtech.musicCustomer.R;

public class BillFragment$$ViewBinder<T extends BillFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mAutoListView'");
    target.mAutoListView = finder.castView(view, R.id.list_view, "field 'mAutoListView'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'mNoData'");
    target.mNoData = finder.castView(view, R.id.no_data, "field 'mNoData'");
  }

  @Override public void unbind(T target) {
    target.mAutoListView = null;
    target.mNoData = null;
  }
}
