/*
 * Three public string fields (user id, name, avatar) with no behaviour; callers fill them in
 * directly.
 */
package com.braviro.study.home.live.common;

/**
 * 登录用户信息
 */
public class LoginInfo {
    public String userID;
    public String userName;
    public String userAvatar;
}
