/*
 * Callback for the outcome of a permission request; onDenied receives the permissions that were
 * not granted.
 */
package com.braviro.study.util.permission;

import java.util.List;

public interface PermissionListener {

    void onGranted();

    void onDenied(List<String> deniedPermission);
}
