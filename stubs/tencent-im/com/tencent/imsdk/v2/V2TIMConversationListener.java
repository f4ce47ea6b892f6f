/*
 * Stand-in for the Tencent IM SDK's V2TIMConversationListener (com.tencent.imsdk.v2): changes to
 * the signed-in user's conversations and to their total unread count, called on the main thread.
 */
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }

    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
