/*
 * Binds CateActivity's title view and routes taps on the left navigation button to onClickFinish,
 * the only wiring its @Bind and @OnClick annotations ask for. unbind clears mTitle only, since
 * nav_left is held by no field.
 */
package com.business.shake.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class CateActivity$$ViewBinder<T extends CateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T activity, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.nav_title, "field 'mTitle'");
        activity.mTitle = finder.castView(view, R.id.nav_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.nav_left, "method 'onClickFinish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClickFinish();
            }
        });
    }

    @Override
    public void unbind(T activity) {
        activity.mTitle = null;
    }
}
