/*
 * Supplies RongIM with user profiles from the local UserInfoStore only. It returns null for an
 * unknown id without making any network request.
 */
package com.business.shake.rong.listener;

import com.business.shake.base.CAPP;
import com.business.shake.rong.userinfo.UserInfoStore;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class UserInfoProviderImpl implements RongIM.UserInfoProvider{

    @Override
    public UserInfo getUserInfo(String userId) {
        UserInfo userInfo = UserInfoStore.getInstance(CAPP.getAppContext()).getUserInfo(userId);
        return userInfo;
    }
}
