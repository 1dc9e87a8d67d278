/*
 * Connects SettingActivity to its layout: the version text and login label are cast and stored.
 * Eight views get debounced click listeners forwarding to the handlers for logout, about, user,
 * version, feedback, comment, cache cleaning and back. login_out both fills a field and takes a
 * listener through the same view reference. unbind nulls the two fields and leaves the listeners
 * on the views.
 */
package com.business.shake.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the inflated layout, naming the member
    // from the quoted text, so a layout without any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.version_text, "field 'mVersionText'");
    target.mVersionText = finder.castView(view, R.id.version_text, "field 'mVersionText'");
    view = finder.findRequiredView(source, R.id.login_out, "field 'mLoginOut' and method 'onClickLoginOut'");
    target.mLoginOut = finder.castView(view, R.id.login_out, "field 'mLoginOut'");
    // DebouncingOnClickListener drops a click that lands before the main thread has run the
    // re-enable step posted by the previous one, which blocks double taps on these buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoginOut();
      }
    });
    view = finder.findRequiredView(source, R.id.about, "method 'onClickAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAbout();
      }
    });
    view = finder.findRequiredView(source, R.id.user, "method 'onClickUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUser();
      }
    });
    view = finder.findRequiredView(source, R.id.version, "method 'onClickVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVersion();
      }
    });
    view = finder.findRequiredView(source, R.id.feedback, "method 'onClickFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFeedback();
      }
    });
    view = finder.findRequiredView(source, R.id.comment, "method 'onClickComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickComment();
      }
    });
    view = finder.findRequiredView(source, R.id.clean_cache, "method 'onClickCleanCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCleanCache();
      }
    });
    view = finder.findRequiredView(source, R.id.nav_left, "method 'onClickLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeft();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mVersionText = null;
    target.mLoginOut = null;
  }
}
