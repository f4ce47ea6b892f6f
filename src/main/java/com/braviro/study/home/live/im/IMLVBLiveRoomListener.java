package com.braviro.study.home.live.im;

import android.os.Bundle;

import com.braviro.study.home.live.common.AnchorInfo;
import com.braviro.study.home.live.common.AudienceInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;

/**
 * 直播间事件回调（由 LiveRoomImpl 调用，直播页面实现）
 */
public interface IMLVBLiveRoomListener {

    /**
     * 主播离开房间
     */
    void onAnchorExit(AnchorInfo anchorInfo);

    /**
     * 收到连麦请求
     */
    void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason);

    /**
     * 被主播踢出连麦
     */
    void onKickoutJoinAnchor();

    /**
     * 收到 PK 请求
     */
    void onRequestRoomPK(AnchorInfo anchorInfo);

    /**
     * 对方结束 PK
     */
    void onQuitRoomPK(AnchorInfo anchorInfo);

    /**
     * 收到房间文本消息（带发送者昵称和头像）
     */
    void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message);

    /**
     * 收到房间自定义消息
     */
    void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message);

    /**
     * 收到群文本消息
     */
    void onRecvGroupTextMessage(String groupID, String userID, V2TIMGroupMemberInfo senderInfo, String text);

    /**
     * 主播进入房间
     */
    void onAnchorEnter(AnchorInfo anchorInfo);

    /**
     * 观众进入房间
     */
    void onAudienceEnter(AudienceInfo audienceInfo);

    /**
     * 观众离开房间
     */
    void onAudienceExit(AudienceInfo audienceInfo);

    /**
     * 房间被解散
     */
    void onRoomDestroy(String roomID);

    /**
     * 调试日志
     */
    void onDebugLog(String log);

    /**
     * 错误回调
     */
    void onError(int errCode, String errMsg, Bundle extraInfo);

    /**
     * 警告回调
     */
    void onWarning(int warningCode, String warningMsg, Bundle extraInfo);
}
