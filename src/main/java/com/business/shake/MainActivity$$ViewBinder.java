/*
 * Binds MainActivity's mSideslipView to the view with id sideslip_view found in source, and nulls
 * the field again on unbind. findRequiredView fails when the id is absent, so the layout must
 * contain it.
 */
package com.business.shake;

import android.view.View;

import butterknife.ButterKnife;

import com.leqtech.musicCustomer.R;
import com.melvonex.sideslip.SideslipView;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sideslip_view, "field 'mSideslipView'");
    target.mSideslipView = finder.castView(view, R.id.sideslip_view, "field 'mSideslipView'");
  }

  @Override
  public void unbind(T target) {
    target.mSideslipView = null;
  }
}
