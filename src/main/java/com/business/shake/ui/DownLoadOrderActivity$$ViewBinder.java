/*
 * Binds DownLoadOrderActivity's tab view into mTabView and sends clicks on nav_left, through a
 * debouncing listener, to onClickFinish. unbind clears mTabView, the only stored field.
 */
package com.business.shake.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class DownLoadOrderActivity$$ViewBinder<T extends DownLoadOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_view, "field 'mTabView'");
    target.mTabView = finder.castView(view, R.id.tab_view, "field 'mTabView'");
    // nav_left only gets a listener and is not kept, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.nav_left, "method 'onClickFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickFinish();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTabView = null;
  }
}
