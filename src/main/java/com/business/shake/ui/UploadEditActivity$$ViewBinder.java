/*
 * Binds UploadEditActivity's views and click handlers by resource id and clears the view fields
 * again on unbind. bind must run after the layout is set, because each lookup is a required one
 * and fails when its view is absent from the source.
 */
package com.business.shake.ui;

import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class UploadEditActivity$$ViewBinder<T extends UploadEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mVoicePhoto = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.voice_photo, "field 'mVoicePhoto'"), R.id.voice_photo, "field 'mVoicePhoto'");
        target.mVoiceName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.voice_name, "field 'mVoiceName'"), R.id.voice_name, "field 'mVoiceName'");
        target.mVoiceContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.voice_content, "field 'mVoiceContent'"), R.id.voice_content, "field 'mVoiceContent'");
        // The play group is kept as a plain View, so no castView step is needed here.
        target.mPlayGroup = (View) finder.findRequiredView(source, R.id.play_group, "field 'mPlayGroup'");
        target.mSurfaceView = (SurfaceView) finder.castView((View) finder.findRequiredView(source, R.id.surface_view, "field 'mSurfaceView'"), R.id.surface_view, "field 'mSurfaceView'");
        ((View) finder.findRequiredView(source, R.id.add_photo, "method 'addPhoto'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.addPhoto();
            }
        });
        ((View) finder.findRequiredView(source, R.id.next, "method 'onClickNext'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickNext();
            }
        });
        ((View) finder.findRequiredView(source, R.id.nav_left, "method 'onClickLeft'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickLeft();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the five view fields are cleared here; the click listeners set in bind stay
        // attached to their views.
        target.mVoicePhoto = null;
        target.mVoiceName = null;
        target.mVoiceContent = null;
        target.mPlayGroup = null;
        target.mSurfaceView = null;
    }
}
