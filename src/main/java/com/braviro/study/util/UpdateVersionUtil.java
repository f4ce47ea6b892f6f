/*
 * Decides whether the version published on the server, held in PV.mVersionBean, is newer than the
 * installed versionName. isNeedUpdate strips "v" and rules out empty or identical strings. It then
 * turns both versions into three-part int arrays with versionStringToInt and compares them with
 * the array form of compareVersion. The public string compareVersion is a separate comparison that
 * returns a signed difference.
 */
package com.braviro.study.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class UpdateVersionUtil {

    /**
     * 判断服务器版本是否高于当前安装的版本
     */
    public static boolean isNeedUpdate(Context context) {
        if (PV.mVersionBean.getData() == null) {
            return false;
        }
        String serverVersion = PV.mVersionBean.getData().getVersionName();
        // replace removes every "v", not only a leading one: "v1.3.0" becomes "1.3.0".
        serverVersion = serverVersion.replace("v", "");
        if (serverVersion.equals("")) {
            return false;
        } else if (serverVersion.equals(UpdateVersionUtil.getVersion(context))) {
            return false;
        } else {
            // Example: installed "1.2.9" and server "1.3.0" give [1,2,9] and [1,3,0]; at index 1,
            // 2 < 3, so the result is true.
            String[] currString = UpdateVersionUtil.getVersion(context).split("\\.");
            String[] serverString = serverVersion.split("\\.");
            int[] currInt = versionStringToInt(currString);
            int[] serverInt = versionStringToInt(serverString);
            return compareVersion(currInt, serverInt);
        }
    }


    /**
     * @param currVersion 当前版本
     * @param serverVersion 服务器版本
     * @return 服务器版本更高时返回 true
     */
    private static boolean compareVersion(int[] currVersion, int[] serverVersion) {
        if (currVersion != null && serverVersion != null) {
            boolean bool = false;
            int length = currVersion.length;
            // Arrays of any other length leave bool false, and equal triples also fall through to
            // it, so only a strictly higher server version returns true.
            if (currVersion.length == 3 && serverVersion.length == 3) {
                for (int i = 0; i < length; i++) {
                    if (currVersion[i] < serverVersion[i]) {
                        return true;
                    } else if (currVersion[i] > serverVersion[i]) {
                        return false;
                    }
                }
            }
            return bool;
        }
        return false;
    }


    /**
     * 字符串转化成int，不是三段时返回null
     */
    private static int[] versionStringToInt(String version[]) {
        int length = 0;
        if (version != null) {
            length = version.length;
        }
        int version_int[] = new int[length];
        // Anything but exactly three parts yields null, which compareVersion turns into false; a
        // non-numeric part makes parseInt throw NumberFormatException.
        if (length == 3) {
            for (int i = 0; i < length; i++) {
                version_int[i] = Integer.parseInt(version[i]);
            }
        } else {
            return null;
        }
        return version_int;
    }

    /**
     * 获取版本号
     */
    public static String getVersion(Context context) {
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionName
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // This fallback contains no dots, so isNeedUpdate splits it into one part and reports
            // no update.
            return "版本号未知";
        }
    }

    /**
     * version1大于version2返回为正,version1小于version2时为负,相等时为0
     */
    public static int compareVersion(String version1, String version2) {
        // The -1 limit keeps trailing empty segments, and empty segments count as 0, so "1..3"
        // compares equal to "1.0.3".
        String[] arr1 = version1.split("\\.", -1);
        String[] arr2 = version2.split("\\.", -1);
        int len1 = arr1.length;
        int len2 = arr2.length;
        // 取小的个数
        int n = Math.min(len1, len2);
        int idx = 0, diff = 0;
        int ver1, ver2;
        while (idx < n) {
            ver1 = "".equals(arr1[idx]) ? 0 : Integer.parseInt(arr1[idx]);
            ver2 = "".equals(arr2[idx]) ? 0 : Integer.parseInt(arr2[idx]);
            // 当前位置版本号不相等时，返回。可以是正数或负数
            if ((diff = ver1 - ver2) != 0) {
                return diff;
            }
            ++idx;
        }
        // 遍历结束后版本号仍然相等
        return len1 - len2;
    }
}
