/*
 * Binds WithdrawalsActivity's user name, content, number and value fields. Clicks on the back view
 * go to onClickLeft and clicks on the withdrawal button go to onClickWithdrawals, each through a
 * debounced listener. The four fields are required and are cleared by unbind.
 */
package com.business.shake.recharge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class WithdrawalsActivity$$ViewBinder<T extends WithdrawalsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.user_content, "field 'mUserContent'");
    target.mUserContent = finder.castView(view, R.id.user_content, "field 'mUserContent'");
    view = finder.findRequiredView(source, R.id.user_number, "field 'mUserNumber'");
    target.mUserNumber = finder.castView(view, R.id.user_number, "field 'mUserNumber'");
    view = finder.findRequiredView(source, R.id.value, "field 'mValue'");
    target.mValue = finder.castView(view, R.id.value, "field 'mValue'");
    // The back and withdrawal views are looked up only for their listeners, so unbind has no field
    // to null for them.
    view = finder.findRequiredView(source, R.id.nav_left, "method 'onClickLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLeft();
      }
    });
    // This layout reuses the id R.id.income_button, but here it triggers onClickWithdrawals; the
    // id only has to be unique within this activity's layout.
    view = finder.findRequiredView(source, R.id.income_button, "method 'onClickWithdrawals'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickWithdrawals();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mUserName = null;
    target.mUserContent = null;
    target.mUserNumber = null;
    target.mValue = null;
  }
}
