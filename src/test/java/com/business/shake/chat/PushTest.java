/*
 * Sends broadcasts with JPush actions to this package and idles the main looper, so the
 * manifest-declared receiver handles each one before the assertions. The first checks cover
 * registration-id storage in the user_registry preferences. Then, for each notification type, the
 * matching unread flag and the EventBus event are checked. Last, the activity started for opened
 * notifications is checked.
 */
package com.business.shake.chat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.business.shake.AppTestBase;
import com.business.shake.MainActivity;
import com.business.shake.detail.VoiceDetailActivity;
import com.business.shake.event.CommentEvent;
import com.business.shake.event.OrderEvent;
import com.business.shake.event.UserEvent;
import com.business.shake.util.SettingsStore;

import cn.jpush.android.api.JPushInterface;
import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Push broadcasts reaching the app's MyReceiver through its manifest declaration. */
public class PushTest extends AppTestBase {
    /**
     * Subscribes to the default EventBus with an onEvent method taking Object, so it records the
     * class of every event posted while registered.
     */
    public static class Events {
        final List<Class<?>> got = new ArrayList<>();

        public void onEvent(Object event) {
            got.add(event.getClass());
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Every push carries the same registration id, and the JSON extra chooses the branch the
     * receiver takes; it may be null.
     */
    private static void push(String action, String extra) {
        send(new Intent(action).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-130")
                .putExtra(JPushInterface.EXTRA_EXTRA, extra));
    }

    private static void send(Intent intent) {
        // Limiting the broadcast to the app's package lets the manifest receiver pick it up, and
        // idling runs it before the caller asserts.
        app().sendBroadcast(intent.setPackage(app().getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushStoresIdFlagsAndOpens() {
        push(JPushInterface.ACTION_REGISTRATION_ID, null);
        assertEquals("reg-130", app().getSharedPreferences("user_registry", Context.MODE_PRIVATE)
                .getString("registration_id", null));
        // After a connection change, the stored id must equal the one JPushInterface reports.
        send(new Intent(JPushInterface.ACTION_CONNECTION_CHANGE).putExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, true));
        assertEquals(JPushInterface.getRegistrationID(app()), app().getSharedPreferences("user_registry",
                Context.MODE_PRIVATE).getString("registration_id", null));

        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            // Each row pairs a push type with the unread flag it must set; the users type sets
            // none.
            String[][] cases = {{"orders", "order_new_message"}, {"answer", "order_new_message"},
                    {"comments", "eval_new_message"}, {"eval", "eval_new_message"}, {"users", null}};
            Class<?>[] expected = {OrderEvent.class, OrderEvent.class, CommentEvent.class, CommentEvent.class, UserEvent.class};
            for (int i = 0; i < cases.length; i++) {
                // Resetting the flag first means the assertion after the push proves this push set
                // it.
                if (cases[i][1] != null) SettingsStore.getInstance().putBoolean(cases[i][1], false);
                push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":\"" + cases[i][0] + "\"}");
                if (cases[i][1] != null) assertTrue(cases[i][0], SettingsStore.getInstance().getBoolean(cases[i][1], false));
                // Only the most recent event is checked, so each push must post its event
                // synchronously during the idle.
                assertEquals(cases[i][0], expected[i], events.got.get(events.got.size() - 1));
            }
        } finally {
            // EventBus.getDefault() is process-wide, so the subscriber is removed even when an
            // assertion fails.
            EventBus.getDefault().unregister(events);
        }

        // Opening a comments notification starts VoiceDetailActivity with the data field as the id
        // extra.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"comments\",\"data\":\"42\"}");
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(VoiceDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("42", opened.getStringExtra("id"));
        // A type with no detail screen opens MainActivity instead.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"newvoices\"}");
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }
}
