/*
 * Fills one answer row's holder. bind looks up a first set of user views and a parallel set
 * suffixed "1", plus the order text, the evaluation views, the share text, an animation view,
 * voice values and two VIP markers. It attaches debounced listeners to the two user heads, the
 * evaluate button and the share view, each calling the matching holder method. Every lookup is
 * required, so the row layout must contain all these ids or bind throws. unbind reverses the field
 * assignments.
 */
package com.business.shake.models.answer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class AnswerAdapter$ViewHolder$$ViewBinder<T extends AnswerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // user_head is both a field and a click target, so one lookup serves both, and the description
    // names both uses for the error a missing id would raise.
    view = finder.findRequiredView(source, R.id.user_head, "field 'mUserHead' and method 'onClickUserHead'");
    target.mUserHead = finder.castView(view, R.id.user_head, "field 'mUserHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickUserHead();
      }
    });
    view = finder.findRequiredView(source, R.id.user_title, "field 'mUserTitle'");
    target.mUserTitle = finder.castView(view, R.id.user_title, "field 'mUserTitle'");
    // mUserDate reads from R.id.music_time, not from an id named after the field; mUserDate1
    // likewise uses music_time_1. A rename on either side must keep this pairing.
    view = finder.findRequiredView(source, R.id.music_time, "field 'mUserDate'");
    target.mUserDate = finder.castView(view, R.id.music_time, "field 'mUserDate'");
    view = finder.findRequiredView(source, R.id.user_type, "field 'mUserType'");
    target.mUserType = finder.castView(view, R.id.user_type, "field 'mUserType'");
    // The second user head repeats the pattern of the first with the "1" ids and calls
    // onClickUserHead1, so the two heads can lead to different users.
    view = finder.findRequiredView(source, R.id.user_head_1, "field 'mUserHead1' and method 'onClickUserHead1'");
    target.mUserHead1 = finder.castView(view, R.id.user_head_1, "field 'mUserHead1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickUserHead1();
      }
    });
    view = finder.findRequiredView(source, R.id.user_title_1, "field 'mUserTitle1'");
    target.mUserTitle1 = finder.castView(view, R.id.user_title_1, "field 'mUserTitle1'");
    view = finder.findRequiredView(source, R.id.user_type_1, "field 'mUserType1'");
    target.mUserType1 = finder.castView(view, R.id.user_type_1, "field 'mUserType1'");
    view = finder.findRequiredView(source, R.id.music_time_1, "field 'mUserDate1'");
    target.mUserDate1 = finder.castView(view, R.id.music_time_1, "field 'mUserDate1'");
    view = finder.findRequiredView(source, R.id.order_content, "field 'mOrderContent'");
    target.mOrderContent = finder.castView(view, R.id.order_content, "field 'mOrderContent'");
    view = finder.findRequiredView(source, R.id.evaluate_listen, "field 'mEvaluateListen'");
    target.mEvaluateListen = finder.castView(view, R.id.evaluate_listen, "field 'mEvaluateListen'");
    view = finder.findRequiredView(source, R.id.evaluate_time, "field 'mEvaluateTime'");
    target.mEvaluateTime = finder.castView(view, R.id.evaluate_time, "field 'mEvaluateTime'");
    // The two group views and the two VIP markers are stored as plain View with no cast, so the
    // layout may use any view type for them.
    view = finder.findRequiredView(source, R.id.item_get_user_group, "field 'mItemGetUser'");
    target.mItemGetUser = view;
    view = finder.findRequiredView(source, R.id.item_bottom_group, "field 'mItemBottomGroup'");
    target.mItemBottomGroup = view;
    view = finder.findRequiredView(source, R.id.share_id_text, "field 'mShareText'");
    target.mShareText = finder.castView(view, R.id.share_id_text, "field 'mShareText'");
    view = finder.findRequiredView(source, R.id.animation_view, "field 'mAnimationView'");
    target.mAnimationView = finder.castView(view, R.id.animation_view, "field 'mAnimationView'");
    view = finder.findRequiredView(source, R.id.item_voice_value, "field 'mItemVoiceValue'");
    target.mItemVoiceValue = finder.castView(view, R.id.item_voice_value, "field 'mItemVoiceValue'");
    view = finder.findRequiredView(source, R.id.item_voice_value_1, "field 'mItemVoiceValue1'");
    target.mItemVoiceValue1 = finder.castView(view, R.id.item_voice_value_1, "field 'mItemVoiceValue1'");
    view = finder.findRequiredView(source, R.id.item_vip, "field 'mItemVIP'");
    target.mItemVIP = view;
    view = finder.findRequiredView(source, R.id.item_vip_1, "field 'mItemVIP1'");
    target.mItemVIP1 = view;
    // The evaluate button and the share view get listeners only. The holder keeps no reference to
    // them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.eval_button, "method 'onClickEval'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEval();
      }
    });
    view = finder.findRequiredView(source, R.id.share_id, "method 'onClickShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickShare();
      }
    });
  }

  /**
   * Each of the nineteen fields set in bind is nulled here. The click listeners stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.mUserHead = null;
    target.mUserTitle = null;
    target.mUserDate = null;
    target.mUserType = null;
    target.mUserHead1 = null;
    target.mUserTitle1 = null;
    target.mUserType1 = null;
    target.mUserDate1 = null;
    target.mOrderContent = null;
    target.mEvaluateListen = null;
    target.mEvaluateTime = null;
    target.mItemGetUser = null;
    target.mItemBottomGroup = null;
    target.mShareText = null;
    target.mAnimationView = null;
    target.mItemVoiceValue = null;
    target.mItemVoiceValue1 = null;
    target.mItemVIP = null;
    target.mItemVIP1 = null;
  }
}
