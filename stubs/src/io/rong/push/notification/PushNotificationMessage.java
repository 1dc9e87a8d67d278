// Stand-in for the RongCloud push SDK's io.rong.push.notification.PushNotificationMessage: the push that
// PushMessageReceiver reads from its broadcast's extras.
package io.rong.push.notification;

import android.content.Intent;

/**
 * Only sender, title and content here; the SDK's class also carries fields such as target id and
 * conversation type.
 */
public class PushNotificationMessage {
    /** Intent extras a push broadcast carries. */
    public static final String EXTRA_SENDER_ID = "senderId";
    public static final String EXTRA_TITLE = "pushTitle";
    public static final String EXTRA_CONTENT = "pushContent";

    private final String senderId;
    private final String pushTitle;
    private final String pushContent;

    public PushNotificationMessage(String senderId, String pushTitle, String pushContent) {
        this.senderId = senderId;
        this.pushTitle = pushTitle;
        this.pushContent = pushContent;
    }

    static PushNotificationMessage fromIntent(Intent intent) {
        return new PushNotificationMessage(intent.getStringExtra(EXTRA_SENDER_ID),
                intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_CONTENT));
    }

    public String getSenderId() {
        return senderId;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }
}
