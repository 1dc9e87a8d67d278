/*
 * Turns an incoming push or chat message into a system notification that opens MainActivity when
 * tapped. Both public methods reduce their input to a title and a text and pass them to notify,
 * which creates the channel on Android O and later, builds the notification and posts it. Each
 * kind has its own fixed id, so a new push replaces the previous push notification and a new
 * message replaces the previous message notification, while one of each can show at once.
 */
package com.business.shake.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.business.shake.MainActivity;
import com.leqtech.musicCustomer.R;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;
import io.rong.push.notification.PushNotificationMessage;

/**
 * Shows system pushes and system chat messages as notifications; tapping one opens MainActivity.
 */
public class NotificationHelper {
    private static final String CHANNEL_ID = "message";
    private static final int PUSH_NOTIFICATION_ID = 1000;
    private static final int MESSAGE_NOTIFICATION_ID = 1001;

    public static void showPushNotification(Context context, PushNotificationMessage message) {
        String title = message.getPushTitle();
        // A push with no title falls back to the app name.
        if (TextUtils.isEmpty(title)) {
            title = context.getString(R.string.app_name);
        }
        notify(context, PUSH_NOTIFICATION_ID, title, message.getPushContent());
    }

    public static void showMessageNotification(Context context, Message message) {
        MessageContent content = message.getContent();
        // Only TextMessage content has readable text; any other content type shows the app name
        // with an empty text.
        String text = content instanceof TextMessage ? ((TextMessage) content).getContent() : "";
        notify(context, MESSAGE_NOTIFICATION_ID, context.getString(R.string.app_name), text);
    }

    private static void notify(Context context, int id, String title, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second channel, so this
            // step can run on every call.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent intent = new Intent(context, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The notification id is also the request code, so the two kinds keep separate
        // PendingIntents, and FLAG_UPDATE_CURRENT replaces the stored intent's extras rather than
        // keeping the old ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }
}
