/*
 * Maps server error text to a user-facing message, shows it as a centred custom toast, and resets
 * the stored login state. getDefaultErrorMsg runs getErrorMessage first and falls back to the
 * caller's text when the result is the generic default. It then posts showToast to the main
 * looper, so it can be called from a worker thread. goUserLogin clears the session in the
 * "first_data" preferences and in the static PV fields before opening the login screen.
 */
package com.braviro.study.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.braviro.study.R;
import com.braviro.study.tuiKit.DemoApplication;
import com.braviro.study.user.UserLoginActivity;

public class ToastUtils {
    /**
     * Generic message returned for null or empty input; getDefaultErrorMsg treats this exact value
     * as meaning no usable message was found.
     */
    public static String DEFAULT_MES = "请求失败";
    public static String NO_NETWORK_MES = "没有网络";
    /**
     * 根据错误信息内容匹配对应的提示文字
     */
    public static String getErrorMessage(String errorMsg, Context mContext){
        String errorMessage = DEFAULT_MES;
        // Null input returns the default before any contains() call is made.
        if (null == errorMsg) return DEFAULT_MES;
        // Known messages are matched by substring in this order and the first hit wins, so raw
        // text such as "code 1002: 用户不存在" is reduced to just the known phrase.
        if (errorMsg.contains("用户切换设备，请重新登录")){
            errorMessage="用户切换设备，请重新登录";
            Log.d("cj","goUserLogin: 1");
            Log.d("cj","goUserLogin: 2");
        }else if (errorMsg.contains("非法请求参数")){
            errorMessage="非法请求参数";
        } else if (errorMsg.contains("发送失败")){
            errorMessage="发送失败";
        } else if (errorMsg.contains("手机号非法，请输入正确的手机号哟~")){
            errorMessage="手机号非法，请输入正确的手机号哟~";
        } else if (errorMsg.contains("用户不存在")){
            errorMessage="用户不存在";
        } else if (errorMsg.contains("登录失效，请重新登录")){
            errorMessage="登录失效，请重新登录";
        } else if (errorMsg.contains("用户禁止登录")){
            errorMessage="用户禁止登录";
        } else if (errorMsg.contains("您长时间未登录，请重新登录")){
            errorMessage="您长时间未登录，请重新登录";
        } else if (errorMsg.contains("验证码过期")){
            errorMessage="验证码过期";
        } else if (errorMsg.contains("验证码错误")){
            errorMessage="验证码错误";
        } else if (errorMsg.contains("保存结果错误，请刷新重试")){
            errorMessage="保存结果错误，请刷新重试";
        } else if (errorMsg.contains("用户身份不满足条件")){
            errorMessage="用户身份不满足条件";
        } else if (errorMsg.contains("签到的时候要开启定位哟！")){
            errorMessage="签到的时候要开启定位哟！";
        } else if (errorMsg.contains("获取微信信息失败，请稍后重试！")){
            errorMessage="获取微信信息失败，请稍后重试！";
        } else if (errorMsg.contains("住宿费价格必填！")){
            errorMessage="住宿费价格必填！";
        } else if (errorMsg.contains("请勿频繁发送短信哟~")){
            errorMessage="请勿频繁发送短信哟~";
        } else if (errorMsg.contains("维护购物车信息有误哟~")){
            errorMessage="维护购物车信息有误哟~";
        } else if (errorMsg.contains("商品信息有误~")){
            errorMessage="商品信息有误~";
        } else if (errorMsg.contains("订单退款请输入原因哟~")){
            errorMessage="订单退款请输入原因哟~";
        } else if (errorMsg.contains("请输入原因！")){
            errorMessage="请输入原因！";
        } else if (errorMsg.contains("用户认证中，请等待认证完成再进行操作~")){
            errorMessage="用户认证中，请等待认证完成再进行操作~";
        } else if (errorMsg.contains(NO_NETWORK_MES)){
            errorMessage=NO_NETWORK_MES;
        }else if (!TextUtils.isEmpty(errorMsg)){
            errorMessage = errorMsg;
        }else {
            errorMessage = DEFAULT_MES;
        }
        return errorMessage;
    }

    public static void goUserLogin(Context mContext) {
        Log.d("cj","goUserLogin: ");
        // Clearing writes empty strings rather than removing the keys; apply() commits to disk
        // asynchronously, while the PV fields below change at once.
        SharedPreferences settings = mContext.getSharedPreferences("first_data",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("token", "");
        editor.putString("userID", "");
        editor.putString("phone", "");
        editor.apply();
        PV.userId = "";
        PV.token = "";
        PV.phone = "";
        // The login screen is opened only after both stores have been cleared.
        Intent intent = new Intent(mContext, UserLoginActivity.class);
        Log.d("cj","goUserLogin: ");
        mContext.startActivity(intent);
    }

    public static String getDefaultErrorMsg(String errorMsg, Context mContext, String defaultMsg) {
        final String errorMessage = getErrorMessage(errorMsg,mContext);
        // The caller's fallback is kept only when mapping produced the generic default; e.g. a
        // null errorMsg maps to DEFAULT_MES, so defaultMsg is both shown and returned.
        if (!TextUtils.isEmpty(errorMessage) && !errorMessage.equals( DEFAULT_MES)){
            defaultMsg = errorMessage;
        }
        final String finalErrMsg = defaultMsg;
        // Posting to the main looper lets background callers show the toast; the chosen string is
        // returned right away, before the toast appears.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showToast(mContext,finalErrMsg);
            }
        });
        return defaultMsg;
    }

    public static void decideToHomeOrLogin(Context mContext) {
        Intent intent = new Intent(mContext, UserLoginActivity.class);
        intent.putExtra("finishLoginPage",true);
        // NEW_TASK lets this start the login screen from a non-Activity context such as the
        // application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public static void showChooseDialog(Context mContext) {
        // Only logs; no dialog is shown.
        Log.d("cj","showChooseDialog: ");
    }


    private static Toast mToast;

    public static void showToast(Context context, String msg) {
        // The caller's context is ignored; the toast and its view are always built from
        // DemoApplication.instance().
        context=DemoApplication.instance();
        Toast toast = new Toast(context);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        TextView textView = new TextView(context);
        textView.setLayoutParams(layoutParams);
        textView.setBackgroundResource(R.drawable.toast_background);
        // Padding is given in raw pixels while the text size below is in dp, so only the text
        // scales with screen density.
        textView.setPadding(32, 32, 32, 32);
        textView.setText(msg);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setTextColor(Color.WHITE);
        toast.setView(textView);
        toast.setDuration(Toast.LENGTH_SHORT);
        // The toast is built in every case but shown only when isValidContext accepts the context.
        if (isValidContext(context)) {
            toast.show();
        }
    }

    /**
     * Rejects only an Activity that is finishing, or destroyed on API 17 and later where
     * isDestroyed() exists; any other context counts as valid.
     */
    private static boolean isValidContext(Context c) {
        if (c instanceof Activity) {
            Activity a = (Activity)c;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (a.isDestroyed() || a.isFinishing()) {
                    return false;
                } else {
                    return true;
                }
            } else {
                if (a.isFinishing()) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }


}
