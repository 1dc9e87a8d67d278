// Stand-in for the RongCloud IM SDK's io.rong.imkit.RongIM: connects with a token issued by the IM stand-in
// (stub.im.ImServer), hands incoming messages to the app's listener, keeps the names the chat screens show, opens the
// app's chat and conversation-list screens, and keeps the connected user's blacklist. Callbacks run on the main thread.
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import stub.im.ImClient;
import stub.im.ImServer;

import java.util.Map;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    private static final ImServer.Connection CONNECTION = new ImServer.Connection() {
        @Override
        public void onMessage(Message message) {
            RongIMClient.OnReceiveMessageListener listener = ImClient.getReceiveListener();
            if (listener != null) {
                listener.onReceived(message, 0);
            }
        }
    };

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    /** The stand-in needs nothing from the app's context. */
    public static void init(Context context) {
    }

    /** The stand-in never caches provider answers itself, so the flag has no effect. */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        ImClient.setUserInfoProvider(provider);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        ImClient.setReceiveListener(listener);
    }

    /**
     * Answers onSuccess(userId) for a token the IM side issued and onTokenIncorrect() for any other, on the main
     * thread.
     */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                String userId = ImServer.userIdForToken(token);
                if (userId == null) {
                    if (callback != null) callback.onTokenIncorrect();
                    return;
                }
                ImServer.connect(userId, CONNECTION);
                if (callback != null) callback.onSuccess(userId);
            }
        });
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        ImClient.putUserInfo(userInfo);
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        ImClient.startConversation(context, targetUserId, title);
    }

    public void startConversationList(Context context, Map<String, Boolean> supportedConversation) {
        ImClient.startConversationList(context, supportedConversation);
    }

    public void getBlacklistStatus(final String targetId, final RongIMClient.ResultCallback<RongIMClient.BlacklistStatus> callback) {
        post(new Runnable() {
            @Override
            public void run() {
                String userId = ImServer.getConnectedUserId();
                if (userId == null) {
                    callback.onError(RongIMClient.ErrorCode.NOT_CONNECTED);
                } else {
                    callback.onSuccess(ImServer.isInBlacklist(userId, targetId)
                            ? RongIMClient.BlacklistStatus.IN_BLACK_LIST : RongIMClient.BlacklistStatus.NOT_IN_BLACK_LIST);
                }
            }
        });
    }

    public void addToBlacklist(String targetId, RongIMClient.OperationCallback callback) {
        setInBlacklist(targetId, true, callback);
    }

    public void removeFromBlacklist(String targetId, RongIMClient.OperationCallback callback) {
        setInBlacklist(targetId, false, callback);
    }

    private void setInBlacklist(final String targetId, final boolean inBlacklist, final RongIMClient.OperationCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                String userId = ImServer.getConnectedUserId();
                if (userId == null) {
                    if (callback != null) callback.onError(RongIMClient.ErrorCode.NOT_CONNECTED);
                    return;
                }
                ImServer.setInBlacklist(userId, targetId, inBlacklist);
                if (callback != null) callback.onSuccess();
            }
        });
    }

    /** Drops the connection; the stand-in keeps no push channel, so the flag has no effect. */
    public void disconnect(boolean isReceivePush) {
        ImServer.disconnect(CONNECTION);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
