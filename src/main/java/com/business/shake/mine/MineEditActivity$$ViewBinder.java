/*
 * Wires MineEditActivity's view fields and click handlers to its layout. bind looks up each view
 * by id in source and casts it into the matching target field. It also attaches debounced click
 * listeners that call the target's handler methods. unbind clears the fields again. Every lookup
 * uses findRequiredView, so bind must run once the layout holding all these ids is in place.
 */
package com.business.shake.mine;

import android.view.View;

import com.leqtech.musicCustomer.R;

public class MineEditActivity$$ViewBinder<T extends com.business.shake.mine.MineEditActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  /**
   * finder resolves each id against source. The description string tells which field or method a
   * view was needed for, and it is used in the error raised when a required view is absent.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // castView converts the found view to the field's declared type, here a TextView, and reports
    // the id and description when the view is of another type.
    target.mSoundText = finder.castView((View) finder.findRequiredView(source, R.id.sound_text, "field 'mSoundText'"), R.id.sound_text, "field 'mSoundText'");
    target.mVipGroup = finder.findRequiredView(source, R.id.vip_group, "field 'mVipGroup'");
    // left_head is both a stored field and a click target, so one lookup serves the cast into
    // mUserHead and the listener.
    view = finder.findRequiredView(source, R.id.left_head, "field 'mUserHead' and method 'onClickHead'");
    target.mUserHead = finder.castView(view, R.id.left_head, "field 'mUserHead'");
    // DebouncingOnClickListener drops rapid repeat taps and forwards the rest to doClick. doClick
    // ignores the clicked view and calls the target's handler.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClickHead();
      }
    });
    target.mUserNameEdit = finder.castView((View) finder.findRequiredView(source, R.id.user_name_text, "field 'mUserNameEdit'"), R.id.user_name_text, "field 'mUserNameEdit'");
    target.mBirthText = finder.castView((View) finder.findRequiredView(source, R.id.birth_day_text, "field 'mBirthText'"), R.id.birth_day_text, "field 'mBirthText'");
    target.mAddressGroup = finder.castView((View) finder.findRequiredView(source, R.id.address_group_text, "field 'mAddressGroup'"), R.id.address_group_text, "field 'mAddressGroup'");
    target.mMoneyView = finder.castView((View) finder.findRequiredView(source, R.id.money_value, "field 'mMoneyView'"), R.id.money_value, "field 'mMoneyView'");
    target.mMoneyTitle = finder.castView((View) finder.findRequiredView(source, R.id.money_title, "field 'mMoneyTitle'"), R.id.money_title, "field 'mMoneyTitle'");
    target.mSoundValue = finder.castView((View) finder.findRequiredView(source, R.id.sound_value, "field 'mSoundValue'"), R.id.sound_value, "field 'mSoundValue'");
    target.mMineInfo = finder.castView((View) finder.findRequiredView(source, R.id.mine_info_text, "field 'mMineInfo'"), R.id.mine_info_text, "field 'mMineInfo'");
    target.mSingleText = finder.castView((View) finder.findRequiredView(source, R.id.single_text, "field 'mSingleText'"), R.id.single_text, "field 'mSingleText'");
    // The six lookups from here on bind clicks only. Each view is held just in the local variable
    // and is not stored on target.
    view = finder.findRequiredView(source, R.id.mine_info_group, "method 'onClickAuth'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClickAuth();
      }
    });
    view = finder.findRequiredView(source, R.id.nav_left, "method 'onClickFinish'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClickFinish();
      }
    });
    view = finder.findRequiredView(source, R.id.sound_group, "method 'onClickSoundGroup'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClickSoundGroup();
      }
    });
    view = finder.findRequiredView(source, R.id.birth_group, "method 'onClickBirthSelect'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClickBirthSelect();
      }
    });
    view = finder.findRequiredView(source, R.id.address_group, "method 'onClickAddress'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClickAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.nav_right, "method 'onClickNext'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClickNext();
      }
    });
  }

  /**
   * Nulls the eleven fields set in bind so the target no longer holds these views. The click
   * listeners set in bind stay attached to their views.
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
  }
}
