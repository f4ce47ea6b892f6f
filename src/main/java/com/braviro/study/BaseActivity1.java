package com.braviro.study;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.braviro.study.util.PermissionUtils;
import com.braviro.study.util.permission.ActivityCollector;
import com.braviro.study.view.CustomProgressDialog;

/**
 * 页面基类（不设置系统栏）：加载进度框和运行时权限结果
 */
public class BaseActivity1 extends AppCompatActivity {
    /**
     * This screen itself, for the places that need it as a Context.
     */
    protected BaseActivity1 mContext;
    /**
     * One progress dialog per screen; show and close calls need not be balanced.
     */
    private CustomProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any subclass onCreate body runs, since subclasses call super.onCreate first.
        mContext = this;
        // Paired with the removal in onDestroy.
        ActivityCollector.addActivity(this);
    }

    /**
     * May be called from any thread; the dialog is shown on the UI thread.
     */
    public void showProgressDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The runnable may run after the screen has started finishing, when a dialog can
                // no longer be shown.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (mProgressDialog == null) {
                    mProgressDialog = new CustomProgressDialog(BaseActivity1.this, "请稍候...");
                    mProgressDialog.setCanceledOnTouchOutside(false);
                }
                if (!mProgressDialog.isShowing()) {
                    mProgressDialog.show();
                }
            }
        });
    }

    /**
     * May be called from any thread, also when no dialog is showing.
     */
    public void closeProgressDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding the PermissionUtils listeners never hear results from this
        // screen.
        PermissionUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing at destroy leaks its window.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }
}
