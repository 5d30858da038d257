// Stand-in for OPPO/HeyTap push's pass-through message (com.heytap.msp, not on any registry).
package com.heytap.msp.push.mode;

public class DataMessage {
    private final String messageId;
    private final String content;

    public DataMessage(String messageId, String content) {
        this.messageId = messageId;
        this.content = content;
    }

    @Override
    public String toString() {
        return "DataMessage{messageID=" + messageId + ", content=" + content + "}";
    }
}
