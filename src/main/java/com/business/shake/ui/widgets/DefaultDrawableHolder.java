/*
 * Lazily creates one holder and, on the first request, loads img_default through the application
 * context. Later calls return the same Drawable object.
 */
package com.business.shake.ui.widgets;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.business.shake.base.CAPP;
import com.leqtech.musicCustomer.R;

/**
 * Holds the one drawable that DefaultImageView draws while it has no image.
 */
public class DefaultDrawableHolder {
    private static DefaultDrawableHolder instance;
    private Drawable defaultDrawable;

    public static DefaultDrawableHolder getInstance() {
        if (instance == null) {
            instance = new DefaultDrawableHolder();
        }
        return instance;
    }

    public Drawable getDefaultDrawable() {
        if (defaultDrawable == null) {
            // Loaded on first use, so CAPP's application context must be available before any view
            // asks for it.
            defaultDrawable = ContextCompat.getDrawable(CAPP.getAppContext(), R.drawable.img_default);
        }
        return defaultDrawable;
    }
}
