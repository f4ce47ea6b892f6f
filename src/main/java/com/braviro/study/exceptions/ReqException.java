package com.braviro.study.exceptions;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.braviro.study.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口返回异常。服务端的应答信封为 {"code", "status", "message", "data"}，status 为 0 表示成功。
 */
public class ReqException extends Exception {

    /**
     * Messages with which the server refuses a request because the login no longer holds.
     */
    private static final String[] LOGIN_LOST = {"用户切换设备，请重新登录", "登录失效，请重新登录", "您长时间未登录，请重新登录"};

    public ReqException(String message) {
        super(message);
    }

    /**
     * Checks a response before the caller parses it; the caller itself handles a non-zero status
     * and shows its message. Thrown here: JSONException when the response is not a JSON object,
     * and ReqException when the login has been lost (the stored login is then cleared and the
     * login screen opened).
     */
    public static void check(String response, Context context) throws ReqException, JSONException {
        check(response, context, false);
    }

    /**
     * As check(response, context); with checkFailed every non-zero status also throws, carrying
     * the server's message.
     */
    public static void check(String response, final Context context, boolean checkFailed) throws ReqException, JSONException {
        // A null response is reported as malformed JSON, so callers need only one catch for both
        // cases.
        if (response == null) {
            throw new JSONException("empty response");
        }
        JSONObject envelope = new JSONObject(response);
        // A missing status reads as -1, so an envelope without one never counts as success.
        int status = envelope.optInt("status", -1);
        if (status == 0) {
            return;
        }
        // A missing message becomes "", which holds none of the login-lost texts.
        String message = envelope.optString("message", "");
        for (String lost : LOGIN_LOST) {
            // Matched as a substring, so a login-lost text inside a longer message still counts.
            if (message.contains(lost)) {
                // Callbacks arrive on OkHttp threads; the login screen is opened on the main thread.
                if (context != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.goUserLogin(context);
                        }
                    });
                }
                throw new ReqException(message);
            }
        }
        // Without checkFailed a non-zero status returns normally, and the caller must read status
        // itself.
        if (checkFailed) {
            throw new ReqException(message);
        }
    }
}
