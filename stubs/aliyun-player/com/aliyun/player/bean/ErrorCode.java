/*
 * Stand-in for the Aliyun player SDK's ErrorCode: the error kinds the player view stand-in reports
 * and the app compares, each with its number.
 */
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN(1),
    ERROR_LOADING_TIMEOUT(2),
    ERROR_SOURCE_MISSING(3);

    private final int mValue;

    ErrorCode(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
