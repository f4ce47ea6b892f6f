/*
 * Stand-in for the Tencent IM SDK's V2TIMMessageManager (com.tencent.imsdk.v2): the signed-in
 * user's message history and read state, from the stand-in's local store.
 */
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    V2TIMMessageManager() {
    }

    /**
     * Up to count messages with userID, the newest first, older than lastMsg (null: the newest).
     */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManagerImpl.getInstance().getC2CHistoryMessageList(userID, count, lastMsg, callback);
    }

    /**
     * Clears the unread count of the conversation with userID.
     */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManagerImpl.getInstance().markC2CMessageAsRead(userID, callback);
    }
}
