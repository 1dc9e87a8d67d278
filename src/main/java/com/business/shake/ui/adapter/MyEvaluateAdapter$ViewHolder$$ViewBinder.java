/*
 * Wires a MyEvaluateAdapter.ViewHolder to its inflated row: bind looks up each required view under
 * source, stores it in the holder's matching field, and attaches click listeners that call the
 * holder's handlers, while unbind clears those fields again. bind must run before the holder reads
 * any field, and after unbind the fields are null.
 */
package com.business.shake.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class MyEvaluateAdapter$ViewHolder$$ViewBinder<T extends MyEvaluateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how views are looked up under source, and the holder passes its own root view
   * here. Every lookup is required, so a layout missing any of these ids makes bind throw, and the
   * quoted text names the field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The head image is both stored and clickable, so one lookup serves the field and the
    // listener. The debouncing listener drops a repeat tap that arrives before the previous one
    // has finished dispatching.
    view = finder.findRequiredView(source, R.id.user_head, "field 'mUserHead' and method 'onClickUserHead'");
    target.mUserHead = finder.castView(view, R.id.user_head, "field 'mUserHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickUserHead();
      }
    });
    view = finder.findRequiredView(source, R.id.user_title, "field 'mUserTitle'");
    target.mUserTitle = finder.castView(view, R.id.user_title, "field 'mUserTitle'");
    view = finder.findRequiredView(source, R.id.user_type, "field 'mUserType'");
    target.mUserType = finder.castView(view, R.id.user_type, "field 'mUserType'");
    view = finder.findRequiredView(source, R.id.music_time, "field 'mMusicTime'");
    target.mMusicTime = finder.castView(view, R.id.music_time, "field 'mMusicTime'");
    view = finder.findRequiredView(source, R.id.music_icon, "field 'mMusicIcon'");
    target.mMusicIcon = finder.castView(view, R.id.music_icon, "field 'mMusicIcon'");
    view = finder.findRequiredView(source, R.id.music_title, "field 'mMusicTitle'");
    target.mMusicTitle = finder.castView(view, R.id.music_title, "field 'mMusicTitle'");
    view = finder.findRequiredView(source, R.id.music_logo, "field 'mMusicLogo'");
    target.mMusicLogo = finder.castView(view, R.id.music_logo, "field 'mMusicLogo'");
    view = finder.findRequiredView(source, R.id.music_user, "field 'mMusicUser'");
    target.mMusicUser = finder.castView(view, R.id.music_user, "field 'mMusicUser'");
    view = finder.findRequiredView(source, R.id.music_care, "field 'mMusicCare'");
    target.mMusicCare = finder.castView(view, R.id.music_care, "field 'mMusicCare'");
    view = finder.findRequiredView(source, R.id.music_listen, "field 'mMusicListen'");
    target.mMusicListen = finder.castView(view, R.id.music_listen, "field 'mMusicListen'");
    view = finder.findRequiredView(source, R.id.evaluate_listen, "field 'mEvaluateListen'");
    target.mEvaluateListen = finder.castView(view, R.id.evaluate_listen, "field 'mEvaluateListen'");
    view = finder.findRequiredView(source, R.id.evaluate_time, "field 'mEvaluateTime'");
    target.mEvaluateTime = finder.castView(view, R.id.evaluate_time, "field 'mEvaluateTime'");
    view = finder.findRequiredView(source, R.id.share_id_text, "field 'mShareText'");
    target.mShareText = finder.castView(view, R.id.share_id_text, "field 'mShareText'");
    view = finder.findRequiredView(source, R.id.animation_view, "field 'mAnimationView'");
    target.mAnimationView = finder.castView(view, R.id.animation_view, "field 'mAnimationView'");
    view = finder.findRequiredView(source, R.id.item_voice_value, "field 'mItemVoiceValue'");
    target.mItemVoiceValue = finder.castView(view, R.id.item_voice_value, "field 'mItemVoiceValue'");
    // The VIP badge field is typed View, so the found view is assigned directly without castView.
    view = finder.findRequiredView(source, R.id.item_vip, "field 'mItemVIP'");
    target.mItemVIP = view;
    // The evaluate button and share area are looked up only to attach listeners. No field keeps
    // them, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.eval_button, "method 'onClickEval'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickEval();
      }
    });
    view = finder.findRequiredView(source, R.id.share_id, "method 'onClickShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickShare();
      }
    });
  }

  /**
   * Nulls all 16 view fields so the holder stops referencing the layout. The click listeners set
   * in bind stay on the views and still point at the target.
   */
  @Override public void unbind(T target) {
    target.mUserHead = null;
    target.mUserTitle = null;
    target.mUserType = null;
    target.mMusicTime = null;
    target.mMusicIcon = null;
    target.mMusicTitle = null;
    target.mMusicLogo = null;
    target.mMusicUser = null;
    target.mMusicCare = null;
    target.mMusicListen = null;
    target.mEvaluateListen = null;
    target.mEvaluateTime = null;
    target.mShareText = null;
    target.mAnimationView = null;
    target.mItemVoiceValue = null;
    target.mItemVIP = null;
  }
}
