/*
 * Connects the share dialog's buttons to ShareDialog. The five platform buttons all call share(v)
 * and pass the clicked view, so share can choose the platform from its id. The cancel and feedback
 * buttons call onClickCancel and onClickFeedBack. unbind has nothing to clear because the dialog
 * binds no fields, only click handlers.
 */
package com.business.shake.share;

import android.view.View;

import butterknife.ButterKnife;

import com.leqtech.musicCustomer.R;

public class ShareDialog$$ViewBinder<T extends ShareDialog> implements butterknife.ButterKnife
        .ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails if its id is absent from the share layout, so removing any of these seven
    // buttons from the layout makes binding fail.
    view = finder.findRequiredView(source, R.id.share_qq, "method 'share'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        // The view passed here is the clicked button, and share switches on its id; without it the
        // five platform buttons could not be told apart.
        target.share(v);
      }
    });
    view = finder.findRequiredView(source, R.id.share_weixing, "method 'share'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.share(v);
      }
    });
    view = finder.findRequiredView(source, R.id.share_sina, "method 'share'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.share(v);
      }
    });
    view = finder.findRequiredView(source, R.id.share_pengyouquan, "method 'share'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.share(v);
      }
    });
    view = finder.findRequiredView(source, R.id.share_kongjian, "method 'share'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.share(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel, "method 'onClickCancel'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClickCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.feed_back, "method 'onClickFeedBack'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClickFeedBack();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
