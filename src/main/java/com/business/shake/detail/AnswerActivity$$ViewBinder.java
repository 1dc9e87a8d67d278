/*
 * Connects AnswerActivity's layout to its members when ButterKnife.bind runs. The answer edit box
 * goes into mAnswerEdit, and the back and submit views get debounced listeners that call
 * onClickLeft and onClickSubmit. findRequiredView throws if an id is missing from the inflated
 * layout, so these ids and the layout must change together. unbind clears only the field.
 */
package com.business.shake.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class AnswerActivity$$ViewBinder<T extends AnswerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.answer_edit, "field 'mAnswerEdit'");
    target.mAnswerEdit = finder.castView(view, R.id.answer_edit, "field 'mAnswerEdit'");
    view = finder.findRequiredView(source, R.id.nav_left, "method 'onClickLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.next, "method 'onClickSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mAnswerEdit = null;
  }
}
