/*
 * Connects the five login-option views of a LoginDialog layout to their click handlers on the
 * dialog, using ButterKnife's Finder to look each view up in source. Each listener is a
 * DebouncingOnClickListener, so a quick second tap is dropped instead of running the handler
 * twice.
 */
package com.business.shake.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class LoginDialog$$ViewBinder<T extends LoginDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from source; the description string is used
        // in that error message to name the handler that needed the view.
        view = finder.findRequiredView(source, R.id.message_login, "method 'onClickMessageLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickMessageLogin();
            }
        });
        view = finder.findRequiredView(source, R.id.user_info, "method 'onClickUserInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickUserInfo();
            }
        });
        view = finder.findRequiredView(source, R.id.qq_login, "method 'onClickQQLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickQQLogin();
            }
        });
        view = finder.findRequiredView(source, R.id.login_wx, "method 'onClickWXLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickWXLogin();
            }
        });
        // The Sina button calls onClickWXSina, which is the handler name as declared on the
        // dialog.
        view = finder.findRequiredView(source, R.id.login_sina, "method 'onClickWXSina'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickWXSina();
            }
        });
    }

    /**
     * Nothing to clear: bind stores no view references on the target, it only attaches listeners
     * to the views.
     */
    @Override public void unbind(T target) {
    }
}
