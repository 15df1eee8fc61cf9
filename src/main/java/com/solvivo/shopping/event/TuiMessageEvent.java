package com.solvivo.shopping.event;

/**
 * A push message arrived; messageType is its "type", possibly empty.
 */
public class TuiMessageEvent {
    private String messageType;

    public TuiMessageEvent(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageType() {
        return messageType;
    }
}
