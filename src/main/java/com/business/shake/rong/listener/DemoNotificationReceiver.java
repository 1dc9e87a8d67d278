/*
 * Shows Rong push notifications for an empty sender id or sender "1" and reports them as handled.
 * When a notification arrives from such a sender it is displayed through NotificationHelper, and a
 * click on it is claimed with no further action. Both methods return false for any other sender.
 */
package com.business.shake.rong.listener;

import android.content.Context;
import android.text.TextUtils;

import com.business.shake.base.CAPP;
import com.business.shake.util.NotificationHelper;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class DemoNotificationReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage message) {
        boolean result = false;
        String senderId = message.getSenderId();
        // TextUtils.isEmpty is checked first, so a null sender id never reaches equals.
        if(TextUtils.isEmpty(senderId) || senderId.equals("1")){
            NotificationHelper.showPushNotification(CAPP.getAppContext(),message);
            result = true;
        }
        return result;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage message) {
        boolean result = false;
        String senderId = message.getSenderId();
        if(TextUtils.isEmpty(senderId) || senderId.equals("1")){
            result = true;
        }
        return result;
    }
}
