/*
 * Stateless singleton RxJava action that casts each emitted item to UserInfoResponse2 and hands it
 * to RongMessageListener.refreshUserInfo. Any other item type throws ClassCastException.
 */
package com.business.shake.rong.listener;

import com.business.shake.network.respone.UserInfoResponse2;

final class UserInfoResponseAction implements rx.functions.Action1 {
    private static final UserInfoResponseAction INSTANCE = new UserInfoResponseAction();

    private UserInfoResponseAction(){}

    public static rx.functions.Action1 getInstance(){
        return INSTANCE;
    }

    @Override
    public void call(Object t) {
        RongMessageListener.refreshUserInfo((UserInfoResponse2) t);
    }
}
