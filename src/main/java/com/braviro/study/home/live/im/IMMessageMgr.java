/*
 * Bridges the IM SDK's simple-message listener to the app's IMMessageListener for a single current
 * group. initialize needs a session that is already logged in; it then registers the listener,
 * applies any stored profile and reports onConnected. jionGroup records the group id that filters
 * incoming group messages, and quitGroup clears it and unregisters. mGroupID is the shared state
 * used by the receive filter and by both group sends; mListening keeps the SDK listener registered
 * at most once.
 */
package com.braviro.study.home.live.im;

import android.content.Context;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * 直播间 IM：用已登录的 IM 账号加入直播间的群，收发群消息。
 * 普通文字走群文本消息；带昵称头像的房间文字（sendGroupTextMessage）走群自定义消息，
 * 内容为 {"cmd":"CustomTextMsg","msg":..,"userName":..,"userAvatar":..}。
 */
public class IMMessageMgr {
    /**
     * Marks a custom payload as room text. Any other payload, or one that cannot be parsed, is
     * passed on raw as a group custom message.
     */
    private static final String CMD_CUSTOM_TEXT_MSG = "CustomTextMsg";

    private Context mContext;
    /**
     * Receives every forwarded event and debug line. When it is null, both are silently dropped.
     */
    private IMMessageListener mMessageListener;
    /**
     * Set only after a successful join. Until then every incoming group message fails the filter.
     * sendTextMessage and sendGroupTextMessage also target this id.
     */
    private String mGroupID;
    private String mSelfName;
    private String mSelfAvatar;
    /**
     * True while mSimpleMsgListener is registered with the SDK. It guards against adding the
     * listener twice or removing it when it is absent.
     */
    private boolean mListening;

