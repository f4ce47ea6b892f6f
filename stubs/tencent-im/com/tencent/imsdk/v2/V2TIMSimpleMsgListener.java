/*
 * Stand-in for the Tencent IM SDK's V2TIMSimpleMsgListener (com.tencent.imsdk.v2): messages that
 * reach the signed-in user, called on the main thread. On this device messages come only from the
 * app's own sends: a one-to-one message reaches its receiver's listeners when the receiver is the
 * one signed in; a sender never gets its own group messages back, as with the real service.
 */
package com.tencent.imsdk.v2;

public abstract class V2TIMSimpleMsgListener {
    public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
    }

    public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
    }

    public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
    }

    public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
    }
}
