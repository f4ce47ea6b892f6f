/*
 * Part of the server stand-in (see StudyServer): one request's body, headers and the state, with
 * the small readers every action uses.
 */
package com.braviro.study.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class Req {
    public final Store store;
    public final JsonObject body;
    public final String token;
    public final String provCode;
    /** Fields an action adds beside data in the envelope (e.g. common/version's stopFlag). */
    public final JsonObject top = new JsonObject();

    Req(Store store, JsonObject body, String token, String provCode) {
        this.store = store;
        this.body = body;
        this.token = token;
        this.provCode = provCode;
    }

    public boolean has(String key) {
        JsonElement e = body.get(key);
        return e != null && !e.isJsonNull() && (!e.isJsonPrimitive() || !e.getAsString().isEmpty());
    }

    public String str(String key) {
        return has(key) ? body.get(key).getAsString() : "";
    }

    public int num(String key, int otherwise) {
        try {
            return has(key) ? (int) Double.parseDouble(str(key)) : otherwise;
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** A field the action cannot do without. */
    public String need(String key) throws StudyServer.Refused {
        if (!has(key)) {
            throw new StudyServer.Refused("缺少参数 " + key);
        }
        return str(key);
    }

    /** The logged-in user named by the body's userId. */
    public JsonObject user() throws StudyServer.Refused {
        JsonObject u = store.user(str("userId"));
        if (u == null) {
            throw new StudyServer.Refused("请先登录");
        }
        return u;
    }

    /** The page of a list that pageNo (from 1) and pageSize ask for; all of it without them. */
    public JsonArray page(JsonArray all) {
        int size = num("pageSize", 0);
        if (size <= 0) {
            return all;
        }
        int from = (Math.max(num("pageNo", 1), 1) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            out.add(all.get(i));
        }
        return out;
    }
}
