/*
 * Part of the server stand-in (see StudyServer): the "my" tab and the settings – the profile's
 * counts (posts, the people one follows by liking their posts and replies, and those who like
 * one's own), a teacher's online flag, the staff's pickup scan of an order, clearing the server
 * cache, deleting the account, feedback, and file uploads, which are kept in memory by name only.
 */
package com.braviro.study.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashSet;
import java.util.Set;

final class Settings {
    private Settings() {
    }

    static void register(StudyServer s) {
        s.on("user/teacOnline", r -> {
            JsonObject user = r.user();
            if (user.get("auth").getAsInt() <= 3) {
                throw new StudyServer.Refused("只有老师可以设置在线状态");
            }
            int flag = r.num("onlineFlag", -1);
            if (flag != 0 && flag != 1) {
                throw new StudyServer.Refused("缺少参数 onlineFlag");
            }
            user.addProperty("onlineFlag", flag);
            JsonObject teacher = r.store.find("communityTeachers", "userId", user.get("userId").getAsString());
            if (teacher != null) {
                teacher.addProperty("onlineStatus", flag);
            }
            JsonObject data = new JsonObject();
            data.addProperty("onlineFlag", flag);
            return data;
        });
        // The staff's scan of a pickup code: an order awaiting pickup (9) becomes received (8).
        s.on("point/order/scan", r -> {
            JsonObject user = r.user();
            if (user.get("auth").getAsInt() <= 3) {
                throw new StudyServer.Refused("无核销权限");
            }
            JsonObject order = r.store.find("orders", "orderNo", r.need("orderNo"));
            if (order == null) {
                throw new StudyServer.Refused("订单不存在");
            }
            int status = order.get("status").getAsInt();
            if (status == 8) {
                throw new StudyServer.Refused("该订单已核销");
            }
            if (status != 9) {
                throw new StudyServer.Refused("该订单不是待自提订单");
            }
            order.addProperty("status", 8);
            order.addProperty("scanUserId", user.get("userId").getAsString());
            order.addProperty("scanTimeUnix", System.currentTimeMillis());
            return Classes.result("核销成功");
        });
        s.on("common/clear/cache", r -> {
            r.user().addProperty("cacheClearedUnix", System.currentTimeMillis());
            return Classes.result("缓存已清除");
        });
        // Deletes the account: the user, their sign-ins and their place in classes; the phone
        // number logs in as a new user afterwards.
        s.on("user/logout", r -> {
            JsonObject user = r.user();
            String userId = user.get("userId").getAsString();
            r.store.users.remove(userId);
            r.store.tokens.values().removeIf(userId::equals);
            JsonObject seeded = r.store.find("users", "userId", userId);
            if (seeded != null) {
                r.store.list("users").remove(seeded);
            }
            for (JsonElement e : r.store.list("classes")) {
                e.getAsJsonObject().getAsJsonArray("studentIds").remove(new JsonPrimitive(userId));
            }
            return new JsonPrimitive("账号已注销");
        });
        // Feedback of a type (suType), with the names of the pictures uploaded for it.
        s.on("common/add/suggestion", r -> {
            String userId = r.user().get("userId").getAsString();
            String feedback = r.need("feedback").trim();
            if (feedback.isEmpty()) {
                throw new StudyServer.Refused("请输入反馈内容");
            }
            JsonObject suggestion = new JsonObject();
            suggestion.addProperty("id", r.store.nextId());
            suggestion.addProperty("userId", userId);
            suggestion.addProperty("suType", r.num("suType", 0));
            suggestion.addProperty("feedback", feedback);
            JsonArray urls = new JsonArray();
            for (String url : r.str("urls").split(",")) {
                if (!url.trim().isEmpty()) {
                    urls.add(url.trim());
                }
            }
            suggestion.add("urls", urls);
            suggestion.addProperty("createDateUnix", System.currentTimeMillis());
            r.store.list("suggestions").add(suggestion);
            return Classes.result("提交成功");
        });
        // A multipart upload: the file is read by nobody; its name is recorded and answered as
        // "image" beside data.
        s.on("file/fileUpload", r -> {
            String name = "upload-" + r.store.nextId() + ".jpg";
            JsonObject upload = new JsonObject();
            upload.addProperty("name", name);
            upload.addProperty("userId", r.token == null || !r.store.tokens.containsKey(r.token) ? "" : r.store.tokens.get(r.token));
            r.store.list("uploads").add(upload);
            r.top.addProperty("image", name);
            return new JsonPrimitive(name);
        });
    }

    /** The profile with the counts the "my" tab shows; the user's own record stays as it was. */
    static JsonObject info(Store store, JsonObject user) {
        String userId = user.get("userId").getAsString();
        JsonObject data = user.deepCopy();
        data.addProperty("releaseCount", store.where("posts", "userId", userId).size());
        Set<String> follows = new HashSet<>();
        Set<String> fans = new HashSet<>();
        for (JsonElement e : store.list("likes")) {
            JsonObject like = e.getAsJsonObject();
            String author = author(store, like);
            String liker = like.get("userId").getAsString();
            if (author == null || author.equals(liker)) {
                continue;
            }
            if (liker.equals(userId)) {
                follows.add(author);
            }
            if (author.equals(userId)) {
                fans.add(liker);
            }
        }
        data.addProperty("followCount", follows.size());
        data.addProperty("fansCount", fans.size());
        int online = 0;
        if (user.has("onlineFlag")) {
            online = user.get("onlineFlag").getAsInt();
        } else {
            JsonObject teacher = store.find("communityTeachers", "userId", userId);
            if (teacher != null) {
                online = teacher.get("onlineStatus").getAsInt();
            }
        }
        data.addProperty("onlineFlag", online);
        return data;
    }

    /** The writer of the post (relativeType 1) or reply (2) a like is on. */
    private static String author(Store store, JsonObject like) {
        String id = like.get("relativeId").getAsString();
        JsonObject item = like.get("relativeType").getAsInt() == 1 ? store.find("posts", "communityId", id)
                : store.find("replies", "replyId", id);
        return item == null ? null : item.get("userId").getAsString();
    }
}
