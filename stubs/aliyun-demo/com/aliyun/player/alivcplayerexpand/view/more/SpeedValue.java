/*
 * Stand-in for the Aliyun player demo module's SpeedValue: the playback speeds offered in the
 * "more" panel (ShowMoreView).
 */
package com.aliyun.player.alivcplayerexpand.view.more;

public enum SpeedValue {
    OneQuartern(0.75f),
    One(1.0f),
    OneTwoFive(1.25f),
    OneHalf(1.5f),
    Twice(2.0f);

    private final float mValue;

    SpeedValue(float value) {
        mValue = value;
    }

    /** The speed as a factor of normal speed. */
    public float getValue() {
        return mValue;
    }
}
