/*
 * Stand-in for the Tencent IM SDK's V2TIMGroupMemberInfo (com.tencent.imsdk.v2): a group
 * member's profile, as the sender of a group message.
 */
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
    String userID;
    String nickName;
    String faceUrl;

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
