/*
 * Connects each view in a comment row's layout to a field of UserEvaluateAdapter.ViewHolder, and
 * sends taps on the avatar, the play button and the share area to the holder's handlers. bind
 * looks up every id in source through the finder, which throws when a required view is missing,
 * casts the view to the field's type and stores it. unbind clears the same fields afterwards. bind
 * must run before the holder reads any field, and after unbind those fields are null again.
 */
package com.business.shake.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class UserEvaluateAdapter$ViewHolder$$ViewBinder<T extends UserEvaluateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The avatar is looked up once and kept in view, so the same instance gets both the field
        // and the click listener; the description names both uses for the error message.
        view = finder.findRequiredView(source, R.id.user_head, "field 'mUserHead' and method 'onClickUserHead'");
        target.mUserHead = finder.castView(view, R.id.user_head, "field 'mUserHead'");
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
        // main-thread pass, so a rapid double tap on the avatar reaches onClickUserHead once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickUserHead();
            }
        });
        target.mUserTitle = finder.castView(finder.findRequiredView(source, R.id.user_title, "field 'mUserTitle'"), R.id.user_title, "field 'mUserTitle'");
        target.mUserType = finder.castView(finder.findRequiredView(source, R.id.user_type, "field 'mUserType'"), R.id.user_type, "field 'mUserType'");
        target.mMusicTime = finder.castView(finder.findRequiredView(source, R.id.music_time, "field 'mMusicTime'"), R.id.music_time, "field 'mMusicTime'");
        target.mMusicIcon = finder.castView(finder.findRequiredView(source, R.id.music_icon, "field 'mMusicIcon'"), R.id.music_icon, "field 'mMusicIcon'");
        target.mMusicTitle = finder.castView(finder.findRequiredView(source, R.id.music_title, "field 'mMusicTitle'"), R.id.music_title, "field 'mMusicTitle'");
        target.mMusicLogo = finder.castView(finder.findRequiredView(source, R.id.music_logo, "field 'mMusicLogo'"), R.id.music_logo, "field 'mMusicLogo'");
        target.mMusicUser = finder.castView(finder.findRequiredView(source, R.id.music_user, "field 'mMusicUser'"), R.id.music_user, "field 'mMusicUser'");
        target.mMusicCare = finder.castView(finder.findRequiredView(source, R.id.music_care, "field 'mMusicCare'"), R.id.music_care, "field 'mMusicCare'");
        target.mMusicListen = finder.castView(finder.findRequiredView(source, R.id.music_listen, "field 'mMusicListen'"), R.id.music_listen, "field 'mMusicListen'");
        target.mEvaluateListen = finder.castView(finder.findRequiredView(source, R.id.evaluate_listen, "field 'mEvaluateListen'"), R.id.evaluate_listen, "field 'mEvaluateListen'");
        target.mEvaluateTime = finder.castView(finder.findRequiredView(source, R.id.evaluate_time, "field 'mEvaluateTime'"), R.id.evaluate_time, "field 'mEvaluateTime'");
        target.mShareText = finder.castView(finder.findRequiredView(source, R.id.share_id_text, "field 'mShareText'"), R.id.share_id_text, "field 'mShareText'");
        target.mAnimationView = finder.castView(finder.findRequiredView(source, R.id.animation_view, "field 'mAnimationView'"), R.id.animation_view, "field 'mAnimationView'");
        target.mItemVoiceValue = finder.castView(finder.findRequiredView(source, R.id.item_voice_value, "field 'mItemVoiceValue'"), R.id.item_voice_value, "field 'mItemVoiceValue'");
        // mItemVIP is declared as a plain View, so it is stored without a cast.
        target.mItemVIP = finder.findRequiredView(source, R.id.item_vip, "field 'mItemVIP'");
        // eval_button and share_id have no field, so only a listener is attached; view is reused
        // for each of them.
        view = finder.findRequiredView(source, R.id.eval_button, "method 'onClickEval'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEval();
            }
        });
        view = finder.findRequiredView(source, R.id.share_id, "method 'onClickShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShare();
            }
        });
    }

    /**
     * Nulls every view field that bind set, so the holder no longer points into the layout; the
     * click listeners stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.mUserHead = null;
        target.mUserTitle = null;
        target.mUserType = null;
        target.mMusicTime = null;
        target.mMusicIcon = null;
        target.mMusicTitle = null;
        target.mMusicLogo = null;
        target.mMusicUser = null;
        target.mMusicCare = null;
        target.mMusicListen = null;
        target.mEvaluateListen = null;
        target.mEvaluateTime = null;
        target.mShareText = null;
        target.mAnimationView = null;
        target.mItemVoiceValue = null;
        target.mItemVIP = null;
    }
}
