package com.solvivo.shopping.event;

/**
 * A message was handled; position is its index in the message list.
 */
public class MessageEvent {
    private String messageId;
    private int position;

    public MessageEvent(String messageId, int position) {
        this.messageId = messageId;
        this.position = position;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getPosition() {
        return position;
    }
}
