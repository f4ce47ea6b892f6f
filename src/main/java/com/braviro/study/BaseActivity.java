package com.braviro.study;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.braviro.study.util.PermissionUtils;
import com.braviro.study.util.ToastUtils;
import com.braviro.study.util.permission.ActivityCollector;
import com.braviro.study.util.permission.PermissionListener;
import com.braviro.study.view.CustomProgressDialog;

/**
 * 页面基类：系统栏设置、加载进度框、提示和运行时权限
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * This screen itself, for the many places that need it as a Context or as a BaseActivity.
     */
    protected BaseActivity mContext;
    /**
     * One progress dialog per screen; show and close calls need not be balanced.
     */
    private CustomProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any subclass onCreate body runs, since subclasses call super.onCreate first.
        mContext = this;
        // Paired with the removal in onDestroy, so every screen on this base is in
        // ActivityCollector from creation until it is destroyed.
        ActivityCollector.addActivity(this);
        initSystemBar();
    }

    /**
     * Status bar set-up, run from onCreate: a white bar with dark icons. Screens override it, the
     * dialog-like ones with initFullSystemBar or with nothing at all.
     */
    protected void initSystemBar() {
        // Dark status bar icons exist only from API 23, and white icons on a white bar would be
        // unreadable, so older systems keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without this flag the window does not draw the bar background and setStatusBarColor
            // has no effect.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.WHITE);
            View decorView = getWindow().getDecorView();
            // OR-ed in so flags already set on the decor view are kept.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Lets the content reach under the system bars, with a translucent status bar.
     */
    protected void initFullSystemBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * May be called from any thread; the dialog is shown on the UI thread.
     */
    public void showProgressDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The runnable may run after the screen has started finishing, and a dialog cannot
                // be shown on a window that is going away.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // Created once and reused by later calls.
                if (mProgressDialog == null) {
                    mProgressDialog = new CustomProgressDialog(BaseActivity.this, "请稍候...");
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

    public void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(BaseActivity.this, msg);
            }
        });
    }

    /**
     * Asks the current screen for permissions; the listener hears the outcome.
     */
    public static void requestRuntimePermission(String[] permissions, PermissionListener listener) {
        // Static, so callers need no screen reference; the request goes through the
        // PermissionUtils instance.
        PermissionUtils.getInstance().request(permissions, listener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The listener passed to requestRuntimePermission hears the result only through this
        // forwarding, so overrides must call super.
        PermissionUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its screen is destroyed leaks its window.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Removed before super.onDestroy, mirroring the add in onCreate.
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }
}
