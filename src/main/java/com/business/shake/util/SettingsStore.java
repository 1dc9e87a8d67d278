/*
 * Keeps boolean flags by key in one private SharedPreferences file, reached through a single
 * instance created on the first getInstance call.
 */
package com.business.shake.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.business.shake.base.CAPP;

/**
 * Flags kept in the "settings_store" preferences file.
 */
public class SettingsStore {
    private static SettingsStore instance;
    private final SharedPreferences prefs;

    private SettingsStore() {
        prefs = CAPP.getAppContext().getSharedPreferences("settings_store", Context.MODE_PRIVATE);
    }

    public static SettingsStore getInstance() {
        if (instance == null) {
            instance = new SettingsStore();
        }
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so getBoolean sees
        // the new value right away.
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }
}
