/*
 * Stand-in for the Tencent IM SDK's V2TIMConversation (com.tencent.imsdk.v2): one of the
 * signed-in user's conversations, as the stand-in's local message store holds it.
 */
package com.tencent.imsdk.v2;

/**
 * No getType or getConversationID as in the SDK.
 */
public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private final String userID;
    private final String showName;
    private final int unreadCount;
    private final V2TIMMessage lastMessage;

    V2TIMConversation(String userID, String showName, int unreadCount, V2TIMMessage lastMessage) {
        this.userID = userID;
        this.showName = showName;
        this.unreadCount = unreadCount;
        this.lastMessage = lastMessage;
    }

    public String getUserID() {
        return userID;
    }

    /**
     * The other user's nickname when they have set one on this device, else their user ID.
     */
    public String getShowName() {
        return showName;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
