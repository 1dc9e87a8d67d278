/*
 * Connects the feedback screen's views to a FeedbackActivity. bind finds the content field, phone
 * field and title in the source and assigns them to the activity's fields. It also attaches
 * debounced click listeners that send the back and submit buttons to onClickLeft and
 * onClickFeedBack. unbind clears only the three field references and leaves the listeners on the
 * views.
 */
package com.business.shake.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.leqtech.musicCustomer.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements butterknife
        .ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, so each id bound here must
    // exist in the inflated feedback layout.
    view = finder.findRequiredView(source, R.id.feedback_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.feedback_content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.feedback_phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.feedback_phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.nav_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.nav_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.nav_left, "method 'onClickLeft'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClickLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.feedback_button, "method 'onClickFeedBack'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClickFeedBack();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mContent = null;
    target.mPhone = null;
    target.mTitle = null;
  }
}
