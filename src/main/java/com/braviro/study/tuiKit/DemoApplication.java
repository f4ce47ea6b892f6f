package com.braviro.study.tuiKit;

import android.app.Application;

import com.braviro.study.javaBean.LastPlayBean;
import com.braviro.study.tuiKit.utils.DemoLog;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

/**
 * 应用入口：保存全局实例和跨页面的状态，跟踪页面生命周期，提供即时通讯登录所需的参数
 */
public class DemoApplication extends Application {
    private static final String TAG = DemoApplication.class.getSimpleName();

    /**
     * IM application id used when init is given none; a placeholder to be replaced with the real
     * id, like the push keys in MainActivity.
     */
    private static final int DEFAULT_SDK_APP_ID = 0;

    /**
     * Set in onCreate, before any activity starts. instance() returns null before that, for
     * example in a content provider created earlier.
     */
    private static DemoApplication instance;

    /**
     * Province code sent as the "provCode" header of every request. HomeFragment replaces it with
     * the chosen or saved province; until then it is Anhui, the first of the three offered. The
     * header must not be null.
     */
    public static String provCode = "340000";

    /**
     * Read by ActivityLifeCallback: while true, any screen other than EmptyActivity restarts the
     * app from its launcher and ends the process. EmptyActivity clears it when it opens first.
     * It starts false, so a screen opened directly (a restored task, a test) runs as it is
     * instead of ending the process.
     */
    public static boolean isKilled = false;

    /**
     * Set after login or a province change so that the subject lists load again.
     */
    public boolean refreshSubjects;
    /**
     * Whether the feedback dialog has already been offered in this run.
     */
    public boolean feedBackShow;
    /**
     * The last played lesson shown on the home screen as "继续学习".
     */
    public LastPlayBean lastPlay;

    /**
     * Stays 0 until init runs, so getSdkAppId returns 0 before then.
     */
    private int sdkAppId;

    public static DemoApplication instance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Registered here so that every activity, including the first, goes through
        // ActivityLifeCallback.
        registerActivityLifecycleCallbacks(new ActivityLifeCallback());
    }

    /**
     * Prepares the IM login: keeps the application id that getSdkAppId returns, or the default
     * when 0 is given.
     */
    public void init(int imsdkAppId) {
        // Any nonzero id is kept as given; only 0 falls back to DEFAULT_SDK_APP_ID.
        sdkAppId = imsdkAppId != 0 ? imsdkAppId : DEFAULT_SDK_APP_ID;
        DemoLog.i(TAG, "init sdkAppId = " + sdkAppId);
    }

    public int getSdkAppId() {
        return sdkAppId;
    }

    /**
     * Registers this device with the push service after the IM login. A push service failure is
     * only logged: the app goes on without offline push.
     */
    public void registerPushManually() {
        // Catching Throwable rather than Exception also logs Errors from the push library, such as
        // a missing class, instead of crashing.
        try {
            XGPushManager.registerPush(this, new XGIOperateCallback() {
                // Both callbacks only log; neither result changes any state here.
                @Override
                public void onSuccess(Object data, int flag) {
                    DemoLog.i(TAG, "registerPush success, token = " + data);
                }

                @Override
                public void onFail(Object data, int errCode, String msg) {
                    DemoLog.i(TAG, "registerPush failed, errCode = " + errCode + ", msg = " + msg);
                }
            });
        } catch (Throwable t) {
            DemoLog.i(TAG, "registerPush failed: " + t);
        }
    }
}
