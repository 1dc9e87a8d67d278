/*
 * Fills MainHelper's view fields and attaches its click handlers from views looked up in source,
 * which MainHelper's constructor passes as the MainActivity. When a view is both a field and a
 * click target, one lookup serves both the cast and the listener. Views used only for clicks are
 * not stored. Every listener is debounced, so a rapid second tap is ignored. mAnimations collects
 * eight side-menu views into an array by looking each one up again. unbind nulls every stored
 * field but leaves the listeners attached to the views.
 */
package com.business.shake.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;
import com.melvonex.tab.TabView;

public class MainHelper$$ViewBinder<T extends MainHelper> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView checks that the view has the field's type and throws with the description if it
        // does not, so a layout change that swaps the widget type fails here at bind time.
        target.mTabView = (TabView) finder.castView((View) finder.findRequiredView(source, R.id.tab_view, "field 'mTabView'"), R.id.tab_view, "field 'mTabView'");
        // The description names both the field and the method, so a missing left_head view reports
        // both uses.
        view = finder.findRequiredView(source, R.id.left_head, "field 'mUserHead' and method 'onClickHead'");
        target.mUserHead = (ImageView) finder.castView(view, R.id.left_head, "field 'mUserHead'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickHead();
            }
        });
        target.mUserName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.left_name, "field 'mUserName'"), R.id.left_name, "field 'mUserName'");
        // Plain View fields are assigned without a cast.
        target.mEditView = finder.findRequiredView(source, R.id.left_mine, "field 'mEditView'");
        target.mAuthView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.auth_view, "field 'mAuthView'"), R.id.auth_view, "field 'mAuthView'");
        target.mIncomeText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.income_text, "field 'mIncomeText'"), R.id.income_text, "field 'mIncomeText'");
        // Visibility of this view follows VIP status in MainHelper, so it must exist in the layout
        // even for users who never see it.
        target.mTopLine = finder.findRequiredView(source, R.id.top_line, "field 'mTopLine'");
        view = finder.findRequiredView(source, R.id.left_works, "field 'mLeftWork' and method 'onClickWorks'");
        target.mLeftWork = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickWorks();
            }
        });
        view = finder.findRequiredView(source, R.id.left_upload, "field 'mUploadView' and method 'onClickUpload'");
        target.mUploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickUpload();
            }
        });
        view = finder.findRequiredView(source, R.id.left_answer, "field 'mAnswerView' and method 'onClickAnswer'");
        target.mAnswerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickAnswer();
            }
        });
        // The unread-message dot; MainHelper shows or hides it from a stored flag.
        target.mMessageRed = finder.findRequiredView(source, R.id.message_red, "field 'mMessageRed'");
        target.mItemVIP = finder.findRequiredView(source, R.id.item_vip, "field 'mItemVIP'");
        // Only a listener is set here; no field holds the left_order view.
        view = finder.findRequiredView(source, R.id.left_order, "method 'onClickOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickOrder();
            }
        });
        view = finder.findRequiredView(source, R.id.left_my_order, "method 'onClickMyOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickMyOrder();
            }
        });
        view = finder.findRequiredView(source, R.id.search, "method 'onClickSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickSearch();
            }
        });
        view = finder.findRequiredView(source, R.id.left_money, "method 'onClickMoney'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickMoney();
            }
        });
        view = finder.findRequiredView(source, R.id.left_income, "method 'onClickIncome'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickIncome();
            }
        });
        view = finder.findRequiredView(source, R.id.left_auth, "method 'onClickAuth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickAuth();
            }
        });
        // The click that opens profile editing is on user_group, while left_mine is bound above
        // only as the field that is shown or hidden.
        view = finder.findRequiredView(source, R.id.user_group, "method 'onClickMineEdit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickMineEdit();
            }
        });
        view = finder.findRequiredView(source, R.id.left_setting, "method 'onClickSetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickSetting();
            }
        });
        // This is the control that opens the side menu and starts the entrance animation.
        view = finder.findRequiredView(source, R.id.nav_left, "method 'onClickLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickLeft();
            }
        });
        view = finder.findRequiredView(source, R.id.left_im, "method 'onClickIM'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickIM();
            }
        });
        // The array order sets the animation stagger: item i starts after 100*(i+1) ms, so
        // left_upload starts at 100 ms and left_setting at 800 ms. left_upload and left_answer are
        // the same views held in mUploadView and mAnswerView. left_works, left_order and left_head
        // are not in the array and do not animate.
        target.mAnimations = ButterKnife.Finder.arrayOf((View) finder.findRequiredView(source, R.id.left_upload, "field 'mAnimations'"), (View) finder.findRequiredView(source, R.id.left_answer, "field 'mAnimations'"), (View) finder.findRequiredView(source, R.id.left_my_order, "field 'mAnimations'"), (View) finder.findRequiredView(source, R.id.left_money, "field 'mAnimations'"), (View) finder.findRequiredView(source, R.id.left_income, "field 'mAnimations'"), (View) finder.findRequiredView(source, R.id.left_auth, "field 'mAnimations'"), (View) finder.findRequiredView(source, R.id.left_im, "field 'mAnimations'"), (View) finder.findRequiredView(source, R.id.left_setting, "field 'mAnimations'"));
    }

    /**
     * Only fields are cleared; the listeners set in bind stay on the views and still refer to the
     * target.
     */
    @Override public void unbind(T target) {
        target.mTabView = null;
        target.mUserHead = null;
        target.mUserName = null;
        target.mEditView = null;
        target.mAuthView = null;
        target.mIncomeText = null;
        target.mTopLine = null;
        target.mLeftWork = null;
        target.mUploadView = null;
        target.mAnswerView = null;
        target.mMessageRed = null;
        target.mItemVIP = null;
        target.mAnimations = null;
    }
}
