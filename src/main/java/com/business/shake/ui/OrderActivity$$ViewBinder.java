/*
 * Connects OrderActivity to its layout: bind finds grid_view and stores it in mGridView, and
 * routes clicks on the left navigation view to onClickFinish through a debouncing listener. unbind
 * sets mGridView back to null.
 */
package com.business.shake.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view fails the bind with the quoted field description.
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.nav_left, "method 'onClickFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickFinish();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mGridView = null;
  }
}
