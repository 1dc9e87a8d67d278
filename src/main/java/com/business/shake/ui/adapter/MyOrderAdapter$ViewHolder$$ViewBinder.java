/*
 * Connects the answer row holder of MyOrderAdapter to its layout through ButterKnife. bind looks
 * up each required view by id inside the row, casts it to the holder field's type and stores it,
 * and wires four views to holder click methods. unbind clears those fields again. Binding must run
 * after the row's root view exists, since every lookup searches inside source.
 */
package com.business.shake.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class MyOrderAdapter$ViewHolder$$ViewBinder<T extends MyOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per holder with the row root as source. findRequiredView fails at once if an id is
   * missing, so the layout must contain every id listed here, including the ids of views that only
   * take clicks.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // user_head is both a field and a click target, so the view found here is kept in view and
    // reused for the listener instead of being looked up twice.
    view = finder.findRequiredView(source, R.id.user_head, "field 'mUserHead' and method 'onClickUserHead'");
    target.mUserHead = finder.castView(view, R.id.user_head, "field 'mUserHead'");
    // DebouncingOnClickListener drops clicks that arrive before the re-enable it posts after each
    // handled click, so a fast double tap calls the holder method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickUserHead();
      }
    });
    // For views that are only fields, the lookup and the cast to the field's type happen in one
    // expression; the quoted description only appears in the failure message.
    target.mUserTitle = finder.castView(finder.findRequiredView(source, R.id.user_title, "field 'mUserTitle'"), R.id.user_title, "field 'mUserTitle'");
    // The music_time view feeds the field mUserDate, so the field name and the layout id differ;
    // renaming either side must keep this pairing.
    target.mUserDate = finder.castView(finder.findRequiredView(source, R.id.music_time, "field 'mUserDate'"), R.id.music_time, "field 'mUserDate'");
    view = finder.findRequiredView(source, R.id.user_head_1, "field 'mUserHead1' and method 'onClickUserHead1'");
    target.mUserHead1 = finder.castView(view, R.id.user_head_1, "field 'mUserHead1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickUserHead1();
      }
    });
    target.mUserTitle1 = finder.castView(finder.findRequiredView(source, R.id.user_title_1, "field 'mUserTitle1'"), R.id.user_title_1, "field 'mUserTitle1'");
    target.mUserType1 = finder.castView(finder.findRequiredView(source, R.id.user_type_1, "field 'mUserType1'"), R.id.user_type_1, "field 'mUserType1'");
    target.mUserDate1 = finder.castView(finder.findRequiredView(source, R.id.music_time_1, "field 'mUserDate1'"), R.id.music_time_1, "field 'mUserDate1'");
    target.mOrderContent = finder.castView(finder.findRequiredView(source, R.id.order_content, "field 'mOrderContent'"), R.id.order_content, "field 'mOrderContent'");
    target.mEvaluateListen = finder.castView(finder.findRequiredView(source, R.id.evaluate_listen, "field 'mEvaluateListen'"), R.id.evaluate_listen, "field 'mEvaluateListen'");
    target.mEvaluateTime = finder.castView(finder.findRequiredView(source, R.id.evaluate_time, "field 'mEvaluateTime'"), R.id.evaluate_time, "field 'mEvaluateTime'");
    // mItemGetUser and mItemBottomGroup are typed as plain View, so no cast is applied; the holder
    // only toggles their visibility.
    target.mItemGetUser = finder.findRequiredView(source, R.id.item_get_user_group, "field 'mItemGetUser'");
    target.mItemBottomGroup = finder.findRequiredView(source, R.id.item_bottom_group, "field 'mItemBottomGroup'");
    view = finder.findRequiredView(source, R.id.answer_ed, "field 'mAnswerEd' and method 'onClickEval'");
    // mAnswerEd is also a plain View, assigned without a cast, and it carries the play-or-buy
    // click as well.
    target.mAnswerEd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEval();
      }
    });
    target.mAnswerIng = finder.findRequiredView(source, R.id.answer_ing, "field 'mAnswerIng'");
    target.mShareText = finder.castView(finder.findRequiredView(source, R.id.share_id_text, "field 'mShareText'"), R.id.share_id_text, "field 'mShareText'");
    target.mAnimationView = finder.castView(finder.findRequiredView(source, R.id.animation_view, "field 'mAnimationView'"), R.id.animation_view, "field 'mAnimationView'");
    target.mItemVoiceValue = finder.castView(finder.findRequiredView(source, R.id.item_voice_value, "field 'mItemVoiceValue'"), R.id.item_voice_value, "field 'mItemVoiceValue'");
    target.mItemVoiceValue1 = finder.castView(finder.findRequiredView(source, R.id.item_voice_value_1, "field 'mItemVoiceValue1'"), R.id.item_voice_value_1, "field 'mItemVoiceValue1'");
    target.mItemVIP = finder.findRequiredView(source, R.id.item_vip, "field 'mItemVIP'");
    target.mItemVIP1 = finder.findRequiredView(source, R.id.item_vip_1, "field 'mItemVIP1'");
    target.mUserType = finder.castView(finder.findRequiredView(source, R.id.user_type, "field 'mUserType'"), R.id.user_type, "field 'mUserType'");
    // share_id has a click handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.share_id, "method 'onClickShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickShare();
      }
    });
  }

  /**
   * Nulls each of the 21 fields set in bind so the holder drops its references to the row's views;
   * the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mUserHead = null;
    target.mUserTitle = null;
    target.mUserDate = null;
    target.mUserHead1 = null;
    target.mUserTitle1 = null;
    target.mUserType1 = null;
    target.mUserDate1 = null;
    target.mOrderContent = null;
    target.mEvaluateListen = null;
    target.mEvaluateTime = null;
    target.mItemGetUser = null;
    target.mItemBottomGroup = null;
    target.mAnswerEd = null;
    target.mAnswerIng = null;
    target.mShareText = null;
    target.mAnimationView = null;
    target.mItemVoiceValue = null;
    target.mItemVoiceValue1 = null;
    target.mItemVIP = null;
    target.mItemVIP1 = null;
    target.mUserType = null;
  }
}
