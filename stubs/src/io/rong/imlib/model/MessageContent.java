// Stand-in for the RongCloud IM SDK's io.rong.imlib.model.MessageContent: the body of a Message.
package io.rong.imlib.model;

public abstract class MessageContent {
}
