/*
 * Stand-in for the Aliyun player demo module's DensityUtil: dp to pixel conversion.
 */
package com.aliyun.player.alivcplayerexpand.util;

import android.content.Context;

public class DensityUtil {

    /** Pixels for dpValue dp on this screen, rounded. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
