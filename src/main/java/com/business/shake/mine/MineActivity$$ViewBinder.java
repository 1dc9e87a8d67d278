/*
 * Binds MineActivity's views for ButterKnife: bind fills nine fields from the layout and attaches
 * debounced click listeners for the question, follow, chat and back actions, and unbind nulls the
 * same nine fields. Each lookup uses findRequiredView, whose quoted description names the field or
 * method in the error raised when an id is missing from the layout.
 */
package com.business.shake.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class MineActivity$$ViewBinder<T extends MineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.user_head, "field 'mUserHead'");
    target.mUserHead = finder.castView(view, R.id.user_head, "field 'mUserHead'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.user_type, "field 'mUserType'");
    target.mUserType = finder.castView(view, R.id.user_type, "field 'mUserType'");
    view = finder.findRequiredView(source, R.id.question, "field 'mQuestion' and method 'onClickQuestion'");
    // The field is a plain View, so the found view is stored directly without a cast, as for mVIP
    // below.
    target.mQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickQuestion();
      }
    });
    // One lookup serves both the field and the click listener, so mCare and the follow action
    // refer to the same widget.
    view = finder.findRequiredView(source, R.id.care, "field 'mCare' and method 'onClickfCare'");
    target.mCare = finder.castView(view, R.id.care, "field 'mCare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickfCare();
      }
    });
    view = finder.findRequiredView(source, R.id.nav_right, "field 'mRight' and method 'onClickIM'");
    target.mRight = finder.castView(view, R.id.nav_right, "field 'mRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickIM();
      }
    });
    view = finder.findRequiredView(source, R.id.item_vip, "field 'mVIP'");
    target.mVIP = view;
    view = finder.findRequiredView(source, R.id.user_info_type, "field 'mUserInfoType'");
    target.mUserInfoType = finder.castView(view, R.id.user_info_type, "field 'mUserInfoType'");
    // The back button gets only a listener; no field keeps it, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.nav_left, "method 'onClickFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickFinish();
      }
    });
  }

  /**
   * Listeners attached in bind are not removed; only the field references are released.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mUserHead = null;
    target.mUserName = null;
    target.mUserType = null;
    target.mQuestion = null;
    target.mCare = null;
    target.mRight = null;
    target.mVIP = null;
    target.mUserInfoType = null;
  }
}
