/*
 * Drives chat screens against ImServer, which records connections, delivered messages and
 * blacklists. Each test logs in a fresh user and connects the IM, either through loginAndConnect
 * or by starting MainActivity. Chat screens are reached through implicit intents, and resolved()
 * checks where the package manager would send each one. Incoming messages are checked through the
 * unread flag in SettingsStore, the main screen's dot, the cached sender info and posted
 * notifications.
 */
package com.business.shake.chat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.business.shake.AppTestBase;
import com.business.shake.MainActivity;
import com.business.shake.mine.MineActivity;
import com.business.shake.network.respone.LoginResponse;
import com.business.shake.rong.ConversationActivity;
import com.business.shake.rong.ConversationListActivity;
import com.business.shake.rong.RongConnector;
import com.business.shake.rong.userinfo.UserInfoStore;
import com.business.shake.util.SettingsStore;
import com.leqtech.musicCustomer.R;

import io.rong.imkit.RongIM;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.im.ImServer;
import stub.server.AppServer;

/** Chat through the IM stand-in: conversation list, private chat with block/unblock, incoming messages. */
public class ChatTest extends AppTestBase {

    /** Logs in a new user and connects the IM as the app does after login. */
    private static LoginResponse loginAndConnect(String phone) {
        // Registering does not connect the IM by itself; the test connects with the rongyun token
        // and waits until ImServer reports this user.
        LoginResponse login = loginNewUser(phone);
        RongConnector.connect(login.rongyun_token.token);
        waitUntil(() -> login.user.id.equals(ImServer.getConnectedUserId()));
        return login;
    }

    /** The next screen the activity started through an implicit intent, as the system resolves it. */
    private static <T extends Activity> ActivityController<T> resolved(Activity from, Class<T> expected) {
        // Skips explicit intents, which have a component, and takes the first implicit one. It
        // asserts the package manager resolves it to the expected class, then returns an unstarted
        // controller.
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() != null) intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        assertEquals(expected.getName(), name);
        return Robolectric.buildActivity(expected, intent);
    }

    /**
     * Uses performClick rather than click() and waits on the latest toast, because the block
     * result arrives from the IM asynchronously.
     */
    private static void tapExpecting(View view, String toast) {
        view.performClick();
        waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void conversationListOpensChatAndClearsUnread() {
        String bass = AppServer.userIdByPhone("13800000002");
        LoginResponse me = loginAndConnect("13900130001");
        ImServer.deliver(bass, me.user.id, "你好");
        // Receiving the message sets the unread flag, which the list screen must later clear.
        waitUntil(() -> SettingsStore.getInstance().getBoolean("rong_message", false));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.left_im).performClick();
        ActivityController<ConversationListActivity> list = resolved(main, ConversationListActivity.class).setup();
        ListView rows = (ListView) list.get().findViewById(R.id.conversationlist);
        // Only the delivered message's sender has a conversation with this new user, so the list
        // settles at one row.
        waitUntil(() -> rows.getAdapter().getCount() == 1);
        assertTrue(rows.getAdapter().getItem(0).toString().contains("你好"));

        rows.performItemClick(null, 0, 0);
        // Only checks that the row opens a conversation screen; the controller is not set up.
        resolved(list.get(), ConversationActivity.class);
        // Pausing the list leaves the unread flag cleared, and the default of true in the check
        // exposes a missing key.
        list.pause();
        assertFalse(SettingsStore.getInstance().getBoolean("rong_message", true));
    }

    @Test
    public void privateChatSendsAndBlocks() {
        String bass = AppServer.userIdByPhone("13800000002");
        LoginResponse me = loginAndConnect("13900130002");
        MineActivity profile = Robolectric.buildActivity(MineActivity.class,
                new Intent().putExtra("id", bass)).setup().get();
        waitUntil(() -> "Bass".equals(((TextView) profile.findViewById(R.id.user_name)).getText().toString()));
        // The profile's right button starts the chat with the viewed user.
        profile.findViewById(R.id.nav_right).performClick();

        ConversationActivity chat = resolved(profile, ConversationActivity.class).setup().get();
        TextView title = (TextView) chat.findViewById(R.id.nav_title);
        TextView block = (TextView) chat.findViewById(R.id.nav_right);
        // Both the partner's name and the block label are filled in asynchronously, so both are
        // awaited before typing.
        waitUntil(() -> "Bass".equals(title.getText().toString()) && "屏蔽".equals(block.getText().toString()));

        View conversation = chat.findViewById(R.id.conversation);
        ((EditText) find(conversation, EditText.class)).setText("在吗");
        find(conversation, Button.class).performClick();
        ListView messages = (ListView) find(conversation, ListView.class);
        waitUntil(() -> messages.getAdapter().getCount() == 1);
        assertTrue(messages.getAdapter().getItem(0).toString().endsWith("在吗"));
        // ImServer must have recorded exactly one message from this user to the other.
        assertEquals(1, ImServer.getMessages(bass, me.user.id).size());

        // Block and unblock go through the IM connection. They succeed while connected and fail
        // after disconnect, and a failure leaves the button on the same action, as the next tap
        // shows.
        tapExpecting(block, "屏蔽成功");
        assertTrue(ImServer.isInBlacklist(me.user.id, bass));
        RongIM.getInstance().disconnect(false);
        tapExpecting(block, "取消屏蔽失败");
        RongConnector.connect(me.rongyun_token.token);
        tapExpecting(block, "取消屏蔽成功");
        assertFalse(ImServer.isInBlacklist(me.user.id, bass));
        RongIM.getInstance().disconnect(false);
        tapExpecting(block, "屏蔽失败");
    }

    /**
     * Depth-first, pre-order search: returns root itself if it matches, otherwise the first match
     * among the children in order, or null.
     */
    private static View find(View root, Class<?> type) {
        if (type.isInstance(root)) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void incomingMessageCachesSenderAndShowsDot() {
        // The sender is registered first and its session then replaced by the receiver's login, so
        // only the receiver is the current user.
        String sender = loginNewUser("13900130004").user.id;
        // Clears the flag so the dot starts hidden whatever an earlier test left.
        SettingsStore.getInstance().putBoolean("rong_message", false);
        LoginResponse me = loginNewUser("13900130003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Here MainActivity connects the IM itself, with no explicit connect call.
        waitUntil(() -> me.user.id.equals(ImServer.getConnectedUserId()));
        View dot = main.findViewById(R.id.message_red);
        assertEquals(View.GONE, dot.getVisibility());

        ImServer.deliver(sender, me.user.id, "听听这个");
        waitUntil(() -> dot.getVisibility() == View.VISIBLE);
        // An incoming message from an unknown sender fetches and caches that sender's user info.
        waitUntil(() -> UserInfoStore.getInstance(main).getUserInfo(sender) != null);

        Context app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A message from user id 1 must surface as a notification carrying its text.
        ImServer.deliver("1", me.user.id, "系统消息");
        waitUntil(() -> hasNotification(notifications, "系统消息"));

        // A broadcast with the push receiver's action, limited to this package, must also produce
        // a notification.
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_MESSAGE_ARRIVED).setPackage(app.getPackageName())
                .putExtra(PushNotificationMessage.EXTRA_SENDER_ID, "")
                .putExtra(PushNotificationMessage.EXTRA_CONTENT, "推送消息"));
        waitUntil(() -> hasNotification(notifications, "推送消息"));
    }

    private static boolean hasNotification(NotificationManager manager, String text) {
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // String.valueOf turns a missing text into "null", which never equals the expected
            // text.
            if (text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) return true;
        }
        return false;
    }
}
