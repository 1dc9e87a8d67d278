/*
 * Connects RegisterFirstActivity to its layout. bind stores the phone, code and send-code views in
 * the activity's fields. It sends clicks on send-code, next and the back arrow to getPassword,
 * onClickNext and onClickFinish. Each findRequiredView fails with its quoted description when the
 * id is absent from the layout.
 */
package com.business.shake.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class RegisterFirstActivity$$ViewBinder<T extends RegisterFirstActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhoneEdit'");
    target.mPhoneEdit = finder.castView(view, R.id.phone, "field 'mPhoneEdit'");
    view = finder.findRequiredView(source, R.id.password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.password, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.get_password, "field 'mGetPassword' and method 'getPassword'");
    // The send-code view found just above is reused both as a field and as the click source, so it
    // is looked up only once.
    target.mGetPassword = finder.castView(view, R.id.get_password, "field 'mGetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.getPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.next, "method 'onClickNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickNext();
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

  /**
   * Only the stored fields are cleared; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mPhoneEdit = null;
    target.mPassword = null;
    target.mGetPassword = null;
  }
}
