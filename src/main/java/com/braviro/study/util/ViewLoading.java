package com.braviro.study.util;

import android.content.Context;

import com.braviro.study.view.CustomProgressDialog;

/**
 * 全局共用的加载进度对话框
 */
public class ViewLoading {
    /**
     * One dialog shared by all callers; it is rebuilt whenever a caller passes a different context.
     */
    private static CustomProgressDialog mCustomProgressDialog = null;
    private static Context mDialogContext = null;

    /***切勿在子线程中弹出dialog
     */
    public static void showProgressDialog(Context context) {
        // Later calls with a different context get a new dialog bound to that context.
        if (mCustomProgressDialog == null || mDialogContext != context) {
            closeProgressDialog();
            mCustomProgressDialog = new CustomProgressDialog(context, "请稍候...");
            mCustomProgressDialog.setCanceledOnTouchOutside(false);
            mDialogContext = context;
        }
        mCustomProgressDialog.show();
    }

    public static void closeProgressDialog() {
        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()){
            mCustomProgressDialog.dismiss();
        }
    }
}
