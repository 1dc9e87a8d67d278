/*
 * Wires RegisterSecondActivity to its layout: bind looks up both password fields and casts them
 * into the activity, then attaches debounced click listeners that call onClickNext and
 * onClickFinish; unbind clears only the two fields.
 */
package com.business.shake.login;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class RegisterSecondActivity$$ViewBinder<T extends RegisterSecondActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field if the id is absent, so a layout
    // without these views cannot bind.
    view = finder.findRequiredView(source, R.id.password_0, "field 'mPassword1'");
    target.mPassword1 = finder.castView(view, R.id.password_0, "field 'mPassword1'");
    view = finder.findRequiredView(source, R.id.password_1, "field 'mPassword2'");
    target.mPassword2 = finder.castView(view, R.id.password_1, "field 'mPassword2'");
    view = finder.findRequiredView(source, R.id.next, "method 'onClickNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickNext();
      }
    });
    view = finder.findRequiredView(source, R.id.nav_left, "method 'onClickFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickFinish();
      }
    });
  }

  /**
   * The click listeners set in bind stay attached after unbind.
   */
  @Override public void unbind(T target) {
    target.mPassword1 = null;
    target.mPassword2 = null;
  }
}
