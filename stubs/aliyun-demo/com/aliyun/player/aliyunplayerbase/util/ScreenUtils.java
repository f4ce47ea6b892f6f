/*
 * Stand-in for the Aliyun player base module's ScreenUtils: screen size.
 */
package com.aliyun.player.aliyunplayerbase.util;

import android.content.Context;

public class ScreenUtils {

    /** The width of the screen in pixels, in its current orientation. */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
