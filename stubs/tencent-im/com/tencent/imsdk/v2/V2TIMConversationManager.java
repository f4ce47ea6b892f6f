/*
 * Stand-in for the Tencent IM SDK's V2TIMConversationManager (com.tencent.imsdk.v2): the signed-in
 * user's conversation list and unread counts, from the stand-in's local store.
 */
package com.tencent.imsdk.v2;

public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    V2TIMConversationManager() {
    }

    /**
     * The sum of the unread counts of the signed-in user's conversations.
     */
    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        V2TIMManagerImpl.getInstance().getTotalUnreadMessageCount(callback);
    }

    /**
     * Conversations, the most recent first, from position nextSeq (0 for the first page).
     */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManagerImpl.getInstance().getConversationList(nextSeq, count, callback);
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        V2TIMManagerImpl.getInstance().addConversationListener(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        V2TIMManagerImpl.getInstance().removeConversationListener(listener);
    }
}
