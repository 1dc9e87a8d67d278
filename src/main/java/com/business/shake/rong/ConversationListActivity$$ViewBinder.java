/*
 * Attaches a debounced listener that calls onClickLeft to the nav_left view in source;
 * findRequiredView fails if it is missing, and with no bound fields unbind has nothing to clear.
 */
package com.business.shake.rong;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class ConversationListActivity$$ViewBinder<T extends ConversationListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_left, "method 'onClickLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickLeft();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
