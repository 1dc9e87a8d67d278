/*
 * Connects RecorderActivity to its layout. It finds views by id and stores the record button and
 * time label in the activity. It gives three views debounced click listeners that call
 * onClickPlay, onClickCancel and onClickNext. unbind clears only the two stored fields.
 */
package com.business.shake.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class RecorderActivity$$ViewBinder<T extends RecorderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field or method
    // from the quoted text; the same view is then cast for the field and given the play listener.
    view = finder.findRequiredView(source, R.id.recorder_button, "field 'mRecorderButton' and method 'onClickPlay'");
    target.mRecorderButton = finder.castView(view, R.id.recorder_button, "field 'mRecorderButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlay();
      }
    });
    view = finder.findRequiredView(source, R.id.recorder_time, "field 'mRecorderTime'");
    target.mRecorderTime = finder.castView(view, R.id.recorder_time, "field 'mRecorderTime'");
    view = finder.findRequiredView(source, R.id.nav_left, "method 'onClickCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.next_button, "method 'onClickNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRecorderButton = null;
    target.mRecorderTime = null;
  }
}
