// Stand-in for vivo push's notification message (com.vivo.push, not on any registry).
package com.vivo.push.model;

public class UPSNotificationMessage {
    private final long msgId;

    public UPSNotificationMessage(long msgId) {
        this.msgId = msgId;
    }

    public long getMsgId() {
        return msgId;
    }
}
