/*
 * Connects UpdateVoiceActivity's six view fields to its edit layout and forwards taps on four
 * controls (add photo, category row, next, back) to the matching activity methods. Every lookup is
 * required, so any of these ids missing from the layout throws during bind. unbind nulls the
 * fields but leaves the click listeners on their views.
 */
package com.business.shake.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class UpdateVoiceActivity$$ViewBinder<T extends UpdateVoiceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T activity, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.voice_photo, "field 'mVoicePhoto'");
        activity.mVoicePhoto = finder.castView(view, R.id.voice_photo, "field 'mVoicePhoto'");
        view = finder.findRequiredView(source, R.id.voice_name, "field 'mVoiceName'");
        activity.mVoiceName = finder.castView(view, R.id.voice_name, "field 'mVoiceName'");
        view = finder.findRequiredView(source, R.id.voice_content, "field 'mVoiceContent'");
        activity.mVoiceContent = finder.castView(view, R.id.voice_content, "field 'mVoiceContent'");
        view = finder.findRequiredView(source, R.id.play_group, "field 'mPlayGroup'");
        // The play group is stored as a plain View because the activity passes the whole group to
        // PlayVoice2.
        activity.mPlayGroup = view;
        view = finder.findRequiredView(source, R.id.surface_view, "field 'mSurfaceView'");
        // Cast to SurfaceView because the activity hands this view to VoicePlayer.
        activity.mSurfaceView = finder.castView(view, R.id.surface_view, "field 'mSurfaceView'");
        view = finder.findRequiredView(source, R.id.cate_id, "field 'mCateTextView'");
        activity.mCateTextView = finder.castView(view, R.id.cate_id, "field 'mCateTextView'");
        // add_photo is only a click target; no field keeps it.
        view = finder.findRequiredView(source, R.id.add_photo, "method 'addPhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.addPhoto();
            }
        });
        // The whole cate_group row takes the tap, while the cate_id text view only displays the
        // chosen category's name.
        view = finder.findRequiredView(source, R.id.cate_group, "method 'onClickCate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClickCate();
            }
        });
        view = finder.findRequiredView(source, R.id.next, "method 'onClickNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClickNext();
            }
        });
        view = finder.findRequiredView(source, R.id.nav_left, "method 'onClickLeft'");
        // Each listener debounces, so a second tap arriving before the first is handled is
        // dropped; a double tap on next therefore sends one update.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClickLeft();
            }
        });
    }

    @Override
    public void unbind(T activity) {
        // Only the six field references are cleared; the views that only take clicks need no
        // release.
        activity.mVoicePhoto = null;
        activity.mVoiceName = null;
        activity.mVoiceContent = null;
        activity.mPlayGroup = null;
        activity.mSurfaceView = null;
        activity.mCateTextView = null;
    }
}
