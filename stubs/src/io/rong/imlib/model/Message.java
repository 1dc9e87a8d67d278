// Stand-in for the RongCloud IM SDK's io.rong.imlib.model.Message: one private chat message kept by the IM stand-in
// (stub.im.ImServer).
package io.rong.imlib.model;

import io.rong.message.TextMessage;

public class Message {
    private final String senderUserId;
    private final String targetId;
    private final TextMessage content;
    private final long sentTime;

    /**
     * targetId is the other side of the conversation as seen by the user who holds the message.
     */
    public Message(String senderUserId, String targetId, TextMessage content, long sentTime) {
        this.senderUserId = senderUserId;
        this.targetId = targetId;
        this.content = content;
        this.sentTime = sentTime;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return Conversation.ConversationType.PRIVATE;
    }

    public TextMessage getContent() {
        return content;
    }

    public long getSentTime() {
        return sentTime;
    }
}
