// The IM side that the RongCloud IM SDK stand-in (io.rong.imkit.RongIM) talks to, standing in for the RongCloud
// service: the tokens issued for the app's users, their private conversations and messages, and their blacklists.
// The app's server stand-in issues a token at login with issueToken(userId); deliver(..) sends a text message.
package stub.im;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ImServer {

    /** The one connected client: it is handed the messages for its user, on the main thread. */
    public interface Connection {
        void onMessage(Message message);
    }

    private static final Map<String, String> tokens = new HashMap<>();
    // owner -> (other side -> messages, oldest first); the map keeps the latest active conversation last
    private static final Map<String, LinkedHashMap<String, List<Message>>> conversations = new HashMap<>();
    private static final Map<String, Set<String>> blacklists = new HashMap<>();
    private static final List<Runnable> observers = new CopyOnWriteArrayList<>();
    private static String connectedUserId;
    private static Connection connection;

    private ImServer() {
    }

    /** Issues a new token for the user and returns it; connect() with it answers onSuccess(userId). */
    public static synchronized String issueToken(String userId) {
        String token = "im-" + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** The user the token was issued for, or null for a token this side did not issue. */
    public static synchronized String userIdForToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /**
     * Stores a text message from one user to another. When the recipient is the connected user, the message is
     * handed to the connected client on the main thread. Returns false, storing nothing, when the recipient has
     * the sender on its blacklist.
     */
    public static boolean deliver(String fromUserId, String toUserId, String text) {
        final Message received;
        final Connection target;
        synchronized (ImServer.class) {
            if (isInBlacklist(toUserId, fromUserId)) {
                return false;
            }
            received = new Message(fromUserId, new TextMessage(text));
            store(fromUserId, toUserId, received);
            if (!fromUserId.equals(toUserId)) {
                store(toUserId, fromUserId, received);
            }
            target = toUserId.equals(connectedUserId) ? connection : null;
        }
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (target != null && target == connection) {
                    target.onMessage(received);
                }
                for (Runnable observer : observers) {
                    observer.run();
                }
            }
        });
        return true;
    }

    private static void store(String owner, String other, Message message) {
        LinkedHashMap<String, List<Message>> byTarget = conversations.get(owner);
        if (byTarget == null) {
            byTarget = new LinkedHashMap<>();
            conversations.put(owner, byTarget);
        }
        List<Message> messages = byTarget.remove(other);
        if (messages == null) {
            messages = new ArrayList<>();
        }
        messages.add(message);
        byTarget.put(other, messages);
    }

    /** The messages between the user and the other side, oldest first. */
    public static synchronized List<Message> getMessages(String userId, String targetId) {
        LinkedHashMap<String, List<Message>> byTarget = conversations.get(userId);
        List<Message> messages = byTarget == null ? null : byTarget.get(targetId);
        return messages == null ? new ArrayList<Message>() : new ArrayList<>(messages);
    }

    /** The other sides of the user's conversations, the latest active first. */
    public static synchronized List<String> getConversationTargets(String userId) {
        List<String> targets = new ArrayList<>();
        LinkedHashMap<String, List<Message>> byTarget = conversations.get(userId);
        if (byTarget != null) {
            for (String target : byTarget.keySet()) {
                targets.add(0, target);
            }
        }
        return targets;
    }

    public static synchronized boolean isInBlacklist(String ownerUserId, String targetId) {
        Set<String> blocked = blacklists.get(ownerUserId);
        return blocked != null && blocked.contains(targetId);
    }

    public static synchronized void setInBlacklist(String ownerUserId, String targetId, boolean inBlacklist) {
        Set<String> blocked = blacklists.get(ownerUserId);
        if (blocked == null) {
            blocked = new HashSet<>();
            blacklists.put(ownerUserId, blocked);
        }
        if (inBlacklist) {
            blocked.add(targetId);
        } else {
            blocked.remove(targetId);
        }
    }

    public static void connect(String userId, Connection client) {
        synchronized (ImServer.class) {
            connectedUserId = userId;
            connection = client;
        }
        notifyObservers();
    }

    public static void disconnect(Connection client) {
        synchronized (ImServer.class) {
            if (connection != client) {
                return;
            }
            connection = null;
            connectedUserId = null;
        }
        notifyObservers();
    }

    /** The user whose client is connected, or null. */
    public static synchronized String getConnectedUserId() {
        return connectedUserId;
    }

    private static void notifyObservers() {
        postToMain(new Runnable() {
            @Override
            public void run() {
                for (Runnable observer : observers) {
                    observer.run();
                }
            }
        });
    }

    /** Observers run on the main thread after every delivered message and every connect or disconnect. */
    public static void addObserver(Runnable observer) {
        observers.add(observer);
    }

    public static void removeObserver(Runnable observer) {
        observers.remove(observer);
    }

    /** Forgets all tokens, messages, blacklists and the connection (for tests). */
    public static synchronized void reset() {
        tokens.clear();
        conversations.clear();
        blacklists.clear();
        observers.clear();
        connectedUserId = null;
        connection = null;
    }

    static void postToMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
