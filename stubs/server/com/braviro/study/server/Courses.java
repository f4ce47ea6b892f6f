/*
 * Part of the server stand-in (see StudyServer): course lists with their filters and paging, the
 * last lesson played, and live rooms.
 */
package com.braviro.study.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Courses {
    private Courses() {
    }

    static void register(StudyServer s) {
        s.on("course/getCourseList", r -> {
            JsonObject user = r.store.user(r.str("userId"));
            JsonArray out = new JsonArray();
            for (JsonElement e : r.store.list("courses")) {
                JsonObject c = e.getAsJsonObject();
                int sortType = r.num("sortType", 0);
                if (sortType == 1 && c.get("recommend").getAsInt() != 1) {
                    continue;
                }
                if (sortType == 3 && (user == null || !favourite(user, c))) {
                    continue;
                }
                if (!matches(r, "subjectTypeId", c) || !matches(r, "subjectId", c) || !matches(r, "courseTypeId", c)) {
                    continue;
                }
                if (r.has("keyWord") && !c.get("courseName").getAsString().contains(r.str("keyWord"))) {
                    continue;
                }
                out.add(c);
            }
            return Store.wrap(r.page(out));
        });
        s.on("course/last/play", r -> {
            JsonObject user = r.user();
            JsonObject last = new JsonObject();
            last.addProperty("courseId", 0);
            last.addProperty("lessonName", "");
            if (user.has("lastPlay")) {
                last = user.getAsJsonObject("lastPlay");
            }
            return last;
        });
        s.on("course/live/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.store.list("liveRooms")) {
                JsonObject room = e.getAsJsonObject();
                if (r.has("status") && !room.get("status").getAsString().equals(r.str("status"))) {
                    continue;
                }
                if (r.num("subjectId", 0) != 0 && room.get("subjectId").getAsInt() != r.num("subjectId", 0)) {
                    continue;
                }
                if (r.has("keyWord") && !room.get("liveTitle").getAsString().contains(r.str("keyWord"))) {
                    continue;
                }
                out.add(room);
            }
            return Store.wrap(r.page(out));
        });
    }

    static boolean favourite(JsonObject user, JsonObject course) {
        return user.has("favouriteCourses") && user.getAsJsonArray("favouriteCourses").contains(course.get("courseId"));
    }

    private static boolean matches(Req r, String field, JsonObject item) {
        return !r.has(field) || r.str(field).equals("0") || (item.has(field) && item.get(field).getAsString().equals(r.str(field)));
    }
}
