/*
 * Stand-in for the Aliyun short-video common module's DensityUtils: dp to pixel conversion.
 */
package com.aliyun.svideo.common.utils;

import android.content.Context;

public class DensityUtils {

    /** Pixels for dpValue dp on this screen, rounded. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
