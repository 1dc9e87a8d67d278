package com.business.shake.user;

import android.content.Context;

import com.business.shake.base.CAPP;

/**
 * Keeps the push registration id in the "user_registry" preferences file.
 */
public class UserRegistry {

    public static void setRegistrationId(String registrationId) {
        CAPP.getAppContext().getSharedPreferences("user_registry", Context.MODE_PRIVATE)
                .edit().putString("registration_id", registrationId).apply();
    }
}
