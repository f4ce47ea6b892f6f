/*
 * Stand-in for the study app's server: a small HTTP server on this machine (the JDK's
 * com.sun.net.httpserver and Gson) that answers the actions the app sends through
 * GeneratorHy.creatRequest (POST, JSON body, headers token and provCode). Its state lives in memory,
 * seeded at start from seed.json beside this file, and every answer is computed from the request
 * and that state. Built for the tests and the start command, not into the app.
 */
package com.braviro.study.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StudyServer {

    /** One action of the app: computes the envelope's data from the request and the state. */
    public interface Action {
        JsonElement answer(Req req) throws Refused;
    }

    /** A refused request: the app shows the message. */
    public static class Refused extends Exception {
        public Refused(String message) {
            super(message);
        }
    }

    public static final Gson GSON = new Gson();

    public final Store store;
    private final Map<String, Action> actions = new ConcurrentHashMap<>();
    private HttpServer http;

    public StudyServer(Store store) {
        this.store = store;
        Account.register(this);
        Common.register(this);
        Courses.register(this);
        Shop.register(this);
        Orders.register(this);
        Points.register(this);
        Invite.register(this);
        Lottery.register(this);
        Community.register(this);
        Teachers.register(this);
        Study.register(this);
        Classes.register(this);
        Words.register(this);
        Questions.register(this);
        Exams.register(this);
        Settings.register(this);
    }

    public void on(String action, Action a) {
        actions.put(action, a);
    }

    /** Starts listening on 127.0.0.1 (port 0: any free one) and returns the app's base URL. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "study-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/app/";
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        String name = path.startsWith("/app/") ? path.substring("/app/".length()) : path.substring(1);
        JsonObject envelope = new JsonObject();
        int httpStatus = 200;
        Action action = actions.get(name);
        if (action == null) {
            httpStatus = 404;
            refuse(envelope, "no such action: " + name);
        } else {
            try {
                JsonObject body = readBody(ex.getRequestBody());
                JsonElement data;
                Req req = new Req(store, body, ex.getRequestHeaders().getFirst("token"),
                        ex.getRequestHeaders().getFirst("provCode"));
                synchronized (store) {
                    data = action.answer(req);
                }
                for (String key : req.top.keySet()) {
                    envelope.add(key, req.top.get(key));
                }
                envelope.addProperty("code", "SUCCESS");
                envelope.addProperty("status", 0);
                envelope.addProperty("message", "成功");
                envelope.add("data", data == null ? JsonNull.INSTANCE : data);
            } catch (Refused e) {
                refuse(envelope, e.getMessage());
            } catch (RuntimeException e) {
                httpStatus = 500;
                refuse(envelope, "server error: " + e);
            }
        }
        byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(httpStatus, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void refuse(JsonObject envelope, String message) {
        envelope.addProperty("code", "FAIL");
        envelope.addProperty("status", 1);
        envelope.addProperty("message", message);
        envelope.add("data", JsonNull.INSTANCE);
    }

    private static JsonObject readBody(InputStream in) throws IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty() || !text.startsWith("{")) {
            return new JsonObject();
        }
        return JsonParser.parseString(text).getAsJsonObject();
    }
}
