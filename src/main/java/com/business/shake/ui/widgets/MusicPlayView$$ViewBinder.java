/*
 * Connects MusicPlayView's drag list and play view fields to their layout children for
 * ButterKnife; findRequiredView makes binding throw when either id is absent from the source.
 */
package com.business.shake.ui.widgets;

import android.view.View;

import butterknife.ButterKnife;

import com.leqtech.musicCustomer.R;
import com.melvonex.drogImage.DragListView;

public class MusicPlayView$$ViewBinder<T extends MusicPlayView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drag_view, "field 'mDragView'");
    target.mDragView = finder.castView(view, R.id.drag_view, "field 'mDragView'");
    view = finder.findRequiredView(source, R.id.play_view, "field 'mPlayView'");
    target.mPlayView = finder.castView(view, R.id.play_view, "field 'mPlayView'");
  }

  /**
   * Drops both references so the target no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.mDragView = null;
    target.mPlayView = null;
  }
}
