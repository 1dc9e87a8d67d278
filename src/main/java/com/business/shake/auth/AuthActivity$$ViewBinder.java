/*
 * Wires AuthActivity to its layout. bind looks up the phone, password and get_password views by
 * resource id and stores them in the activity's fields. It also attaches debounced click listeners
 * that call getPassword, onClickNext and onClickFinish. unbind clears only the three fields, so it
 * must run after bind, and it leaves the listeners on the views.
 */
package com.business.shake.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class AuthActivity$$ViewBinder<T extends com.business.shake.auth.AuthActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mPhoneEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.phone, "field 'mPhoneEdit'"), R.id.phone, "field 'mPhoneEdit'");
    target.mPassword = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.password, "field 'mPassword'"), R.id.password, "field 'mPassword'");
    // One lookup serves both the mGetPassword field and the getPassword click handler. If the id
    // is missing from the layout, findRequiredView fails with an exception that names this field
    // and method.
    View view = (View) finder.findRequiredView(source, R.id.get_password, "field 'mGetPassword' and method 'getPassword'");
    target.mGetPassword = (TextView) finder.castView(view, R.id.get_password, "field 'mGetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPassword();
      }
    });
    ((View) finder.findRequiredView(source, R.id.next, "method 'onClickNext'"))
        .setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    ((View) finder.findRequiredView(source, R.id.nav_left, "method 'onClickFinish'"))
        .setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFinish();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mPhoneEdit = null;
    target.mPassword = null;
    target.mGetPassword = null;
  }
}
