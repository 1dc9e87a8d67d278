/*
 * Connects a PlayVoice to its layout. bind finds the play button, seek bar and time label by id
 * within source, stores them in the target's fields and routes debounced button clicks to
 * onClickPlay. unbind nulls the same three fields. Each lookup is required, and the quoted text
 * names the field in the failure message for a missing id.
 */
package com.business.shake.play;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class PlayVoice$$ViewBinder<T extends PlayVoice> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.play_button, "field 'mPlayButton' and method 'onClickPlay'");
    target.mPlayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPlay();
      }
    });
    target.mPlayProgress = finder.castView(finder.findRequiredView(source, R.id.play_progress, "field 'mPlayProgress'"), R.id.play_progress, "field 'mPlayProgress'");
    target.mPlayTime = finder.castView(finder.findRequiredView(source, R.id.play_time, "field 'mPlayTime'"), R.id.play_time, "field 'mPlayTime'");
  }

  @Override public void unbind(T target) {
    target.mPlayButton = null;
    target.mPlayProgress = null;
    target.mPlayTime = null;
  }
}
