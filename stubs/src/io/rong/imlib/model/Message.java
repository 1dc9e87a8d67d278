// Stand-in for the RongCloud IM SDK's io.rong.imlib.model.Message: one private chat message kept by the IM stand-in
// (stub.im.ImServer).
package io.rong.imlib.model;

import io.rong.message.TextMessage;

public class Message {
    private final String senderUserId;
    private final TextMessage content;

    public Message(String senderUserId, TextMessage content) {
        this.senderUserId = senderUserId;
        this.content = content;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public TextMessage getContent() {
        return content;
    }
}
