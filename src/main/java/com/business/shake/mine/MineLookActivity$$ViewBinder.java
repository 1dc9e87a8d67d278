/*
 * Binds MineLookActivity's view fields to views found by resource id in the given source, and
 * attaches a click handler on the back navigation view that calls onClickFinish. It must run after
 * the activity's layout is set, because each lookup searches that layout. findRequiredView fails
 * when an id is absent, and the quoted text names the field or method in that failure. unbind
 * clears the same fields that bind assigned.
 */
package com.business.shake.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class MineLookActivity$$ViewBinder<T extends MineLookActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sound_text, "field 'mSoundText'");
    target.mSoundText = finder.castView(view, R.id.sound_text, "field 'mSoundText'");
    view = finder.findRequiredView(source, R.id.vip_group, "field 'mVipGroup'");
    // mVipGroup and mVipIcon are declared as plain View, so the found view is assigned without a
    // cast.
    target.mVipGroup = view;
    view = finder.findRequiredView(source, R.id.left_head, "field 'mUserHead'");
    target.mUserHead = finder.castView(view, R.id.left_head, "field 'mUserHead'");
    view = finder.findRequiredView(source, R.id.user_name_text, "field 'mUserNameEdit'");
    target.mUserNameEdit = finder.castView(view, R.id.user_name_text, "field 'mUserNameEdit'");
    view = finder.findRequiredView(source, R.id.birth_day_text, "field 'mBirthText'");
    target.mBirthText = finder.castView(view, R.id.birth_day_text, "field 'mBirthText'");
    view = finder.findRequiredView(source, R.id.address_group_text, "field 'mAddressGroup'");
    target.mAddressGroup = finder.castView(view, R.id.address_group_text, "field 'mAddressGroup'");
    view = finder.findRequiredView(source, R.id.money_value, "field 'mMoneyView'");
    target.mMoneyView = finder.castView(view, R.id.money_value, "field 'mMoneyView'");
    view = finder.findRequiredView(source, R.id.money_title, "field 'mMoneyTitle'");
    target.mMoneyTitle = finder.castView(view, R.id.money_title, "field 'mMoneyTitle'");
    view = finder.findRequiredView(source, R.id.sound_value, "field 'mSoundValue'");
    target.mSoundValue = finder.castView(view, R.id.sound_value, "field 'mSoundValue'");
    view = finder.findRequiredView(source, R.id.mine_info_text, "field 'mMineInfo'");
    target.mMineInfo = finder.castView(view, R.id.mine_info_text, "field 'mMineInfo'");
    view = finder.findRequiredView(source, R.id.single_text, "field 'mSingleText'");
    target.mSingleText = finder.castView(view, R.id.single_text, "field 'mSingleText'");
    view = finder.findRequiredView(source, R.id.item_vip, "field 'mVipIcon'");
    target.mVipIcon = view;
    view = finder.findRequiredView(source, R.id.share_count, "field 'mShareCount'");
    target.mShareCount = finder.castView(view, R.id.share_count, "field 'mShareCount'");
    view = finder.findRequiredView(source, R.id.nav_left, "method 'onClickFinish'");
    // The debouncing listener drops a second tap that arrives before the first click has been
    // handled, so a quick double tap does not call onClickFinish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickFinish();
      }
    });
  }

  /**
   * Nulls each field set in bind so the activity no longer refers to the views. The click listener
   * on nav_left stays attached to its view.
   */
  @Override public void unbind(T target) {
    target.mSoundText = null;
    target.mVipGroup = null;
    target.mUserHead = null;
    target.mUserNameEdit = null;
    target.mBirthText = null;
    target.mAddressGroup = null;
    target.mMoneyView = null;
    target.mMoneyTitle = null;
    target.mSoundValue = null;
    target.mMineInfo = null;
    target.mSingleText = null;
    target.mVipIcon = null;
    target.mShareCount = null;
  }
}
