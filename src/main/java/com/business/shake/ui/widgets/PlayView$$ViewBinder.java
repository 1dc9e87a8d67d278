/*
 * Fills PlayView's five control fields from the layout by id for ButterKnife: play button, current
 * and total time labels, seek bar and download icon. Each lookup uses findRequiredView, so a
 * missing id fails binding, and castView converts each view to its field's type.
 */
package com.business.shake.ui.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.leqtech.musicCustomer.R;

public class PlayView$$ViewBinder<T extends PlayView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.play_button, "field 'mPlayButton'");
    target.mPlayButton = finder.castView(view, R.id.play_button, "field 'mPlayButton'");
    view = finder.findRequiredView(source, R.id.play_time, "field 'mPlayTime'");
    target.mPlayTime = finder.castView(view, R.id.play_time, "field 'mPlayTime'");
    view = finder.findRequiredView(source, R.id.play_total_time, "field 'mPlayTotalTime'");
    target.mPlayTotalTime = finder.castView(view, R.id.play_total_time, "field 'mPlayTotalTime'");
    view = finder.findRequiredView(source, R.id.play_seek_bar, "field 'mPlaySeekBar'");
    target.mPlaySeekBar = finder.castView(view, R.id.play_seek_bar, "field 'mPlaySeekBar'");
    view = finder.findRequiredView(source, R.id.play_down_load, "field 'mDownLoadView'");
    target.mDownLoadView = finder.castView(view, R.id.play_down_load, "field 'mDownLoadView'");
  }

  /**
   * Clearing all five fields lets the PlayView drop its references to the child views; they must
   * not be used until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mPlayButton = null;
    target.mPlayTime = null;
    target.mPlayTotalTime = null;
    target.mPlaySeekBar = null;
    target.mDownLoadView = null;
  }
}
