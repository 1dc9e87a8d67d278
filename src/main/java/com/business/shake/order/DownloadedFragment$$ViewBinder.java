/*
 * ButterKnife binder for DownloadedFragment. bind looks up the list view and the play-all view by
 * id in the source and casts them into the fragment's fields. It also wires a click on the
 * play-all view to onClickAll, and unbind clears both fields.
 */
package com.business.shake.order;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class DownloadedFragment$$ViewBinder<T extends DownloadedFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the layout lacks this id, so
        // the layout must contain list_view.
        view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.play_all, "field 'mPlayAllView' and method 'onClickAll'");
        target.mPlayAllView = finder.castView(view, R.id.play_all, "field 'mPlayAllView'");
        // The debouncing listener filters rapid repeat clicks before onClickAll is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAll();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only these two fields are set in bind, so clearing them undoes the whole binding.
        target.mListView = null;
        target.mPlayAllView = null;
    }
}
