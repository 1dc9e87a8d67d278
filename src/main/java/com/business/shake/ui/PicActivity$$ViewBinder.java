/*
 * Binds PicActivity's title text and picture views from its layout and sends clicks on the left
 * navigation view to onClickLeft through a debouncing listener. Each findRequiredView fails with
 * the quoted description if the id is absent. unbind nulls both fields, and PicActivity's image
 * callback checks mPic for null before it touches the view.
 */
package com.business.shake.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class PicActivity$$ViewBinder<T extends PicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_title, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.nav_title, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.content_pic, "field 'mPic'");
    target.mPic = finder.castView(view, R.id.content_pic, "field 'mPic'");
    view = finder.findRequiredView(source, R.id.nav_left, "method 'onClickLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLeft();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitleView = null;
    target.mPic = null;
  }
}
