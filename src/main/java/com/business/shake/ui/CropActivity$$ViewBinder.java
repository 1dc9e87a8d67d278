/*
 * Connects CropActivity to its layout. bind looks up the crop view and stores it in mCropView,
 * then wires the cancel and okay buttons to onCancel and onOkay through debouncing click
 * listeners. unbind clears the one stored field.
 */
package com.business.shake.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class CropActivity$$ViewBinder<T extends CropActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted description if that id is not found in
   * source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.crop_view, "field 'mCropView'");
    target.mCropView = finder.castView(view, R.id.crop_view, "field 'mCropView'");
    view = finder.findRequiredView(source, R.id.cancel, "method 'onCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.okay, "method 'onOkay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOkay();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mCropView = null;
  }
}
