/*
 * Part of the server stand-in (see StudyServer): invitation codes, binding the inviter, the
 * invitation records, the school's teachers to contact, and course exchange codes.
 */
package com.braviro.study.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Invite {
    private Invite() {
    }

    static void register(StudyServer s) {
        s.on("invite/invite/info", r -> {
            JsonObject user = r.user();
            String userId = user.get("userId").getAsString();
            JsonObject data = new JsonObject();
            data.addProperty("inviteCode", code(userId));
            data.addProperty("inviteCount", children(r.store, userId).size());
            data.addProperty("inviteUrl", "study://invite?InvitationCode=" + code(userId));
            JsonObject parent = user.has("parentId") ? users(r.store).get(user.get("parentId").getAsString()) : null;
            data.addProperty("parentFlag", parent == null ? 0 : 1);
            if (parent != null) {
                JsonObject p = new JsonObject();
                p.addProperty("name", parent.get("name").getAsString());
                p.addProperty("imageUrl", parent.get("url").getAsString());
                data.add("parentUser", p);
            }
            return data;
        });
        // Binds the user to the inviter whose code this is, once; the inviter earns the
        // invitation task's points.
        s.on("invite/bind/parent", r -> {
            JsonObject user = r.user();
            String userId = user.get("userId").getAsString();
            String parentCode = r.need("parentCode").trim().toUpperCase();
            if (user.has("parentId")) {
                throw new StudyServer.Refused("你已经绑定过邀请人");
            }
            JsonObject parent = null;
            for (JsonObject u : users(r.store).values()) {
                if (code(u.get("userId").getAsString()).equals(parentCode)) {
                    parent = u;
                }
            }
            if (parent == null) {
                throw new StudyServer.Refused("邀请码不存在");
            }
            for (JsonObject up = parent; up != null; up = up.has("parentId") ? users(r.store).get(up.get("parentId").getAsString()) : null) {
                if (up.get("userId").getAsString().equals(userId)) {
                    throw new StudyServer.Refused(parent == user ? "不能绑定自己的邀请码" : "不能绑定你邀请的用户");
                }
            }
            user.addProperty("parentId", parent.get("userId").getAsString());
            user.addProperty("inviteTimeUnix", System.currentTimeMillis());
            for (JsonElement g : r.store.list("pointJobs")) {
                for (JsonElement j : g.getAsJsonObject().getAsJsonArray("jobDtoList")) {
                    if (j.getAsJsonObject().get("jobType").getAsInt() == 6) {
                        Points.add(r.store, parent, j.getAsJsonObject().get("pointCount").getAsInt(), 1, "邀请好友", 6);
                    }
                }
            }
            return null;
        });
        s.on("invite/child/info", r -> {
            List<JsonObject> children = children(r.store, r.user().get("userId").getAsString());
            children.sort((a, b) -> Long.compare(b.get("inviteTimeUnix").getAsLong(), a.get("inviteTimeUnix").getAsLong()));
            JsonArray all = new JsonArray();
            for (JsonObject child : children) {
                JsonObject c = new JsonObject();
                c.addProperty("userId", child.get("userId").getAsString());
                c.addProperty("name", child.get("name").getAsString());
                c.addProperty("imageUrl", child.get("url").getAsString());
                c.addProperty("inviteTimeUnix", child.get("inviteTimeUnix").getAsLong());
                all.add(c);
            }
            JsonObject data = new JsonObject();
            data.add("inviteUserInfoDtoList", Points.page(r, all));
            data.addProperty("total", all.size());
            return data;
        });
        // The teachers (auth above 3) of a school.
        s.on("common/study/teacs", r -> {
            String schoolId = r.need("schoolId");
            JsonArray out = new JsonArray();
            for (JsonObject u : users(r.store).values()) {
                if (u.get("auth").getAsInt() > 3 && u.has("studySchoolId") && u.get("studySchoolId").getAsString().equals(schoolId)) {
                    JsonObject t = new JsonObject();
                    t.addProperty("id", u.get("userId").getAsInt());
                    t.addProperty("name", u.has("realName") ? u.get("realName").getAsString() : u.get("name").getAsString());
                    t.addProperty("phone", u.get("phone").getAsString());
                    t.addProperty("imageUrl", u.get("url").getAsString());
                    out.add(t);
                }
            }
            return Store.wrap(out);
        });
        // A course exchange code, good once; the course joins the user's redeemed courses.
        s.on("course/bind/code", r -> {
            JsonObject user = r.user();
            JsonObject code = r.store.find("redeemCodes", "code", r.need("reCode").trim().toUpperCase());
            JsonObject data = new JsonObject();
            if (code == null) {
                data.addProperty("success", false);
                data.addProperty("msg", "兑换码不存在");
            } else if (!code.get("usedBy").getAsString().isEmpty()) {
                data.addProperty("success", false);
                data.addProperty("msg", "兑换码已被使用");
            } else {
                code.addProperty("usedBy", user.get("userId").getAsString());
                code.addProperty("usedTimeUnix", System.currentTimeMillis());
                if (!user.has("redeemedCourses")) {
                    user.add("redeemedCourses", new JsonArray());
                }
                user.getAsJsonArray("redeemedCourses").add(code.get("courseId"));
                data.addProperty("success", true);
                data.addProperty("msg", "兑换成功");
            }
            return data;
        });
    }

    /** A user's invitation code, the same every time. */
    static String code(String userId) {
        try {
            return Long.toString(Long.parseLong(userId) * 7919 + 1_000_000, 36).toUpperCase();
        } catch (NumberFormatException e) {
            return Integer.toString(Math.floorMod(userId.hashCode(), 1_000_000) + 1_000_000, 36).toUpperCase();
        }
    }

    /** Every user by userId: the seeded ones, and those who have logged in (their live state). */
    static Map<String, JsonObject> users(Store store) {
        Map<String, JsonObject> all = new LinkedHashMap<>();
        for (JsonElement e : store.list("users")) {
            all.put(e.getAsJsonObject().get("userId").getAsString(), e.getAsJsonObject());
        }
        all.putAll(store.users);
        return all;
    }

    private static List<JsonObject> children(Store store, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users(store).values()) {
            if (u.has("parentId") && u.get("parentId").getAsString().equals(userId)) {
                out.add(u);
            }
        }
        return out;
    }
}
