/*
 * Wires LoginActivity to its layout. bind looks up the phone and password inputs by id and stores
 * them in the activity's fields. It then attaches click listeners that forward the next, register,
 * message-login and back-arrow views to the matching activity methods. unbind clears only the two
 * stored input fields, because the click listeners are held by the views.
 */
package com.business.shake.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class LoginActivity$$ViewBinder<T extends com.business.shake.login.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the inflated
    // layout. Every id used here must therefore exist in the login layout.
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhoneEdit'");
    target.mPhoneEdit = finder.castView(view, R.id.phone, "field 'mPhoneEdit'");
    view = finder.findRequiredView(source, R.id.password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.password, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.next, "method 'onClickNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickNext();
      }
    });
    view = finder.findRequiredView(source, R.id.register, "method 'onClickRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickRegister();
      }
    });
    view = finder.findRequiredView(source, R.id.message_login, "method 'onClickMessageLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickMessageLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.nav_left, "method 'onClickFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickFinish();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mPhoneEdit = null;
    target.mPassword = null;
  }
}
