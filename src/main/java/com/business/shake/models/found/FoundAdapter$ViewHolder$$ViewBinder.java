/*
 * Connects each FoundAdapter.ViewHolder field to its view in the row layout. bind looks up the
 * grid, the title text and the title group by resource id and stores them on the holder, and
 * unbind clears the same three fields. Each lookup uses findRequiredView, so a layout missing any
 * of these ids fails during bind instead of leaving a null field.
 */
package com.business.shake.models.found;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.leqtech.musicCustomer.R;

public class FoundAdapter$ViewHolder$$ViewBinder<T extends FoundAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
        target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
        view = finder.findRequiredView(source, R.id.item_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.item_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.title_group, "field 'mTitleGroup'");
        // mTitleGroup is a plain View used only for visibility, so it is stored without a cast.
        target.mTitleGroup = view;
    }

    @Override
    public void unbind(T target) {
        target.mGridView = null;
        target.mTitle = null;
        target.mTitleGroup = null;
    }
}
