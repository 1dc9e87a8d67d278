/*
 * Keeps the logged-in session, a LoginResponse, in a singleton and mirrors it as JSON in private
 * SharedPreferences "user_manager" under the key "user_value". The stored session is read once,
 * when the singleton is built. saveLoginResponse is the single write path: null clears both memory
 * and storage, any other value is serialized and stored. Getters read only the in-memory copy and
 * return null when logged out, except getToken, which returns "". Being logged in means only that
 * a LoginResponse is held.
 */
package com.business.shake.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.business.shake.base.CAPP;
import com.business.shake.network.model.RongyunMode;
import com.business.shake.network.model.User;
import com.business.shake.network.respone.LoginResponse;
import com.melvonex.JsonUtils;

public class UserManager {
    private LoginResponse loginResponse;
    private static UserManager instance = null;
    private SharedPreferences prefs = null;

    private UserManager() {
        prefs = CAPP.getAppContext().getSharedPreferences("user_manager", Context.MODE_PRIVATE);
        String json = prefs.getString("user_value", null);
        // Restores the previous session; isLoggedIn then depends on what fromJson returns for the
        // stored string.
        loginResponse = JsonUtils.fromJson(json, LoginResponse.class);
    }

    /**
     * The first call builds the instance, which reads the stored session from preferences.
     */
    public static UserManager getInstance() {
        if (null == instance) {
            instance = new UserManager();
        }
        return instance;
    }

    public String getUserId () {
        return null != loginResponse && null != loginResponse.user ? loginResponse.user.id : null;
    }

    public boolean isLoggedIn() {
        return null != loginResponse;
    }

    public void saveLoginResponse(LoginResponse loginResponse) {
        if (loginResponse == null) {
            this.loginResponse = null;
            // apply writes in the background, while the in-memory field is already updated, so
            // getters change at once.
            prefs.edit().remove("user_value").apply();
        } else {
            String value = JsonUtils.toJson(loginResponse);
            prefs.edit().putString("user_value", value).apply();
            this.loginResponse = loginResponse;
        }
    }

    /**
     * Re-saves the held response, for example after its fields were changed in place; when logged
     * out it clears the stored key.
     */
    public void refreshUser() {
        saveLoginResponse(loginResponse);
    }

    /**
     * When logged out the given user is dropped and the null session is saved, which clears
     * storage.
     */
    public void updateUser(User user) {
        if (null != loginResponse) {
            loginResponse.user = user;
        }
        saveLoginResponse(loginResponse);
    }

    public String getToken() {
        // Returns "" rather than null when logged out, so callers can use it in a string without a
        // null check.
        return loginResponse == null ? "" : loginResponse.token;
    }

    public RongyunMode getRongyunToken() {
        return loginResponse == null ? null : loginResponse.rongyun_token;
    }

    public User getUser() {
        return loginResponse == null ? null : loginResponse.user;
    }

    /**
     * A null or empty id, or a missing session or user, gives false.
     */
    public boolean isCurrentUser(String userId) {
        return !TextUtils.isEmpty(userId) && null != loginResponse && null != loginResponse.user
                && userId.equals(loginResponse.user.id);
    }
}
