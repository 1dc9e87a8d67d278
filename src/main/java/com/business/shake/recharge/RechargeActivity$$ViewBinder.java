/*
 * Binds RechargeActivity's layout: the price text into mMyPrice, the right and left navigation
 * views to onClickRight and onClickFinish, the four amount items to one shared onClickItem
 * handler, and the next button to onClickNext. It also collects the four items into the mItemViews
 * array. Every listener is debounced, and every id must be present in the layout.
 */
package com.business.shake.recharge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_price, "field 'mMyPrice'");
    target.mMyPrice = finder.castView(view, R.id.my_price, "field 'mMyPrice'");
    view = finder.findRequiredView(source, R.id.nav_right, "method 'onClickRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRight();
      }
    });
    view = finder.findRequiredView(source, R.id.nav_left, "method 'onClickFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickFinish();
      }
    });
    // All four items call the same onClickItem and pass the tapped view as p0, so the handler
    // tells them apart by that view, for example by its id or its place in mItemViews.
    view = finder.findRequiredView(source, R.id.item_60, "method 'onClickItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_300, "method 'onClickItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_980, "method 'onClickItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_3880, "method 'onClickItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next_button, "method 'onClickNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickNext();
      }
    });
    // The array holds the items in the fixed order item_60, item_300, item_980, item_3880, so
    // index 0 is item_60 and index 3 is item_3880. It is filled after the listeners by looking up
    // the same four views again.
    target.mItemViews = ButterKnife.Finder.arrayOf((View) finder.findRequiredView(source, R.id.item_60, "field 'mItemViews'"), (View) finder.findRequiredView(source, R.id.item_300, "field 'mItemViews'"), (View) finder.findRequiredView(source, R.id.item_980, "field 'mItemViews'"), (View) finder.findRequiredView(source, R.id.item_3880, "field 'mItemViews'"));
  }

  /**
   * Only the array and the price field are cleared. The listeners set on the items stay attached.
   */
  @Override public void unbind(T target) {
    target.mItemViews = null;
    target.mMyPrice = null;
  }
}
