/*
 * Connects AuthEditActivity to its layout. bind finds the type_value, auth_strong and price_text
 * views by id and stores them in the activity's fields. It then sets debounced click listeners on
 * nav_left, my_auth_group and next, which call onClickFinish, onClickAuth and onClickNext. unbind
 * nulls only those three fields, and the listeners stay on the views.
 */
package com.business.shake.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class AuthEditActivity$$ViewBinder<T extends com.business.shake.auth.AuthEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTypeValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.type_value, "field 'mTypeValue'"), R.id.type_value, "field 'mTypeValue'");
    target.mStrongText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.auth_strong, "field 'mStrongText'"), R.id.auth_strong, "field 'mStrongText'");
    target.mPriceText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.price_text, "field 'mPriceText'"), R.id.price_text, "field 'mPriceText'");
    ((View) finder.findRequiredView(source, R.id.nav_left, "method 'onClickFinish'"))
        .setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFinish();
      }
    });
    ((View) finder.findRequiredView(source, R.id.my_auth_group, "method 'onClickAuth'"))
        .setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAuth();
      }
    });
    ((View) finder.findRequiredView(source, R.id.next, "method 'onClickNext'"))
        .setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views once it is unbound.
    target.mTypeValue = null;
    target.mStrongText = null;
    target.mPriceText = null;
  }
}
