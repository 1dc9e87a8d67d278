/*
 * Connects the single-voice bottom bar's views to a SinglePlayView. Name, user and picture views
 * are cast into fields, the play button fills a field and calls onClickPlay, and the whole group
 * only calls onClickGroup. Lookups fail if an id is missing, with the quoted string naming the
 * field or method in the error.
 */
package com.business.shake.bottom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class SinglePlayView$$ViewBinder<T extends com.business.shake.bottom.SinglePlayView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.music_name, "field 'mMusicName'");
    target.mMusicName = finder.castView(view, R.id.music_name, "field 'mMusicName'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.voice_pic, "field 'mVoiceImage'");
    target.mVoiceImage = finder.castView(view, R.id.voice_pic, "field 'mVoiceImage'");
    view = finder.findRequiredView(source, R.id.play_button, "field 'mPlayButton' and method 'onClickPlay'");
    // Declared as a plain View, so no cast is needed.
    target.mPlayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPlay();
      }
    });
    // The group has no field, only a click handler, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.bottom_view_group, "method 'onClickGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickGroup();
      }
    });
  }

  /**
   * Listeners stay attached to the views; only the four field references are cleared.
   */
  @Override public void unbind(T target) {
    target.mMusicName = null;
    target.mUserName = null;
    target.mVoiceImage = null;
    target.mPlayButton = null;
  }
}
