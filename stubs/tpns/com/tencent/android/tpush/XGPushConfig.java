/*
 * Stand-in for the TPNS push SDK's XGPushConfig (com.tencent.android.tpush): push settings. The
 * stand-in has no debug log, vendor channels or launcher badge to configure, so each setting is
 * accepted and has no effect.
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    public static void enableDebug(Context context, boolean debug) {
    }

    public static void enableOtherPush(Context context, boolean enable) {
    }

    public static void setOppoPushAppId(Context context, String appId) {
    }

    public static void setOppoPushAppKey(Context context, String appKey) {
    }

    public static void setMiPushAppId(Context context, String appId) {
    }

    public static void setMiPushAppKey(Context context, String appKey) {
    }

    public static void resetBadgeNum(Context context) {
    }

    public static void changeHuaweiBadgeNum(Context context, int num) {
    }
}
