/*
 * Reads the default display's pixel size through the application context's window service, and
 * classifies an x coordinate against half of that width.
 */
package com.braviro.study.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * @Description: 与屏幕宽度相关的工具
 */

public class ScreenUtils {
    /**
     * 获取宽度
     *
     * @param context 上下文
     * @return 屏幕宽度
     */
    public static int getWidth(Context context) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((WindowManager) context.getApplicationContext().getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 获取高度
     *
     * @param context 上下文
     * @return 屏幕高度
     */
    public static int getHeight(Context context) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((WindowManager) context.getApplicationContext().getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 判断是否在屏幕右侧
     */
    public static boolean isInRight(Context context, int locationX) {

        // The half-width uses integer division and both checks are strict. With a width of 1080,
        // x=540 counts as neither right nor left.
        return locationX > getWidth(context) / 2;

    }

    /**
     * 判断是否在屏幕左侧
     */
    public static boolean isInLeft(Context context, int locationX) {

        return locationX < getWidth(context) / 2;
    }
}
