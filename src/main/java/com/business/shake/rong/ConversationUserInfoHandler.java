/*
 * Passes each emitted value, cast to UserInfoResponse2, to ConversationActivity.onUserInfoLoaded,
 * so it belongs on a stream of that response type only.
 */
package com.business.shake.rong;

import rx.functions.Action1;

import com.business.shake.network.respone.UserInfoResponse2;

final class ConversationUserInfoHandler implements Action1 {
    private final ConversationActivity activity;

    private ConversationUserInfoHandler(ConversationActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(ConversationActivity activity) {
        return new ConversationUserInfoHandler(activity);
    }

    @Override
    public void call(Object o) {
        activity.onUserInfoLoaded((UserInfoResponse2) o);
    }
}
