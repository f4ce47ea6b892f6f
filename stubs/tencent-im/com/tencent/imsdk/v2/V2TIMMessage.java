/*
 * Stand-in for the Tencent IM SDK's V2TIMMessage (com.tencent.imsdk.v2): one message, as the
 * stand-in's local message store holds it, seen by the signed-in user.
 */
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_PRIORITY_LOW = 3;

    private final String msgID;
    private final long timestamp;
    private final boolean self;
    private final int elemType;
    private final String text;

    V2TIMMessage(String msgID, long timestamp, boolean self, int elemType, String text) {
        this.msgID = msgID;
        this.timestamp = timestamp;
        this.self = self;
        this.elemType = elemType;
        this.text = text;
    }

    public String getMsgID() {
        return msgID;
    }

    /**
     * Seconds since the epoch.
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Whether the signed-in user sent it.
     */
    public boolean isSelf() {
        return self;
    }

    /**
     * The text of a text message; null for a custom message.
     */
    public V2TIMTextElem getTextElem() {
        return elemType == V2TIM_ELEM_TYPE_TEXT ? new V2TIMTextElem(text) : null;
    }
}
