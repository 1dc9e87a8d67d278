/*
 * Binds the gift grid cell's two text views and its avatar image to the holder, and routes avatar
 * clicks to onClickHead; unbind clears the three fields.
 */
package com.business.shake.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class GifListGridAdapter$ViewHolder$$ViewBinder<T extends GifListGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mItemValue = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_value, "field 'mItemValue'"), R.id.item_value, "field 'mItemValue'"));
    target.mItemGifPrice = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_gif_value, "field 'mItemGifPrice'"), R.id.item_gif_value, "field 'mItemGifPrice'"));
    // The avatar lookup keeps the View so the same instance both fills mUserHead and gets the
    // click listener, and the description names both the field and the method for error messages.
    view = finder.findRequiredView(source, R.id.user_head, "field 'mUserHead' and method 'onClickHead'");
    target.mUserHead = ((ImageView) finder.castView(view, R.id.user_head, "field 'mUserHead'"));
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // quick double tap calls onClickHead once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickHead();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mItemValue = null;
    target.mItemGifPrice = null;
    target.mUserHead = null;
  }
}
