/*
 * Wires the five views of one search-result user row into a SearchUserAdapter.ViewHolder, routes
 * the row's click to its onClickItem, and clears the view fields again on unbind. Each lookup uses
 * findRequiredView, so a row layout missing any of these ids throws while binding instead of
 * leaving a field null.
 */
package com.business.shake.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class SearchUserAdapter$ViewHolder$$ViewBinder<T extends SearchUserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T holder, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_head, "field 'mItemHead'");
        holder.mItemHead = finder.castView(view, R.id.item_head, "field 'mItemHead'");
        view = finder.findRequiredView(source, R.id.item_name, "field 'mItemName'");
        holder.mItemName = finder.castView(view, R.id.item_name, "field 'mItemName'");
        view = finder.findRequiredView(source, R.id.item_vip, "field 'mItemVip'");
        // mItemVip is a plain View that is only shown or hidden, so it is stored without a cast.
        holder.mItemVip = view;
        view = finder.findRequiredView(source, R.id.item_desc, "field 'mItemDesc'");
        holder.mItemDesc = finder.castView(view, R.id.item_desc, "field 'mItemDesc'");
        view = finder.findRequiredView(source, R.id.item_view, "method 'onClickItem'");
        // The debouncing listener suppresses a repeat tap that arrives before the previous click
        // has been handled, so a quick double tap opens the profile once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClickItem();
            }
        });
    }

    @Override
    public void unbind(T holder) {
        // Only the view fields are released; the click listener stays on the row view.
        holder.mItemHead = null;
        holder.mItemName = null;
        holder.mItemVip = null;
        holder.mItemDesc = null;
    }
}
