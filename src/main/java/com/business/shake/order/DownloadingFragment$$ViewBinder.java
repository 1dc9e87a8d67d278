/*
 * ButterKnife binder for DownloadingFragment. bind finds the list view by id and casts it into
 * mListView, and unbind clears that field; no click handlers are wired.
 */
package com.business.shake.order;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.leqtech.musicCustomer.R;

public class DownloadingFragment$$ViewBinder<T extends DownloadingFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
    }
}