    /**
     * 登录用户收到的消息：只转发当前所在群的群消息和发给自己的单聊自定义消息
     */
    private final V2TIMSimpleMsgListener mSimpleMsgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
            // Messages for any other group, or that arrive before a join, are dropped.
            if (mMessageListener == null || groupID == null || !groupID.equals(mGroupID)) {
                return;
            }
            // A null sender is reported with an empty id, but the null info object is still passed
            // on.
            mMessageListener.onRecvGroupTextMessage(groupID, sender != null ? sender.getUserID() : "", sender, text);
        }

        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            if (mMessageListener == null || groupID == null || !groupID.equals(mGroupID) || customData == null) {
                return;
            }
            String senderID = sender != null ? sender.getUserID() : "";
            // Decoded as UTF-8, which matches how sendGroupTextMessage encodes its payload.
            String customMsg = new String(customData, StandardCharsets.UTF_8);
            CustomMessage message = parse(customMsg);
            // Room text is unpacked into its fields. For example, a payload with cmd
            // CustomTextMsg, msg "hi" and userName "A" but no avatar reaches onGroupTextMessage
            // with message "hi" and a null avatar. Anything else goes out unchanged, including
            // JSON that fails to parse.
            if (message != null && CMD_CUSTOM_TEXT_MSG.equals(message.cmd)) {
                mMessageListener.onGroupTextMessage(groupID, senderID, message.userName, message.userAvatar, message.msg);
            } else {
                mMessageListener.onGroupCustomMessage(groupID, senderID, customMsg);
            }
        }

        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            // Unlike group messages, one-to-one custom messages are not filtered by group. The cmd
            // is null when the payload does not parse or has no cmd field.
            if (mMessageListener == null || customData == null) {
                return;
            }
            String customMsg = new String(customData, StandardCharsets.UTF_8);
            CustomMessage message = parse(customMsg);
            mMessageListener.onC2CCustomMessage(sender != null ? sender.getUserID() : "",
                    message != null ? message.cmd : null, customMsg);
        }
    };

    public IMMessageMgr(Context context) {
        // Keeps the application context when there is one, so the manager does not hold on to an
        // activity.
        this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setIMMessageListener(IMMessageListener listener) {
        this.mMessageListener = listener;
    }

    /**
     * 记下自己的昵称和头像；IM 已登录时同时写到 IM 资料里
     */
    public void setSelfProfile(String userName, String userAvatar) {
        // Stored so that initialize can apply them once the IM session exists.
        mSelfName = userName;
        mSelfAvatar = userAvatar;
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            V2TIMUserFullInfo info = new V2TIMUserFullInfo();
            info.setNickname(userName);
            info.setFaceUrl(userAvatar);
            // A null callback means the result of the profile update is not observed.
            V2TIMManager.getInstance().setSelfInfo(info, null);
        }
    }

    /**
     * 使用已登录的 IM 账号开始收消息；IM 未登录时回调错误
     */
    public void initialize(final Callback callback) {
        // When the SDK is not logged in, nothing is registered and only the callback hears about
        // it, through this code and text.
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            debugLog("[IM] not logged in");
            if (callback != null) {
                callback.onError(6014, "IM 未登录");
            }
            return;
        }
        // Listening starts before any group is joined, but group messages are still filtered out
        // until jionGroup sets mGroupID.
        startListening();
        // Reapplies a profile that was stored before login, now that setSelfInfo can reach the
        // SDK.
        if (mSelfName != null || mSelfAvatar != null) {
            setSelfProfile(mSelfName, mSelfAvatar);
        }
        if (mMessageListener != null) {
            mMessageListener.onConnected();
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * 加入直播间的群
     */
    public void jionGroup(final String groupID, final Callback callback) {
        // The empty string is the join message sent along with the request.
        V2TIMManager.getInstance().joinGroup(groupID, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Recorded only after the SDK confirms the join, so a failed join leaves the
                // previous current group, if any, in place.
                mGroupID = groupID;
                // Harmless when already listening, because startListening checks mListening.
                startListening();
                debugLog("[IM] joined group " + groupID);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                debugLog("[IM] join group " + groupID + " failed: " + code + " " + desc);
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    /**
     * 退出群，之后不再收消息
     */
    public void quitGroup(final String groupID, final Callback callback) {
        V2TIMManager.getInstance().quitGroup(groupID, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Clears the current group only when it is the one being left. Quitting some other
                // group keeps mGroupID but still stops all listening.
                if (groupID != null && groupID.equals(mGroupID)) {
                    mGroupID = null;
                }
                stopListening();
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                // On failure the group and the listener registration stay as they were.
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    /**
     * 在当前群里发文本消息
     */
    public void sendTextMessage(String text, final Callback callback) {
        // Plain text goes out as an SDK group text message, so receivers get it through
        // onRecvGroupTextMessage, not as room text.
        V2TIMManager.getInstance().sendGroupTextMessage(text, mGroupID, V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                valueCallback(callback));
    }

    /**
     * 发单聊自定义消息
     */
    public void sendC2CCustomMessage(String userID, String customMsg, final Callback callback) {
        // Null text is handed to the SDK as null data rather than as an empty array.
        byte[] data = customMsg != null ? customMsg.getBytes(StandardCharsets.UTF_8) : null;
        V2TIMManager.getInstance().sendC2CCustomMessage(data, userID, valueCallback(callback));
    }

    /**
     * 在当前群里发带昵称和头像的房间文字
     */
    public void sendGroupTextMessage(String userName, String userAvatar, String text, final Callback callback) {
        CustomMessage message = new CustomMessage();
        message.cmd = CMD_CUSTOM_TEXT_MSG;
        message.msg = text;
        message.userName = userName;
        message.userAvatar = userAvatar;
        // Gson leaves out null fields by default, so a null name or avatar is absent from the
        // payload and reads back as null.
        byte[] data = new Gson().toJson(message).getBytes(StandardCharsets.UTF_8);
        V2TIMManager.getInstance().sendGroupCustomMessage(data, mGroupID, V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                valueCallback(callback));
    }

    /**
     * Adapts the SDK's typed callback to Callback. On success, the sent V2TIMMessage is the single
     * vararg argument.
     */
    private V2TIMValueCallback<V2TIMMessage> valueCallback(final Callback callback) {
        return new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        };
    }

    /**
     * Registers the listener only once; see mListening.
     */
    private void startListening() {
        if (!mListening) {
            V2TIMManager.getInstance().addSimpleMsgListener(mSimpleMsgListener);
            mListening = true;
        }
    }

    private void stopListening() {
        if (mListening) {
            V2TIMManager.getInstance().removeSimpleMsgListener(mSimpleMsgListener);
            mListening = false;
        }
    }

    /**
     * Debug lines go only to the app listener, so they are lost when no listener is set.
     */
    private void debugLog(String line) {
        if (mMessageListener != null) {
            mMessageListener.onDebugLog(line);
        }
    }

    /**
     * Any parse failure yields null, which the receivers treat as "not room text".
     */
    private static CustomMessage parse(String json) {
        try {
            return new Gson().fromJson(json, CustomMessage.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 自定义消息内容
     */
    private static class CustomMessage {
        /**
         * The field names must match the JSON keys, because Gson maps fields by name.
         */
        String cmd;
        String msg;
        String userName;
        String userAvatar;
    }

    /**
     * onSuccess receives the sent message for sends, and no arguments for initialize, join and
     * quit.
     */
    public interface Callback {
        void onError(int code, String errInfo);

        void onSuccess(Object... args);
    }

    /**
     * onGroupTextMessage carries unpacked room text, onGroupCustomMessage carries raw payloads and
     * onRecvGroupTextMessage carries plain SDK text messages.
     */
    public interface IMMessageListener {
        void onConnected();

        void onDisconnected();

        void onForceOffline();

        void onPusherChanged();

        void onC2CCustomMessage(String sendID, String cmd, String message);

        void onGroupTextMessage(String groupID, String senderID, String userName, String headPic, String message);

        void onGroupCustomMessage(String groupID, String senderID, String message);

        void onGroupDestroyed(String groupID);

        void onDebugLog(String log);

        void onGroupMemberEnter(String groupID, ArrayList<V2TIMUserInfo> users);

        void onGroupMemberExit(String groupID, ArrayList<V2TIMUserInfo> users);

        void onRecvGroupTextMessage(String groupID, String senderID, V2TIMGroupMemberInfo senderInfo, String text);
    }
}
