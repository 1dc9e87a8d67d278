/*
 * Connects the views of the multi-voice bottom bar to a MutSingleView's fields and sends taps on
 * two of them to its handlers. bind looks up each id in the source through the Finder, fails if an
 * id is missing, and casts the view to the field's type. The quoted string names the field or
 * method for that error message. unbind only clears the eight fields.
 */
package com.business.shake.bottom;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;
import com.melvonex.drogImage.DragListView;

public class MutSingleView$$ViewBinder<T extends com.business.shake.bottom.MutSingleView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    // The same lookup fills the mPlayButton field and wires onClickPlay, so its message names
    // both.
    view = finder.findRequiredView(source, R.id.play_button, "field 'mPlayButton' and method 'onClickPlay'");
    // mPlayButton is declared as a plain View, so it is stored without castView.
    target.mPlayButton = view;
    // The debouncing listener ignores a tap that arrives while an earlier tap is still being
    // handled, so one quick double tap does not toggle playback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPlay();
      }
    });
    view = finder.findRequiredView(source, R.id.play_time_runing, "field 'mPlayTimeIng'");
    target.mPlayTimeIng = finder.castView(view, R.id.play_time_runing, "field 'mPlayTimeIng'");
    view = finder.findRequiredView(source, R.id.play_progress, "field 'mSeekBar'");
    target.mSeekBar = finder.castView(view, R.id.play_progress, "field 'mSeekBar'");
    view = finder.findRequiredView(source, R.id.play_time, "field 'mPlayTime'");
    target.mPlayTime = finder.castView(view, R.id.play_time, "field 'mPlayTime'");
    view = finder.findRequiredView(source, R.id.like, "field 'mLike'");
    target.mLike = finder.castView(view, R.id.like, "field 'mLike'");
    // The download view is looked up once and used for both the mDownLoad field and the
    // onClickDown listener.
    view = finder.findRequiredView(source, R.id.down_load, "field 'mDownLoad' and method 'onClickDown'");
    target.mDownLoad = finder.castView(view, R.id.down_load, "field 'mDownLoad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickDown();
      }
    });
  }

  /**
   * The click listeners stay on the views; unbinding only drops the target's references to them.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mListView = null;
    target.mPlayButton = null;
    target.mPlayTimeIng = null;
    target.mSeekBar = null;
    target.mPlayTime = null;
    target.mLike = null;
    target.mDownLoad = null;
  }
}
