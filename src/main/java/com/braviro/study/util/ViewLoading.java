package com.braviro.study.util;

import android.content.Context;

import com.braviro.study.view.CustomProgressDialog;

/**
 * 全局共用的加载进度对话框
 */
public class ViewLoading {
    /**
     * One dialog shared by all callers; it stays bound to the context that created it first.
     */
    private static CustomProgressDialog mCustomProgressDialog = null;

    /***切勿在子线程中弹出dialog
     */
    public static void showProgressDialog(Context context) {
        // Later calls with a different context still reuse the first dialog.
        if (mCustomProgressDialog == null) {
            mCustomProgressDialog = new CustomProgressDialog(context, "请稍候...");
            mCustomProgressDialog.setCanceledOnTouchOutside(false);
        }
        mCustomProgressDialog.show();
    }

    public static void closeProgressDialog() {
        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()){
            mCustomProgressDialog.dismiss();
        }
    }
}
