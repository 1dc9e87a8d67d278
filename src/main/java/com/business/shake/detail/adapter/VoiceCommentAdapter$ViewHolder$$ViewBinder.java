/*
 * ButterKnife binder for VoiceCommentAdapter.ViewHolder: bind looks up each required view by id in
 * the source, assigns it to the holder's fields, and wires the item_view click to onClickEval.
 * findRequiredView fails if an id is absent from the inflated layout.
 */
package com.business.shake.detail.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class VoiceCommentAdapter$ViewHolder$$ViewBinder<T extends VoiceCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_head, "field 'mItemHead'");
    target.mItemHead = finder.castView(view, R.id.item_head, "field 'mItemHead'");
    view = finder.findRequiredView(source, R.id.item_name, "field 'mItemName'");
    target.mItemName = finder.castView(view, R.id.item_name, "field 'mItemName'");
    view = finder.findRequiredView(source, R.id.item_vip, "field 'mItemVIP'");
    // No castView here because mItemVIP is declared as a plain View.
    target.mItemVIP = view;
    view = finder.findRequiredView(source, R.id.item_desc, "field 'mItemDesc'");
    target.mItemDesc = finder.castView(view, R.id.item_desc, "field 'mItemDesc'");
    view = finder.findRequiredView(source, R.id.animation_view, "field 'mPlayAnimation'");
    target.mPlayAnimation = finder.castView(view, R.id.animation_view, "field 'mPlayAnimation'");
    view = finder.findRequiredView(source, R.id.item_view, "method 'onClickEval'");
    // The click goes through ButterKnife's DebouncingOnClickListener, so rapid repeat taps are
    // collapsed before onClickEval runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEval();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the click listener set in bind stays on the view.
    target.mItemHead = null;
    target.mItemName = null;
    target.mItemVIP = null;
    target.mItemDesc = null;
    target.mPlayAnimation = null;
  }
}
