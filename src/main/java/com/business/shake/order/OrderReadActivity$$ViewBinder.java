/*
 * ButterKnife binder for OrderReadActivity. bind finds the list view into mListView and attaches a
 * debounced click on the nav_left view that calls onClickNavLeft. unbind clears only mListView,
 * because the nav_left view is never stored in a field.
 */
package com.business.shake.order;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class OrderReadActivity$$ViewBinder<T extends OrderReadActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.nav_left, "method 'onClickNavLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNavLeft();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
    }
}
