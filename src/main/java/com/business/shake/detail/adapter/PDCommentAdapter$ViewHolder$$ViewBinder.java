/*
 * Binds the comment row's avatar, name, time and text views to the holder by id and cast, throwing
 * an exception that names the field when a view is missing or has another type; unbind nulls all
 * four.
 */
package com.business.shake.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.leqtech.musicCustomer.R;

public class PDCommentAdapter$ViewHolder$$ViewBinder<T extends PDCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mUserHead = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.user_head, "field 'mUserHead'"), R.id.user_head, "field 'mUserHead'"));
    target.mUserName = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.user_name, "field 'mUserName'"), R.id.user_name, "field 'mUserName'"));
    target.mUserTime = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.user_time, "field 'mUserTime'"), R.id.user_time, "field 'mUserTime'"));
    target.mItemInfo = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_info, "field 'mItemInfo'"), R.id.item_info, "field 'mItemInfo'"));
  }

  /**
   * No listeners were attached in bind, so nulling the four fields is all unbinding has to do.
   */
  @Override public void unbind(T target) {
    target.mUserHead = null;
    target.mUserName = null;
    target.mUserTime = null;
    target.mItemInfo = null;
  }
}
