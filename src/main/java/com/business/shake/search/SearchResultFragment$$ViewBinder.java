/*
 * Butter Knife binder for SearchResultFragment. bind looks up list_view and no_data in the source
 * and throws if either is absent. unbind nulls both fields so the fragment holds no view
 * references.
 */
package com.business.shake.search;

import android.view.View;

import butterknife.ButterKnife;

import com.leqtech.musicCustomer.R;

public class SearchResultFragment$$ViewBinder<T extends SearchResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mAutoListView'");
    target.mAutoListView = finder.castView(view, R.id.list_view, "field 'mAutoListView'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'mNoData'");
    target.mNoData = finder.castView(view, R.id.no_data, "field 'mNoData'");
  }

  @Override public void unbind(T target) {
    target.mAutoListView = null;
    target.mNoData = null;
  }
}
