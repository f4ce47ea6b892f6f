/*
 * Writes info-level Android log lines under a tag with the TUIKitDemo- prefix added, so tag Chat
 * logs as TUIKitDemo-Chat.
 */
package com.braviro.study.tuiKit.utils;

import android.util.Log;

/**
 * 即时通讯模块的日志
 */
public class DemoLog {
    private static final String PREFIX = "TUIKitDemo-";

    public static void i(String tag, String msg) {
        Log.i(PREFIX + tag, msg);
    }
}
