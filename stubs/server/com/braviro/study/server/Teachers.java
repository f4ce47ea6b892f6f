/*
 * Part of the server stand-in (see StudyServer): the teachers of the community and of the
 * answer-teacher lists (by subject), a teacher's page and introduction, the teacher to contact by
 * type (1 customer service, 3 class teacher), and the course adviser's questions with the log of
 * what was asked. Adviser showFlag: 1 the answer is shown, 2 its text is searched again, otherwise
 * its child questions are asked for by parentId.
 */
package com.braviro.study.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

final class Teachers {
    private Teachers() {
    }

    static void register(StudyServer s) {
        s.on("user/community/teacs", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : bySubject(r)) {
                JsonObject o = new JsonObject();
                o.addProperty("userId", t.get("userId").getAsInt());
                o.addProperty("name", t.get("name").getAsString());
                o.addProperty("imageUrl", t.get("imageUrl").getAsString());
                out.add(o);
            }
            return Store.wrap(out);
        });
        // One group per subject that has teachers (only the asked subject with subjectId).
        s.on("user/getTeacInfo", r -> {
            JsonArray groups = new JsonArray();
            for (JsonElement e : r.store.list("subjects")) {
                JsonObject subject = e.getAsJsonObject();
                if (r.num("subjectId", 0) != 0 && subject.get("id").getAsInt() != r.num("subjectId", 0)) {
                    continue;
                }
                JsonArray dtos = new JsonArray();
                for (JsonElement t : r.store.list("communityTeachers")) {
                    JsonObject teacher = t.getAsJsonObject();
                    if (teacher.getAsJsonArray("subjectIds").contains(subject.get("id"))) {
                        JsonObject o = new JsonObject();
                        o.addProperty("userId", teacher.get("userId").getAsInt());
                        o.addProperty("name", teacher.get("name").getAsString());
                        o.addProperty("imageUrl", teacher.get("imageUrl").getAsString());
                        o.addProperty("onlineStatus", teacher.get("onlineStatus").getAsInt());
                        dtos.add(o);
                    }
                }
                if (dtos.size() > 0) {
                    JsonObject group = new JsonObject();
                    group.addProperty("subjectId", subject.get("id").getAsInt());
                    group.addProperty("subjectName", subject.get("name").getAsString());
                    group.add("userTeacDtos", dtos);
                    groups.add(group);
                }
            }
            return Store.wrap(groups);
        });
        s.on("user/getTeacherByType", r -> {
            JsonPrimitive type = new JsonPrimitive(r.num("type", 0));
            for (JsonElement e : r.store.list("communityTeachers")) {
                JsonObject teacher = e.getAsJsonObject();
                if (teacher.getAsJsonArray("serviceTypes").contains(type)) {
                    JsonObject data = new JsonObject();
                    data.addProperty("fromUserId", teacher.get("userId").getAsInt());
                    data.addProperty("type", type.getAsInt());
                    data.addProperty("name", teacher.get("name").getAsString());
                    return data;
                }
            }
            throw new StudyServer.Refused("暂无可联系的老师");
        });
        // A teacher's page: the teacher, the likes on their posts, their signed approved posts
        // and their videos.
        s.on("community/comm/intro", r -> {
            JsonObject teacher = teacher(r, r.need("userId"));
            JsonObject user = new JsonObject();
            user.addProperty("userId", teacher.get("userId").getAsInt());
            user.addProperty("realName", teacher.get("realName").getAsString());
            user.addProperty("url", teacher.get("imageUrl").getAsString());
            user.addProperty("alias", teacher.get("alias").getAsString());
            int likes = 0;
            int count = 0;
            for (JsonElement e : r.store.where("posts", "userId", teacher.get("userId").getAsString())) {
                JsonObject post = e.getAsJsonObject();
                if (post.get("status").getAsInt() == 1) {
                    likes += Community.likeCount(r.store, 1, post.get("communityId").getAsString());
                    if (post.get("anonymousFlag").getAsInt() == 0) {
                        count++;
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("user", user);
            data.addProperty("likeCount", likes);
            data.addProperty("communityCount", count);
            data.add("video", teacher.getAsJsonArray("video").deepCopy());
            return data;
        });
        // A teacher edits their own introduction (id is the teacher's userId).
        s.on("user/change/alias", r -> {
            JsonObject teacher = teacher(r, r.need("id"));
            String tokenUser = r.token == null ? null : r.store.tokens.get(r.token);
            if (tokenUser != null && !tokenUser.equals(teacher.get("userId").getAsString())) {
                throw new StudyServer.Refused("只能修改自己的简介");
            }
            teacher.addProperty("alias", r.need("alias").trim());
            JsonObject data = new JsonObject();
            data.addProperty("msg", "修改成功");
            return data;
        });
        // The top questions, the questions matching keyWord, or the children of parentId.
        s.on("common/advisers", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.store.list("advisers")) {
                JsonObject issue = e.getAsJsonObject();
                boolean match;
                if (r.has("keyWord")) {
                    match = issue.get("issueContent").getAsString().contains(r.str("keyWord").trim());
                } else {
                    match = issue.get("parentId").getAsInt() == r.num("parentId", 0);
                }
                if (match) {
                    out.add(issue);
                }
            }
            return Store.wrap(out);
        });
        // Logs what the user asked; a chosen question counts one more choice.
        s.on("common/advisers/save", r -> {
            JsonObject user = r.user();
            JsonElement logList = r.body.get("logList");
            if (logList == null || !logList.isJsonArray() || logList.getAsJsonArray().size() == 0) {
                throw new StudyServer.Refused("缺少参数 logList");
            }
            JsonArray saved = new JsonArray();
            for (JsonElement e : logList.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                String issueId = text(item, "issueId");
                JsonObject log = new JsonObject();
                log.addProperty("id", r.store.nextId());
                log.addProperty("userId", user.get("userId").getAsString());
                log.addProperty("logType", text(item, "logType"));
                log.addProperty("issueId", issueId);
                log.addProperty("content", text(item, "content"));
                log.addProperty("completeFlag", text(item, "completeFlag").isEmpty() ? "0" : text(item, "completeFlag"));
                log.addProperty("createDateUnix", System.currentTimeMillis());
                r.store.list("adviserLogs").add(log);
                JsonObject issue = issueId.isEmpty() ? null : r.store.find("advisers", "id", issueId);
                if (issue != null && "1".equals(text(item, "logType"))) {
                    issue.addProperty("chooseCount", issue.get("chooseCount").getAsInt() + 1);
                }
                saved.add(log);
            }
            return Store.wrap(saved);
        });
    }

    /** The teachers who teach subjectId (all of them without it). */
    private static List<JsonObject> bySubject(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.store.list("communityTeachers")) {
            JsonObject teacher = e.getAsJsonObject();
            if (r.num("subjectId", 0) == 0 || teacher.getAsJsonArray("subjectIds").contains(new JsonPrimitive(r.num("subjectId", 0)))) {
                out.add(teacher);
            }
        }
        return out;
    }

    private static JsonObject teacher(Req r, String userId) throws StudyServer.Refused {
        for (JsonElement e : r.store.list("communityTeachers")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                return e.getAsJsonObject();
            }
        }
        throw new StudyServer.Refused("老师不存在");
    }

    private static String text(JsonObject item, String key) {
        JsonElement e = item.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
