/*
 * Connects a CateSelectDialog to its views. bind looks up the picker and the cancel and complete
 * buttons by id in source, stores the picker in the target, and routes button clicks to the
 * target's handlers. unbind clears only the picker field.
 */
package com.business.shake.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class CateSelectDialog$$ViewBinder<T extends CateSelectDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is absent, using the quoted text to name what was
        // missing.
        target.mPicker = finder.castView(finder.findRequiredView(source, R.id.number, "field 'mPicker'"), R.id.number, "field 'mPicker'");
        View view;
        view = finder.findRequiredView(source, R.id.cancel, "method 'onClickCancel'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCancel();
            }
        });
        view = finder.findRequiredView(source, R.id.complete, "method 'onClickComplete'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickComplete();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mPicker = null;
    }
}
