/*
 * Binds SearchActivity's views by id: the tag view and edit text are cast to their types, and the
 * content and tag-group containers are kept as plain Views. The cancel view gets a debounced
 * listener calling onClickCancel. unbind clears all four fields.
 */
package com.business.shake.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;
import com.melvonex.TagView;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tag_view, "field 'mTagView'");
    target.mTagView = finder.castView(view, R.id.tag_view, "field 'mTagView'");
    view = finder.findRequiredView(source, R.id.edit_text, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.edit_text, "field 'mEditText'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'mSearchContent'");
    // No cast is needed because the field is declared as View.
    target.mSearchContent = view;
    view = finder.findRequiredView(source, R.id.tag_group, "field 'mTagGroup'");
    target.mTagGroup = view;
    view = finder.findRequiredView(source, R.id.cancel, "method 'onClickCancel'");
    // Any click arriving before the main thread runs the listener's posted re-enable step is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTagView = null;
    target.mEditText = null;
    target.mSearchContent = null;
    target.mTagGroup = null;
  }
}
