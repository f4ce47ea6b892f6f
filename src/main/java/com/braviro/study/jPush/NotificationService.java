/*
 * Keeps a list of saved notifications as one JSON array string in the private SharedPreferences
 * file named by PREFS, under KEY_LIST, and reuses one service per application context. getInstance
 * builds or reuses the instance. save reads the whole array, appends the new item and writes the
 * array back.
 */
package com.braviro.study.jPush;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

/**
 * Keeps the shown push notifications on the device, as a JSON array in SharedPreferences.
 */
public class NotificationService {
    private static final String PREFS = "xg_notifications";
    private static final String KEY_LIST = "list";
    /**
     * Shared by all callers; it is replaced whenever a call passes a context whose application
     * context differs from the stored one.
     */
    private static NotificationService instance;

    private final Context context;
    private final Gson gson = new Gson();

    private NotificationService(Context context) {
        // Falls back to the given context when getApplicationContext() returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized NotificationService getInstance(Context context) {
        // When getApplicationContext() returns null, the stored context never equals it, so each
        // such call builds a new instance.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new NotificationService(context);
        }
        return instance;
    }

    public synchronized void save(XGNotification notification) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // A missing key yields "[]", so the first save starts from an empty array; stored text
        // that is not a JSON array makes parsing throw.
        JsonArray list = JsonParser.parseString(prefs.getString(KEY_LIST, "[]")).getAsJsonArray();
        list.add(gson.toJsonTree(notification));
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // Because save is synchronized, two saves on this instance cannot both read the same old
        // list and lose an entry.
        prefs.edit().putString(KEY_LIST, list.toString()).apply();
    }
}
