/*
 * ButterKnife binder for SoundDialog. bind stores the number picker in mPicker and wires the
 * cancel and complete buttons to onClickCancel and onClickComplete through debounced listeners.
 * unbind clears only mPicker.
 */
package com.business.shake.dialog.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class SoundDialog$$ViewBinder<T extends SoundDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This runs inside SoundDialog.setUp before mPicker is configured there, so the layout must
    // contain a picker under the number id.
    view = finder.findRequiredView(source, R.id.number, "field 'mPicker'");
    target.mPicker = finder.castView(view, R.id.number, "field 'mPicker'");
    view = finder.findRequiredView(source, R.id.cancel, "method 'onClickCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.complete, "method 'onClickComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickComplete();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mPicker = null;
  }
}
