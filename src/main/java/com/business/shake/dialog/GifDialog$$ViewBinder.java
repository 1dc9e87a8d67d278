/*
 * ButterKnife binder for GifDialog. bind looks up the grid and balance views in the given source
 * and casts them into the target's fields. It then attaches debounced click listeners that call
 * sendGif and onClickIncome. unbind clears just the two view fields, and the click listeners stay
 * on their views.
 */
package com.business.shake.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class GifDialog$$ViewBinder<T extends GifDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the inflated
    // layout, so gif_dialog_layout has to contain every id looked up here.
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.nb_value, "field 'mNBValue'");
    target.mNBValue = finder.castView(view, R.id.nb_value, "field 'mNBValue'");
    view = finder.findRequiredView(source, R.id.send, "method 'sendGif'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendGif();
      }
    });
    view = finder.findRequiredView(source, R.id.income, "method 'onClickIncome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickIncome();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mGridView = null;
    target.mNBValue = null;
  }
}
