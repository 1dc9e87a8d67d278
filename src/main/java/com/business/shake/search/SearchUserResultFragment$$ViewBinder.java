/*
 * Fills SearchUserResultFragment's result grid and empty-state text view from its inflated layout
 * and nulls both on unbind. Both lookups are required, so a layout without list_view or no_data
 * throws during bind rather than leaving a field null.
 */
package com.business.shake.search;

import android.view.View;

import butterknife.ButterKnife;

import com.leqtech.musicCustomer.R;

public class SearchUserResultFragment$$ViewBinder<T extends SearchUserResultFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'mAutoListView'");
        target.mAutoListView = finder.castView(view, R.id.list_view, "field 'mAutoListView'");
        view = finder.findRequiredView(source, R.id.no_data, "field 'mNoData'");
        target.mNoData = finder.castView(view, R.id.no_data, "field 'mNoData'");
    }

    @Override
    public void unbind(T target) {
        target.mAutoListView = null;
        target.mNoData = null;
    }
}
