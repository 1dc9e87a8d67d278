/*
 * Forwards editor actions from a TextView to SearchActivity.onEditorAction and returns its result,
 * which tells the framework whether the action was consumed or should get default handling.
 */
package com.business.shake.ui;

import android.view.KeyEvent;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private final SearchActivity owner;

    private SearchEditorActionListener(final SearchActivity owner) {
        this.owner = owner;
    }

    public static TextView.OnEditorActionListener create(final SearchActivity owner) {
        return new SearchEditorActionListener(owner);
    }

    @Override public boolean onEditorAction(final TextView view, final int actionId, final KeyEvent event) {
        return owner.onEditorAction(view, actionId, event);
    }
}
