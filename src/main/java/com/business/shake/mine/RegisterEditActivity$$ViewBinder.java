/*
 * Connects the activity's annotated fields and click handlers to views in its inflated layout.
 * bind looks up each id in source, casts it to the field's type where that type is narrower than
 * View, and wraps each click handler in a DebouncingOnClickListener that forwards to a no-argument
 * method on the target. unbind clears only the view fields and leaves the listeners on the views.
 * bind must run after the layout is set, since every lookup is required and fails on a missing id.
 */
package com.business.shake.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

/**
 * Binder for RegisterEditActivity or a subclass; ButterKnife.bind(this) in the activity's onCreate
 * drives it.
 */
public class RegisterEditActivity$$ViewBinder<T extends RegisterEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings passed to each lookup only name the field or method for the error
   * message when a required view is absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sound_text, "field 'mSoundText'");
    target.mSoundText = finder.castView(view, R.id.sound_text, "field 'mSoundText'");
    view = finder.findRequiredView(source, R.id.vip_group, "field 'mVipGroup'");
    // mVipGroup is declared as a plain View, so the found view is assigned without castView.
    target.mVipGroup = view;
    // One lookup serves both the mUserHead field and its click handler, so the head image itself
    // is the tap target for choosing a new picture.
    view = finder.findRequiredView(source, R.id.left_head, "field 'mUserHead' and method 'onClickHead'");
    target.mUserHead = finder.castView(view, R.id.left_head, "field 'mUserHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickHead();
      }
    });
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
    // mVipIcon is also a plain View and needs no cast.
    target.mVipIcon = view;
    view = finder.findRequiredView(source, R.id.share_count, "field 'mShareCount'");
    target.mShareCount = finder.castView(view, R.id.share_count, "field 'mShareCount'");
    // The remaining ids are bound for clicks only; no field keeps these views.
    view = finder.findRequiredView(source, R.id.mine_info_group, "method 'onClickAuth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAuth();
      }
    });
    // nav_left and nav_right are the navigation bar's back and next buttons, wired to
    // onClickFinish and onClickNext.
    view = finder.findRequiredView(source, R.id.nav_left, "method 'onClickFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickFinish();
      }
    });
    view = finder.findRequiredView(source, R.id.sound_group, "method 'onClickSoundGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSoundGroup();
      }
    });
    view = finder.findRequiredView(source, R.id.birth_group, "method 'onClickBirthSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBirthSelect();
      }
    });
    view = finder.findRequiredView(source, R.id.address_group, "method 'onClickAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.nav_right, "method 'onClickNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickNext();
      }
    });
  }

  /**
   * Only the thirteen view fields are set to null; the click listeners attached in bind stay on
   * the views.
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
