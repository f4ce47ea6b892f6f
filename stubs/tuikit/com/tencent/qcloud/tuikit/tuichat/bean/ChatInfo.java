/*
 * Stand-in for TUIKit's ChatInfo (com.tencent.qcloud.tuikit.tuichat.bean): which chat to open -
 * its type (V2TIMConversation.V2TIM_C2C), the other user's ID and the name to show. The app
 * passes it to TUIC2CChatActivity as the Serializable extra "chatInfo".
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.imsdk.v2.V2TIMConversation;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private int type = V2TIMConversation.V2TIM_C2C;
    private String id;
    private String chatName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
