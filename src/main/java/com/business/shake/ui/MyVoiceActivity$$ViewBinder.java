/*
 * Attaches the click handler for MyVoiceActivity: the left navigation view, which must exist,
 * calls onClickLeft through a listener that drops rapid repeat clicks. unbind has no field to
 * clear.
 */
package com.business.shake.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class MyVoiceActivity$$ViewBinder<T extends MyVoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_left, "method 'onClickLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLeft();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
