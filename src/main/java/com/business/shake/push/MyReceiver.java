/*
 * Handles JPush broadcasts by action. A new registration id is stored in UserRegistry, and the
 * current id is stored again whenever the push connection comes back. For a received notification,
 * the type in its extra JSON decides the effect: order and comment types set a stored new-message
 * flag and post an event on the default EventBus. An opened notification either starts
 * VoiceDetailActivity for a voice id or brings MainActivity to the front. Other actions are only
 * logged.
 */
package com.business.shake.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.business.shake.MainActivity;
import com.business.shake.base.CAPP;
import com.business.shake.event.CommentEvent;
import com.business.shake.event.OrderEvent;
import com.business.shake.event.UserEvent;
import com.business.shake.detail.VoiceDetailActivity;
import com.business.shake.user.UserRegistry;
import com.business.shake.util.SettingsStore;
import com.google.gson.JsonObject;
import com.melvonex.JsonUtils;

import de.greenrobot.event.EventBus;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            UserRegistry.setRegistrationId(regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            // extra is a JSON string. Nothing happens if it is empty, if parsing yields null, or
            // if type is missing or empty.
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            if (!TextUtils.isEmpty(extra)) {
                JsonObject obj = JsonUtils.parseJsonObject(extra);
                if (obj != null) {
                    String type = getJsonString(obj, "type");
                    if (!TextUtils.isEmpty(type)) {
                        // orders and answer have the same effect, as do comments and eval: each
                        // sets its flag in SettingsStore and posts the matching event. users posts
                        // a UserEvent without setting a flag, and newvoices, like any unknown
                        // type, changes nothing.
                        if (type.equals("orders")) {
                            SettingsStore.getInstance().putBoolean("order_new_message", true);
                            EventBus.getDefault().post(new OrderEvent());
                        } else if (type.equals("comments")) {
                            SettingsStore.getInstance().putBoolean("eval_new_message", true);
                            EventBus.getDefault().post(new CommentEvent());
                        } else if (type.equals("users")) {
                            EventBus.getDefault().post(new UserEvent());
                        } else if (type.equals("eval")) {
                            SettingsStore.getInstance().putBoolean("eval_new_message", true);
                            EventBus.getDefault().post(new CommentEvent());
                        } else if (type.equals("answer")) {
                            SettingsStore.getInstance().putBoolean("order_new_message", true);
                            EventBus.getDefault().post(new OrderEvent());
                        } else if (type.equals("newvoices")) {
                        }
                    }
                }

            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) { // 用户 点击通知打开应用
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            if (!TextUtils.isEmpty(extra)) {
                JsonObject obj = JsonUtils.parseJsonObject(extra);
                if (obj != null) {
                    String type = getJsonString(obj, "type");
                    if (!TextUtils.isEmpty(type)) {
                        // For comments and newvoices, data holds the id passed to
                        // VoiceDetailActivity, and returning here skips the MainActivity launch
                        // below. For example, extra {"type":"comments","data":"42"} opens the
                        // detail screen with id 42.
                        if (type.equals("comments") || type.equals("newvoices")) {
                            String data = getJsonString(obj, "data");
                            if (!TextUtils.isEmpty(data)) {
                                Intent detailIntent = new Intent(context, VoiceDetailActivity.class)
                                        .putExtra("id", data)
                                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(detailIntent);
                                return;
                            }
                        }
                    }
                }
                // Reached for every other type, for a missing type or data, or for a null parse
                // result, but only when extra was non-empty. CLEAR_TOP removes any activities
                // above an existing MainActivity, and the whole bundle is passed on.
                Intent launche = new Intent(context, MainActivity.class);
                launche.putExtras(bundle);
                launche.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(launche);
            }
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            // After reconnecting, the registration id is read from JPush again and stored, so the
            // stored value matches the current one.
            if (connected)
                UserRegistry.setRegistrationId(JPushInterface.getRegistrationID(CAPP.getAppContext()));
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Returns null for a null object or a missing key; otherwise returns the member's value
     * converted by getAsString.
     */
    public String getJsonString(JsonObject j, String k) {
        if (j == null)
            return null;

        if (j.has(k))
            return j.get(k).getAsString();
        else
            return null;
    }
    // 打印所有的 intent extra 数据
    private static String bundleToString(Bundle bundle) {
        // Builds one line per extra, reading each with the type JPush uses for that key: the
        // notification id as an int, the connection state as a boolean, the JSON extra expanded
        // one entry per member, and everything else as a string. An empty extra is logged and
        // skipped. A JSON parse failure is logged, and the remaining keys are still listed.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
