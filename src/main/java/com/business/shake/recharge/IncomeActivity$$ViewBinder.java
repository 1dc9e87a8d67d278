/*
 * Binds IncomeActivity's two amounts (mNB and mRMB), their unit labels (mNBD and mRMBD), the title
 * and the income button. Clicks on that button go to onClickIncomeButton and clicks on the back
 * view go to onClickLeft, each through a debounced listener. unbind nulls the six fields and
 * leaves the listeners in place.
 */
package com.business.shake.recharge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class IncomeActivity$$ViewBinder<T extends IncomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.income_nb, "field 'mNB'");
    target.mNB = finder.castView(view, R.id.income_nb, "field 'mNB'");
    // mRMB comes from R.id.income_rnb and mRMBD from R.id.income_rnb_danwei, so the field and id
    // spellings differ and must be kept as they are.
    view = finder.findRequiredView(source, R.id.income_rnb, "field 'mRMB'");
    target.mRMB = finder.castView(view, R.id.income_rnb, "field 'mRMB'");
    view = finder.findRequiredView(source, R.id.income_nb_danwei, "field 'mNBD'");
    target.mNBD = finder.castView(view, R.id.income_nb_danwei, "field 'mNBD'");
    view = finder.findRequiredView(source, R.id.income_rnb_danwei, "field 'mRMBD'");
    target.mRMBD = finder.castView(view, R.id.income_rnb_danwei, "field 'mRMBD'");
    view = finder.findRequiredView(source, R.id.nav_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.nav_title, "field 'mTitle'");
    // The income button is both a field and a click target. It is kept as a plain View, so the
    // activity can change its state, for example enabled or visible, as well as receive its
    // clicks.
    view = finder.findRequiredView(source, R.id.income_button, "field 'mIncomeView' and method 'onClickIncomeButton'");
    target.mIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickIncomeButton();
      }
    });
    // The back view has no field; it only forwards clicks to onClickLeft.
    view = finder.findRequiredView(source, R.id.nav_left, "method 'onClickLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLeft();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mNB = null;
    target.mRMB = null;
    target.mNBD = null;
    target.mRMBD = null;
    target.mTitle = null;
    target.mIncomeView = null;
  }
}
