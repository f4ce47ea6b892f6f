/*
 * Reads the app's package name, versionName and display label, and compares two dot-separated
 * version strings on their first three numeric parts. The label lookup uses the application
 * singleton rather than a passed context.
 */
package com.braviro.study.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.braviro.study.tuiKit.DemoApplication;

/**
 * 获取应用安装包信息的工具类
 *
 */
public class VersionUtil {

    //获取包名
    public static String getPkName(Context context) {
        try {
            return context.getPackageName();
        }catch (Exception e){
            return null;
        }
    }

    //获取软件版本号，对应AndroidManifest.xml下android:versionName
    public static String getVersion(Context context) {
        try {

            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "无法获取到版本号";
        }

    }



    /**
     * 检测 versionOne 版本是否比 versionTwo 更高
     * @param versionOne
     * @param versionTwo
     * @return 如果 versionOne 比 versionTwo 更高的话返回 true，否则为 false
     */
    public static boolean getCompare(String versionOne, String versionTwo) {
        // Each string needs at least three numeric parts, and parts after the third are ignored.
        // Example: "2.0.1" against "1.9.9" is true at the first part, while equal versions return
        // false.
        String[] vals1 = versionOne.split("\\.");
        String[] vals2 = versionTwo.split("\\.");
        if (Integer.parseInt(vals1[0]) > Integer.parseInt(vals2[0])) {
            return true;
        } else if (Integer.parseInt(vals1[0]) == Integer.parseInt(vals2[0])) {
            if (Integer.parseInt(vals1[1]) > Integer.parseInt(vals2[1])) {
                return true;
            } else if (Integer.parseInt(vals1[1]) == Integer.parseInt(vals2[1])) {
                return Integer.parseInt(vals1[2]) > Integer.parseInt(vals2[2]);
            }
        }
        return false;
    }



    //获取应用的显示名称（android:label）
    public static String getLocalPackageName() {
        ApplicationInfo applicationInfo=null;
        applicationInfo= DemoApplication.instance().getApplicationInfo();

        // The label is resolved through labelRes, so this depends on android:label being a string
        // resource.
        return DemoApplication.instance().getResources().getString(applicationInfo.labelRes);
    }
}
