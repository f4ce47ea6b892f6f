/*
 * Part of the server stand-in (see StudyServer): the state in memory, seeded from seed.json.
 */
package com.braviro.study.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class Store {
    /** The seeded collections (subjects, dicts, courses, …), changed in place by the actions. */
    public final JsonObject data;
    /** Users by userId. */
    public final Map<String, JsonObject> users = new HashMap<>();
    /** The login code last issued to each phone number. */
    public final Map<String, String> codes = new HashMap<>();
    /** Tokens issued, by token: the userId. */
    public final Map<String, String> tokens = new HashMap<>();
    public final Random random = new Random();
    /** Above every seeded id, so that a new user or item never takes a seeded one's id (user 1001 …). */
    private int nextId = 10000;

    public Store(JsonObject data) {
        this.data = data;
    }

    /** The seed data file beside this class, read from the project's folder. */
    public static Store seeded() throws IOException {
        Path seed = Paths.get(System.getProperty("study.seed", "stubs/server/seed.json"));
        return new Store(JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    public synchronized int nextId() {
        return ++nextId;
    }

    public synchronized JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The first item of a collection whose field equals the value (compared as text). */
    public synchronized JsonObject find(String name, String field, String value) {
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** The items of a collection whose field equals the value (compared as text). */
    public synchronized JsonArray where(String name, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                out.add(o);
            }
        }
        return out;
    }

    public JsonObject user(String userId) {
        return userId == null ? null : users.get(userId);
    }

    /** {"data": list}: the form most of the app's list beans read. */
    public static JsonObject wrap(JsonArray list) {
        JsonObject o = new JsonObject();
        o.add("data", list);
        o.addProperty("total", list.size());
        return o;
    }
}
