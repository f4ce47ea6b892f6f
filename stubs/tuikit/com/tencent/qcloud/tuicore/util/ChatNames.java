/*
 * Part of the TUIKit stand-in (com.tencent.qcloud.tuicore): the names under which the app opened
 * chats (ChatInfo.getChatName), kept in SharedPreferences by user ID, so the conversation list
 * shows a chat under the name the app gave it.
 */
package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class ChatNames {
    private static final String PREFS = "tuikit_chat_names";

    private ChatNames() {
    }

    public static void put(Context context, String userID, String name) {
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(name)) {
            return;
        }
        prefs(context).edit().putString(userID, name).apply();
    }

    /**
     * The name the app last gave the chat with userID, or null.
     */
    public static String get(Context context, String userID) {
        if (TextUtils.isEmpty(userID)) {
            return null;
        }
        return prefs(context).getString(userID, null);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
