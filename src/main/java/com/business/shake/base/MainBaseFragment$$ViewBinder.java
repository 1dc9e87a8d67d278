/*
 * Binds MainBaseFragment's three view fields from the inflated layout and wires the back_head
 * click to onClickBackHead; unbind sets the fields back to null. findRequiredView fails when an id
 * is missing from the layout.
 */
package com.business.shake.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class MainBaseFragment$$ViewBinder<T extends MainBaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mAutoListView'");
    target.mAutoListView = finder.castView(view, R.id.list_view, "field 'mAutoListView'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'mNoData'");
    target.mNoData = finder.castView(view, R.id.no_data, "field 'mNoData'");
    view = finder.findRequiredView(source, R.id.back_head, "field 'mBackHead' and method 'onClickBackHead'");
    target.mBackHead = view;
    // Debounced, so a rapid second tap is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickBackHead();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mAutoListView = null;
    target.mNoData = null;
    target.mBackHead = null;
  }
}
