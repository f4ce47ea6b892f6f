/*
 * Stand-in for the Tencent IM SDK's V2TIMUserInfo (com.tencent.imsdk.v2): a user's public
 * profile.
 */
package com.tencent.imsdk.v2;

public class V2TIMUserInfo {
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
