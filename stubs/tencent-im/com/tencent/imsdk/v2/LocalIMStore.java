/*
 * Part of the Tencent IM SDK stand-in (com.tencent.imsdk.v2): the device's message store. Each
 * account that has signed in on this device has its own one-to-one conversations (the other
 * user, the messages, the unread count); profiles set with setSelfInfo are kept too. It is held
 * as JSON in the app's SharedPreferences, so it outlives an Activity and a sign-out.
 */
package com.tencent.imsdk.v2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class LocalIMStore {
    static final class StoredMessage {
        String msgID;
        String sender;
        long timestamp;
        int elemType;
        String text;
        byte[] customData;
    }

    static final class StoredConversation {
        String peer;
        int unread;
        List<StoredMessage> messages = new ArrayList<>();
    }

    static final class Profile {
        String nickName;
        String faceUrl;
    }

    static final class State {
        /** owner user ID -> other user's ID -> conversation */
        Map<String, Map<String, StoredConversation>> conversations = new HashMap<>();
        Map<String, Profile> profiles = new HashMap<>();
    }

    private static final String PREFS = "imsdk_local_store";
    private static final String KEY_STATE = "state";

    private final Gson gson = new Gson();
    private final Application app;
    final State state;

    LocalIMStore(Application app) {
        this.app = app;
        State loaded = null;
        if (app != null) {
            String json = prefs().getString(KEY_STATE, null);
            if (json != null) {
                try {
                    loaded = gson.fromJson(json, State.class);
                } catch (JsonParseException e) {
                    loaded = null;
                }
            }
        }
        state = loaded != null ? loaded : new State();
        if (state.conversations == null) {
            state.conversations = new HashMap<>();
        }
        if (state.profiles == null) {
            state.profiles = new HashMap<>();
        }
    }

    Application app() {
        return app;
    }

    Map<String, StoredConversation> conversationsOf(String owner) {
        Map<String, StoredConversation> map = state.conversations.get(owner);
        if (map == null) {
            map = new HashMap<>();
            state.conversations.put(owner, map);
        }
        return map;
    }

    Profile profile(String userID) {
        return userID == null ? null : state.profiles.get(userID);
    }

    void save() {
        if (app != null) {
            prefs().edit().putString(KEY_STATE, gson.toJson(state)).apply();
        }
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
