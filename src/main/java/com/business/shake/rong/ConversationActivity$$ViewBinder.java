/*
 * Wires ConversationActivity's views: the title and right navigation views go into mUserNameView
 * and mControllView, and clicks on the right and left navigation views reach onClickNavRight and
 * onClickLeft through DebouncingOnClickListener. findRequiredView fails when an id is missing from
 * source. unbind clears only the two fields; the click listeners stay set on their views.
 */
package com.business.shake.rong;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class ConversationActivity$$ViewBinder<T extends ConversationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_title, "field 'mUserNameView'");
    target.mUserNameView = finder.castView(view, R.id.nav_title, "field 'mUserNameView'");
    view = finder.findRequiredView(source, R.id.nav_right, "field 'mControllView' and method 'onClickNavRight'");
    target.mControllView = finder.castView(view, R.id.nav_right, "field 'mControllView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickNavRight();
      }
    });
    view = finder.findRequiredView(source, R.id.nav_left, "method 'onClickLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickLeft();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mUserNameView = null;
    target.mControllView = null;
  }
}
