/*
 * Stand-in for the Aliyun player demo module's Theme: the colour of the player view's controls.
 */
package com.aliyun.player.alivcplayerexpand.theme;

public enum Theme {
    Blue(0xFF00A1EA);

    private final int mColor;

    Theme(int color) {
        mColor = color;
    }

    /** The ARGB colour of the controls in this theme. */
    public int getColor() {
        return mColor;
    }
}
