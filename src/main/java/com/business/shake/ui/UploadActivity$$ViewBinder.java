/*
 * Attaches debounced click listeners to four views of UploadActivity, routing them to
 * onClickRecode, onClickVideo, onClickMedia and onClickCancel. No view is kept in a field, so
 * unbind has nothing to clear.
 */
package com.business.shake.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class UploadActivity$$ViewBinder<T extends UploadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted handler name if the id is absent from the layout, so
    // every listed id must exist.
    view = finder.findRequiredView(source, R.id.recode, "method 'onClickRecode'");
    // Rapid repeat taps are dropped by the debouncing listener, so one burst of taps runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecode();
      }
    });
    view = finder.findRequiredView(source, R.id.video, "method 'onClickVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVideo();
      }
    });
    view = finder.findRequiredView(source, R.id.media, "method 'onClickMedia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMedia();
      }
    });
    view = finder.findRequiredView(source, R.id.nav_left, "method 'onClickCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
