/*
 * Connects an UpdatePasswordActivity to its views. bind fills the phone, code and both password
 * fields plus the get-code button, and attaches click handlers for requesting a code, moving on
 * and leaving. Every lookup is required, so a layout missing any of these ids fails at bind time.
 * unbind nulls the five fields but leaves the click listeners on their views.
 */
package com.business.shake.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class UpdatePasswordActivity$$ViewBinder<T extends UpdatePasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mPhoneEdit = finder.castView(finder.findRequiredView(source, R.id.phone, "field 'mPhoneEdit'"), R.id.phone, "field 'mPhoneEdit'");
        target.mCode = finder.castView(finder.findRequiredView(source, R.id.code, "field 'mCode'"), R.id.code, "field 'mCode'");
        target.mPassword = finder.castView(finder.findRequiredView(source, R.id.new_password, "field 'mPassword'"), R.id.new_password, "field 'mPassword'");
        target.mPassword2 = finder.castView(finder.findRequiredView(source, R.id.new_password_2, "field 'mPassword2'"), R.id.new_password_2, "field 'mPassword2'");
        View view;
        // One lookup serves both the mGetPassword field and its click handler, which is why the
        // quoted text names both.
        view = finder.findRequiredView(source, R.id.get_code, "field 'mGetPassword' and method 'getPassword'");
        target.mGetPassword = finder.castView(view, R.id.get_code, "field 'mGetPassword'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getPassword();
            }
        });
        view = finder.findRequiredView(source, R.id.next, "method 'onClickNext'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNext();
            }
        });
        // The nav_left view only closes the screen.
        view = finder.findRequiredView(source, R.id.nav_left, "method 'onClickFinish'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFinish();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mPhoneEdit = null;
        target.mCode = null;
        target.mPassword = null;
        target.mPassword2 = null;
        target.mGetPassword = null;
    }
}
