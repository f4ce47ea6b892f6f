/*
 * Part of the server stand-in (see StudyServer): login by phone code, tokens, the profile, the
 * device's push token and location, and IM sign-in.
 */
package com.braviro.study.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.UUID;

final class Account {
    private Account() {
    }

    static void register(StudyServer s) {
        s.on("phone/code", r -> {
            String phone = r.need("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new StudyServer.Refused("手机号码格式不正确");
            }
            String code = String.format("%06d", r.store.random.nextInt(1_000_000));
            r.store.codes.put(phone, code);
            return inner(new JsonPrimitive(code));
        });
        s.on("user/login1", r -> {
            String phone = r.need("phone");
            String code = r.need("code");
            if (!code.equals(r.store.codes.get(phone))) {
                throw new StudyServer.Refused("验证码错误");
            }
            r.store.codes.remove(phone);
            JsonObject user = userByPhone(r.store, phone);
            return inner(user.get("userId"));
        });
        s.on("user/token", r -> {
            JsonObject user = r.user();
            String token = UUID.randomUUID().toString().replace("-", "");
            r.store.tokens.put(token, user.get("userId").getAsString());
            user.addProperty("phoneModel", r.str("phoneModel"));
            return new JsonPrimitive(token);
        });
        // point: the points under the name the app's user bean reads; the "my" tab's counts beside.
        s.on("user/info", r -> {
            JsonObject user = Settings.info(r.store, r.user());
            user.addProperty("point", user.get("points").getAsInt());
            return user;
        });
        s.on("user/edit", r -> {
            JsonObject user = r.user();
            for (String key : r.body.keySet()) {
                if (!key.equals("userId") && r.has(key)) {
                    user.add(key, r.body.get(key));
                }
            }
            if (user.has("realName") && user.has("studySchoolName") && user.has("studyMajorName")) {
                user.addProperty("fillFlag", 1);
            }
            return user;
        });
        s.on("user/location/save", r -> {
            JsonObject user = r.user();
            user.addProperty("longitude", r.need("longitude"));
            user.addProperty("latitude", r.need("latitude"));
            return null;
        });
        s.on("common/save/token", r -> {
            r.user().addProperty("pushToken", r.need("token"));
            return null;
        });
        s.on("common/apply/tress", r -> Store.wrap(r.store.list("applyTrees")));
        s.on("user/applying/save", r -> {
            JsonObject user = r.user();
            for (String key : new String[]{"applySchoolName", "applyMajorName", "cataId", "applySchoolId", "applyMajorId", "applyYear"}) {
                if (r.has(key)) {
                    user.add(key, r.body.get(key));
                }
            }
            for (JsonElement tree : r.store.list("applyTrees")) {
                if (tree.getAsJsonObject().get("cataId").getAsString().equals(r.str("cataId"))) {
                    user.add("cataName", tree.getAsJsonObject().get("cataName"));
                }
            }
            return user;
        });
        s.on("user/share", r -> {
            JsonObject user = r.user();
            user.addProperty("shareCount", (user.has("shareCount") ? user.get("shareCount").getAsInt() : 0) + 1);
            JsonObject data = new JsonObject();
            data.addProperty("msg", "分享成功");
            return data;
        });
        s.on("im/im/getUserSig", r -> {
            JsonObject user = r.user();
            String sig = UUID.randomUUID().toString();
            user.addProperty("userSig", sig);
            return inner(new JsonPrimitive(sig));
        });
        s.on("im/im/sendMsg", r -> {
            r.user().addProperty("imWelcomed", true);
            return null;
        });
    }

    /** The user with this phone number, made on the first login. */
    static JsonObject userByPhone(Store store, String phone) {
        for (JsonObject u : store.users.values()) {
            if (phone.equals(u.get("phone").getAsString())) {
                return u;
            }
        }
        JsonObject seeded = store.find("users", "phone", phone);
        JsonObject user = seeded != null ? seeded.deepCopy() : new JsonObject();
        if (seeded == null) {
            String userId;
            do {
                userId = String.valueOf(store.nextId());
            } while (store.users.containsKey(userId) || store.find("users", "userId", userId) != null);
            user.addProperty("userId", userId);
            user.addProperty("phone", phone);
            user.addProperty("name", "学员" + phone.substring(7));
            user.addProperty("url", "");
            user.addProperty("auth", 2);
            user.addProperty("status", 0);
            user.addProperty("classId", 0);
            user.addProperty("fillFlag", 0);
            user.addProperty("points", 0);
        }
        store.users.put(user.get("userId").getAsString(), user);
        return user;
    }

    /** {"data": value}: the nested form of the app's BeanLogin, BeanCode and similar beans. */
    static JsonObject inner(JsonElement value) {
        JsonObject o = new JsonObject();
        o.add("data", value);
        return o;
    }
}
