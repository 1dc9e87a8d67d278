/*
 * Wires an AboutActivity's views to its fields and its back button to its handler, looking each
 * view up in the given source through the ButterKnife finder; bind runs once after the layout is
 * set, and unbind clears the two view fields.
 */
package com.business.shake.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class AboutActivity$$ViewBinder<T extends com.business.shake.ui.AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with the quoted field name in its message when the id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.nav_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.nav_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.nav_left, "method 'onClickLeft'");
    // The debouncing listener ignores rapid repeat clicks, so onClickLeft is not called twice for
    // one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickLeft();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mContent = null;
    target.mTitle = null;
  }
}
