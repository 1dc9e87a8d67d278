/*
 * Binds each view of one evaluation row to its field on the holder, and routes taps on four of
 * those views to the holder's click methods through debounced listeners. bind looks each id up in
 * the row's source view, casts it to the field's type and stores it. For clickable ids it then
 * attaches a listener that calls the matching holder method. unbind clears the same fields, so
 * bind must run before the holder touches any view.
 */
package com.business.shake.models.evaluate;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class EvaluateAdapter$ViewHolder$$ViewBinder<T extends EvaluateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * The last string passed to each finder call is the description ButterKnife puts in its error
     * when a required id is missing from the row layout or the view has the wrong type, so a
     * layout change fails here at bind time.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // user_head is looked up once and used both as the mUserHead field and as a click target,
        // which is why its description names both the field and the method.
        view = finder.findRequiredView(source, R.id.user_head, "field 'mUserHead' and method 'onClickUserHead'");
        target.mUserHead = finder.castView(view, R.id.user_head, "field 'mUserHead'");
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a rapid double tap runs onClickUserHead once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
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
        // eval_button, sound_group and share_id are looked up only to attach click listeners and
        // are never stored, which is why unbind does not touch them.
        view = finder.findRequiredView(source, R.id.eval_button, "method 'onClickEval'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClickEval();
            }
        });
        view = finder.findRequiredView(source, R.id.sound_group, "method 'onClickSound'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClickSound();
            }
        });
        view = finder.findRequiredView(source, R.id.share_id, "method 'onClickShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClickShare();
            }
        });
    }

    /**
     * Nulls every field set in bind; the click listeners stay on the views and still hold the
     * target.
     */
    @Override public void unbind(T target) {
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
