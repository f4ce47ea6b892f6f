/*
 * Three public string fields (id, name, avatar), filled and read by callers with no behaviour of
 * their own.
 */
package com.braviro.study.home.live.common;

/**
 * 观众信息
 */
public class AudienceInfo {
    public String userID;
    public String userName;
    public String userAvatar;
}
