/*
 * Binds WebActivity's title text and web view into mTitleView and mWebView, and sends clicks on
 * the back view to onClickLeft through a debounced listener. unbind nulls the two fields.
 */
package com.business.shake.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_title, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.nav_title, "field 'mTitleView'");
    // mWebView must be bound before WebActivity.onCreate configures it, because onCreate uses it
    // right after ButterKnife.bind returns.
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.nav_left, "method 'onClickLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLeft();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitleView = null;
    target.mWebView = null;
  }
}
