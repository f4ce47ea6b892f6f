/*
 * Stand-in for the Tencent IM SDK's V2TIMManager (com.tencent.imsdk.v2): the IM service's entry
 * point. The stand-in keeps conversations and messages on the device (see V2TIMManagerImpl);
 * nothing is sent anywhere, and nothing arrives from outside.
 */
package com.tencent.imsdk.v2;

/**
 * Static accessors hand out one V2TIMManagerImpl bound to the current Application. Unlike the real
 * SDK, login needs no initSDK call first, and userSig is never checked against any server.
 */
public abstract class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return V2TIMManagerImpl.getInstance();
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return V2TIMGroupManager.INSTANCE;
    }

    public abstract void login(String userID, String userSig, V2TIMCallback callback);

    public abstract void logout(V2TIMCallback callback);

    public abstract String getLoginUser();

    public abstract int getLoginStatus();

    public abstract void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback);

    public abstract void addSimpleMsgListener(V2TIMSimpleMsgListener listener);

    public abstract void removeSimpleMsgListener(V2TIMSimpleMsgListener listener);

    public abstract void joinGroup(String groupID, String message, V2TIMCallback callback);

    public abstract void quitGroup(String groupID, V2TIMCallback callback);

    public abstract String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback);

    public abstract String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback);

    public abstract String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback);

    public abstract String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback);
}
