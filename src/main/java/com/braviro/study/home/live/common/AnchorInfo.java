/*
 * Three public string fields (id, name, avatar) with no logic; callers set and read them directly.
 */
package com.braviro.study.home.live.common;

/**
 * 主播信息
 */
public class AnchorInfo {
    public String userID;
    public String userName;
    public String userAvatar;
}
