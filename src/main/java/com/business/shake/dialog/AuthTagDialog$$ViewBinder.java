/*
 * ButterKnife binder for AuthTagDialog: bind finds the required number picker and stores it in
 * mPicker, then wires the cancel and complete buttons to onClickCancel and onClickComplete through
 * debouncing click listeners. unbind clears only the picker field, and the button listeners stay
 * attached.
 */
package com.business.shake.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class AuthTagDialog$$ViewBinder<T extends AuthTagDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.number, "field 'mPicker'");
    target.mPicker = finder.castView(view, R.id.number, "field 'mPicker'");
    view = finder.findRequiredView(source, R.id.cancel, "method 'onClickCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.complete, "method 'onClickComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickComplete();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mPicker = null;
  }
}
