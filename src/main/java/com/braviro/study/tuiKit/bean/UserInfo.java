/*
 * Holds one process-wide record of the IM login user, created on the first getInstance call. The
 * fields are filled through the setters and reset by cleanUserInfo.
 */
package com.braviro.study.tuiKit.bean;

/**
 * 即时通讯登录用户的信息
 */
public class UserInfo {
    private static UserInfo sUserInfo;

    private String userId;
    private String userSig;
    private boolean autoLogin;
    private boolean debugLogin;

    private UserInfo() {
    }

    /**
     * The method is synchronized so that two threads making the first call at the same time cannot
     * create two instances.
     */
    public static synchronized UserInfo getInstance() {
        if (sUserInfo == null) {
            sUserInfo = new UserInfo();
        }
        return sUserInfo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public void setDebugLogin(boolean debugLogin) {
        this.debugLogin = debugLogin;
    }

    /**
     * Forgets the IM user on logout.
     */
    public void cleanUserInfo() {
        // Resets every field to the value a fresh instance starts with.
        userId = null;
        userSig = null;
        autoLogin = false;
        debugLogin = false;
    }
}
