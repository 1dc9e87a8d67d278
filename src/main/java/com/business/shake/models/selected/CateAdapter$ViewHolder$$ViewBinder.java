/*
 * Connects a CateAdapter.ViewHolder to its layout. bind looks up the icon, name and content group
 * by id and casts each into the holder's field, and makes taps on the content group call
 * onClickItem. unbind sets the same three fields back to null.
 */
package com.business.shake.models.selected;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class CateAdapter$ViewHolder$$ViewBinder<T extends CateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.item_icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.item_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.item_name, "field 'mName'");
    // The content group is both a field and the click target. DebouncingOnClickListener drops
    // further clicks until the current one has been handled, so a quick double tap opens only one
    // screen.
    view = finder.findRequiredView(source, R.id.content_group, "field 'mContentGroup' and method 'onClickItem'");
    target.mContentGroup = finder.castView(view, R.id.content_group, "field 'mContentGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickItem();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mIcon = null;
    target.mName = null;
    target.mContentGroup = null;
  }
}
