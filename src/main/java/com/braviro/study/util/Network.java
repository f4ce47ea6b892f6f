package com.braviro.study.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具
 */
public class Network {

    /**
     * True when the device has a connected network. A null context, as from a fragment that is not
     * attached yet, counts as no network.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        // The application context keeps the service from being bound to a short-lived activity.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Null when no network is active.
        return info != null && info.isConnected();
    }
}
