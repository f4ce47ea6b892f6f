package com.braviro.study.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.braviro.study.util.permission.ActivityCollector;
import com.braviro.study.util.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请。请求发给当前页面，结果由 BaseActivity / BaseActivity1 的
 * onRequestPermissionsResult 交回这里。
 */
public class PermissionUtils {
    /**
     * Results with any other request code belong to other callers and are ignored below.
     */
    private static final int REQUEST_CODE = 0x5a1;
    private static PermissionUtils instance;
    /**
     * The listener of the request in flight; a newer request replaces it.
     */
    private PermissionListener pending;

    public interface CallBack {
        void onSuccess();

        void onFail();
    }

    private PermissionUtils() {
    }

    public static synchronized PermissionUtils getInstance() {
        if (instance == null) {
            instance = new PermissionUtils();
        }
        return instance;
    }

    /**
     * Asks for permissions on the current screen. When some are still missing and a title is
     * given, the title and message explain the request first; declining there counts as a refusal.
     */
    public void permission(String title, String message, String[] permissions, final CallBack callBack) {
        // Adapts the two-method CallBack; the list of denied permissions is dropped.
        final PermissionListener listener = new PermissionListener() {
            @Override
            public void onGranted() {
                callBack.onSuccess();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                callBack.onFail();
            }
        };
        Activity activity = ActivityCollector.getTopActivity();
        // The explanation is skipped when there is no screen to show it on, no title, or nothing
        // is missing; request handles each of these cases.
        if (activity == null || TextUtils.isEmpty(title) || denied(activity, permissions).isEmpty()) {
            request(permissions, listener);
            return;
        }
        // Not cancelable, so the user must pick a button and the callback always runs.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton("取消", (dialog, which) -> listener.onDenied(denied(activity, permissions)))
                .setPositiveButton("确定", (dialog, which) -> request(permissions, listener))
                .show();
    }

    /**
     * Calls onGranted at once when everything is granted, otherwise asks the current screen and
     * answers from onRequestPermissionsResult. Without an open screen everything counts as refused.
     */
    public void request(String[] permissions, PermissionListener listener) {
        Activity activity = ActivityCollector.getTopActivity();
        if (activity == null) {
            List<String> all = new ArrayList<>();
            for (String permission : permissions) {
                all.add(permission);
            }
            listener.onDenied(all);
            return;
        }
        List<String> denied = denied(activity, permissions);
        if (denied.isEmpty()) {
            listener.onGranted();
            return;
        }
        pending = listener;
        // Asks only for the missing permissions, so the result lists only those.
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * Hands a permission result to the listener waiting for it; results of other requests are
     * ignored.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        // Cleared before calling out, so a listener that starts a new request keeps that request
        // pending.
        PermissionListener listener = pending;
        pending = null;
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching grant entry counts as denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // A cancelled request arrives with no permissions at all and counts as refused.
        if (permissions.length == 0) {
            listener.onDenied(denied);
        } else if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied(denied);
        }
    }

    private static List<String> denied(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Checked against the given activity. The same list decides both whether the dialog is
            // shown and what is asked for.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
