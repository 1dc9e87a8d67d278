/*
 * Binds GifActivity's list view into mListView and sends clicks on the back view to onClickLeft
 * through a debounced listener. A missing id makes findRequiredView throw during bind. unbind
 * nulls the list field, and the listener stays on its view.
 */
package com.business.shake.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class GifActivity$$ViewBinder<T extends GifActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.nav_left, "method 'onClickLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLeft();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
