// The client half of the RongCloud IM SDK stand-in: what io.rong.imkit.RongIM and its chat fragments share (the user
// info cache and provider, the receive listener, the way a chat screen is opened).
package stub.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public final class ImClient {
    static RongIM.UserInfoProvider userInfoProvider;
    static RongIMClient.OnReceiveMessageListener receiveListener;
    private static final Map<String, UserInfo> userInfoCache = new HashMap<>();

    private ImClient() {
    }

    public static void setUserInfoProvider(RongIM.UserInfoProvider provider) {
        userInfoProvider = provider;
    }

    public static void setReceiveListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public static RongIMClient.OnReceiveMessageListener getReceiveListener() {
        return receiveListener;
    }

    public static synchronized void putUserInfo(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) {
            userInfoCache.put(userInfo.getUserId(), userInfo);
        }
    }

    /** The cached info, else the provider's answer (which may be null). */
    public static UserInfo getUserInfo(String userId) {
        synchronized (ImClient.class) {
            UserInfo cached = userInfoCache.get(userId);
            if (cached != null) {
                return cached;
            }
        }
        return userInfoProvider == null ? null : userInfoProvider.getUserInfo(userId);
    }

    /** The name to show for a user: its known name, else its id. */
    public static String displayName(String userId) {
        UserInfo info = getUserInfo(userId);
        return info != null && info.getName() != null && info.getName().length() > 0 ? info.getName() : userId;
    }

    /** Opens the app's chat screen: a VIEW of rong://<package>/conversation/private?targetId=..&title=.. */
    public static void startConversation(Context from, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + from.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath("private")
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title == null ? "" : title)
                .build();
        start(from, uri);
    }

    /** Opens the app's conversation list: a VIEW of rong://<package>/conversationlist?private=false */
    public static void startConversationList(Context from, Map<String, Boolean> types) {
        Uri.Builder builder = Uri.parse("rong://" + from.getPackageName()).buildUpon().appendPath("conversationlist");
        if (types != null) {
            for (Map.Entry<String, Boolean> type : types.entrySet()) {
                builder.appendQueryParameter(type.getKey(), String.valueOf(type.getValue()));
            }
        }
        start(from, builder.build());
    }

    private static void start(Context from, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(from.getPackageName());
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }
}
