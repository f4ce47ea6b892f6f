package com.braviro.study.tuiKit.push;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.braviro.study.tuiKit.utils.DemoLog;

/**
 * 离线消息：应用图标上的未读角标
 */
public class OfflineMessageDispatcher {
    private static final String TAG = OfflineMessageDispatcher.class.getSimpleName();

    /**
     * Shows number as the launcher badge. Only Huawei / Honor launchers take a badge number
     * directly; on other launchers the badge follows the notifications. A launcher that refuses
     * leaves the badge unchanged.
     */
    public static void updateBadge(Context context, int number) {
        if (context == null) {
            return;
        }
        // A null manufacturer becomes "", which matches neither name and returns.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        if (!manufacturer.contains("huawei") && !manufacturer.contains("honor")) {
            return;
        }
        try {
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            // getLaunchIntentForPackage returns null when the package has no launcher activity.
            // The resulting exception ends in the catch below.
            extra.putString("class", context.getPackageManager()
                    .getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
            // Negative counts are sent as 0, e.g. -3 shows no number.
            extra.putInt("badgenumber", Math.max(number, 0));
            // A launcher without this provider throws. The failure is only logged and the badge
            // stays as it was.
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, extra);
        } catch (Exception e) {
            DemoLog.i(TAG, "updateBadge failed: " + e.getMessage());
        }
    }
}
