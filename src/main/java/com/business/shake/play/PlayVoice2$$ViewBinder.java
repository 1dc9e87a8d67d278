/*
 * Connects a PlayVoice2 to the views under its root. The play button is stored as a plain View and
 * gets a debounced click that calls onClickPlay. The seek bar and the time label are cast to their
 * field types. unbind clears all three fields.
 */
package com.business.shake.play;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class PlayVoice2$$ViewBinder<T extends PlayVoice2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.play_button, "field 'mPlayButton' and method 'onClickPlay'");
    // No cast is needed here because mPlayButton is declared as a View.
    target.mPlayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPlay();
      }
    });
    view = finder.findRequiredView(source, R.id.play_progress, "field 'mPlayProgress'");
    target.mPlayProgress = finder.castView(view, R.id.play_progress, "field 'mPlayProgress'");
    view = finder.findRequiredView(source, R.id.play_time, "field 'mPlayTime'");
    target.mPlayTime = finder.castView(view, R.id.play_time, "field 'mPlayTime'");
  }

  @Override public void unbind(T target) {
    target.mPlayButton = null;
    target.mPlayProgress = null;
    target.mPlayTime = null;
  }
}
