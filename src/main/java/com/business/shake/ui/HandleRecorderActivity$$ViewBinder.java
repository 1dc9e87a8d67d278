/*
 * Binds the four views HandleRecorderActivity keeps as fields and attaches debounced click
 * listeners: the recorder button goes to onClickPlay, the next button to onClickNext and nav_left
 * to onClickCancel. unbind nulls those four fields; nav_left is never stored.
 */
package com.business.shake.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class HandleRecorderActivity$$ViewBinder<T extends HandleRecorderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The recorder and next buttons are both stored and clickable, so one lookup serves both the
    // field cast and the listener.
    view = finder.findRequiredView(source, R.id.recorder_button, "field 'mRecorderButton' and method 'onClickPlay'");
    target.mRecorderButton = finder.castView(view, R.id.recorder_button, "field 'mRecorderButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPlay();
      }
    });
    view = finder.findRequiredView(source, R.id.recorder_time, "field 'mRecorderTime'");
    target.mRecorderTime = finder.castView(view, R.id.recorder_time, "field 'mRecorderTime'");
    // nav_title needs no listener, so it is found and cast in a single expression into
    // mRecorderTitle.
    target.mRecorderTitle = finder.castView(finder.findRequiredView(source, R.id.nav_title, "field 'mRecorderTitle'"), R.id.nav_title, "field 'mRecorderTitle'");
    view = finder.findRequiredView(source, R.id.next_button, "field 'mNextButton' and method 'onClickNext'");
    target.mNextButton = finder.castView(view, R.id.next_button, "field 'mNextButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickNext();
      }
    });
    // nav_left only gets a listener, so the shared view variable is simply reused.
    view = finder.findRequiredView(source, R.id.nav_left, "method 'onClickCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRecorderButton = null;
    target.mRecorderTime = null;
    target.mRecorderTitle = null;
    target.mNextButton = null;
  }
}
