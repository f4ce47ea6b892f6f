/*
 * Stand-in for the TPNS push SDK's XGPushManager (com.tencent.android.tpush): the push service.
 * registerPush answers onSuccess with this device's token, generated once and kept in the app's
 * SharedPreferences; nothing is sent anywhere. No push ever opens an activity, so
 * onActivityStarted finds no clicked notification.
 */
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class XGPushManager {
    private static final String PREFS = "tpns_stand_in";
    private static final String KEY_TOKEN = "token";

    public static void registerPush(Context context, XGIOperateCallback callback) {
        if (context == null) {
            if (callback != null) {
                callback.onFail(null, -1, "context is null");
            }
            return;
        }
        // Only the callback hears of the registration here. TPNS also reports it to the receiver's
        // onRegisterResult, and this stub sends no such broadcast.
        String token = token(context);
        if (callback != null) {
            callback.onSuccess(token, 0);
        }
    }

    public static XGPushClickedResult onActivityStarted(Activity activity) {
        return null;
    }

    public static void onActivityStoped(Activity activity) {
    }

    private static synchronized String token(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.currentTimeMillis());
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }
}
