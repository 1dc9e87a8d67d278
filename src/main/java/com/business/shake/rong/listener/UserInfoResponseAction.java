package com.business.shake.rong.listener;

import com.business.shake.network.respone.UserInfoResponse2;

/**
 * Stateless, so one shared instance serves every lookup. call expects a UserInfoResponse2.
 */
final class UserInfoResponseAction implements c.d.c_2 {
    private static final UserInfoResponseAction INSTANCE = new UserInfoResponseAction();

    private UserInfoResponseAction(){}

    public static c.d.c_2 getInstance(){
        return INSTANCE;
    }

    @Override
    public void call(Object t) {
        RongMessageListener.refreshUserInfo((UserInfoResponse2) t);
    }
}
