/*
 * Binds one billboard row's holder. It looks up a nested list, the user's name, value, head image
 * and VIP marker, and it makes the head clickable through a debounced listener that calls
 * onClickUserHead. All ids are required, and unbind nulls the five fields.
 */
package com.business.shake.models.billboard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class BillboardAdapter$ViewHolder$$ViewBinder<T extends BillboardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field mListView is filled from R.id.recycler_view, so the field name and the layout id
    // differ.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.recycler_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.user_value, "field 'mUserValue'");
    target.mUserValue = finder.castView(view, R.id.user_value, "field 'mUserValue'");
    view = finder.findRequiredView(source, R.id.user_head, "field 'mUserHead' and method 'onClickUserHead'");
    target.mUserHead = finder.castView(view, R.id.user_head, "field 'mUserHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickUserHead();
      }
    });
    // The VIP marker is kept as a plain View, so only its visibility or similar View state can be
    // set through it.
    view = finder.findRequiredView(source, R.id.item_vip, "field 'mItemVIP'");
    target.mItemVIP = view;
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mUserName = null;
    target.mUserValue = null;
    target.mUserHead = null;
    target.mItemVIP = null;
  }
}
