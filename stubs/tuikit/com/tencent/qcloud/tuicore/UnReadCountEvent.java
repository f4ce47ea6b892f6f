/*
 * Stand-in for TUIKit's UnReadCountEvent (com.tencent.qcloud.tuicore): posted on EventBus with the
 * signed-in user's total unread message count whenever it changes, and on signing in.
 */
package com.tencent.qcloud.tuicore;

public class UnReadCountEvent {
    public long unreadCount;

    public UnReadCountEvent(long unreadCount) {
        this.unreadCount = unreadCount;
    }
}
