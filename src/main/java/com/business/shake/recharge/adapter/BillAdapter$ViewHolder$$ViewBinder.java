/*
 * Looks up a bill row's avatar, name and price views in source by id, casts each to its field's
 * type and stores it on the holder; findRequiredView fails if any id is missing.
 */
package com.business.shake.recharge.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.leqtech.musicCustomer.R;

public class BillAdapter$ViewHolder$$ViewBinder<T extends BillAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_head, "field 'mUserHead'");
    target.mUserHead = finder.castView(view, R.id.user_head, "field 'mUserHead'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.user_price, "field 'mUserPrice'");
    target.mUserPrice = finder.castView(view, R.id.user_price, "field 'mUserPrice'");
  }

  /**
   * Clears the same three fields that bind set, so the holder stops referencing its views; a field
   * added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mUserHead = null;
    target.mUserName = null;
    target.mUserPrice = null;
  }
}
