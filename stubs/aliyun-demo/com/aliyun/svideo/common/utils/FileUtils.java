/*
 * Stand-in for the Aliyun short-video common module's FileUtils: the app's storage folder.
 */
package com.aliyun.svideo.common.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /**
     * The app's own folder on external storage, or its internal files folder when there is none,
     * as a path ending in "/".
     */
    public static String getDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        String path = dir.getAbsolutePath();
        return path.endsWith(File.separator) ? path : path + File.separator;
    }
}
