/*
 * Stand-in for the Aliyun player SDK's InfoCode: the kind of an InfoBean the player view
 * stand-in sends.
 */
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition
}
