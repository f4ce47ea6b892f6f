/*
 * Part of the server stand-in (see StudyServer): course lists with their filters and paging, a
 * course's lessons, exercises and comments, play logs and the last lesson played, the
 * user's own courses and course applications, the premium lessons ("perferLessons") with their
 * points exchange, and live rooms (lists, grouped lists, presence).
 * A course (freeFlag 0 free, 1 paid) plays once the user joined it or redeemed it with a code; a
 * free course can be joined, a paid one only once redeemed. A premium lesson's freeFlag: 1 free,
 * 2 paid with money (open once its lesson order is paid), 3 exchanged for points; the user's own
 * view shows 1 for one the user holds. Play logs of premium lessons carry courseId 999999, those
 * of live rooms 666666 with the room's id as the lesson.
 */
package com.braviro.study.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Courses {
    static final int PREMIUM_COURSE = 999999;
    static final int LIVE_COURSE = 666666;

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
        // The lesson of a course the user played last.
        s.on("course/last/play", r -> {
            JsonObject user = r.user();
            JsonObject last = new JsonObject();
            last.addProperty("courseId", 0);
            last.addProperty("lessonName", "");
            JsonArray logs = r.store.where("playLogs", "userId", user.get("userId").getAsString());
            for (int i = logs.size() - 1; i >= 0; i--) {
                JsonObject lesson = courseLesson(r.store, logs.get(i).getAsJsonObject());
                if (lesson != null) {
                    last.addProperty("courseId", lesson.get("courseId").getAsInt());
                    last.addProperty("lessonName", lesson.get("lessonName").getAsString());
                    break;
                }
            }
            return last;
        });
        s.on("course/live/list", r -> Store.wrap(r.page(rooms(r))));
        // The rooms grouped by their tag, each group with its rooms.
        s.on("course/live/list/v1", r -> {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonElement e : rooms(r)) {
                JsonObject room = e.getAsJsonObject();
                String tag = room.get("liveTag").getAsString();
                JsonObject group = groups.get(tag);
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("liveTag", tag);
                    group.addProperty("url", room.get("picUrl").getAsString());
                    group.add("liveList", new JsonArray());
                    groups.put(tag, group);
                }
                group.getAsJsonArray("liveList").add(room);
                group.addProperty("liveCount", group.getAsJsonArray("liveList").size());
            }
            JsonArray out = new JsonArray();
            groups.values().forEach(out::add);
            return Store.wrap(r.page(out));
        });
        // leaveFlag 1 enters a room that is live (a first visit counts as one more viewer), 2 leaves.
        s.on("course/live/user/change", r -> {
            JsonObject user = r.user();
            JsonObject room = r.store.find("liveRooms", "id", r.need("id"));
            if (room == null) {
                throw new StudyServer.Refused("直播不存在");
            }
            String userId = user.get("userId").getAsString();
            JsonObject viewer = null;
            for (JsonElement e : r.store.where("liveViewers", "userId", userId)) {
                if (e.getAsJsonObject().get("liveId").getAsInt() == room.get("id").getAsInt()) {
                    viewer = e.getAsJsonObject();
                }
            }
            if (r.num("leaveFlag", 1) == 2) {
                if (viewer != null) {
                    viewer.addProperty("online", 0);
                }
                return null;
            }
            if (room.get("status").getAsInt() != 1) {
                throw new StudyServer.Refused("直播未开始或已结束");
            }
            if (viewer == null) {
                viewer = new JsonObject();
                viewer.addProperty("liveId", room.get("id").getAsInt());
                viewer.addProperty("userId", userId);
                r.store.list("liveViewers").add(viewer);
                room.addProperty("studyCount", room.get("studyCount").getAsInt() + 1);
            }
            viewer.addProperty("online", 1);
            return null;
        });
        // data.data "1": the user may stay (always, but in a live room that has ended).
        s.on("course/save/play/log", r -> {
            JsonObject user = r.user();
            int courseId = r.num("courseId", 0);
            String lessonId = String.valueOf(r.num("courseLessonId", 0));
            String stay = "1";
            if (courseId == LIVE_COURSE) {
                JsonObject room = r.store.find("liveRooms", "id", lessonId);
                if (room == null) {
                    throw new StudyServer.Refused("直播不存在");
                }
                stay = room.get("status").getAsInt() == 1 ? "1" : "0";
            } else if (courseId == PREMIUM_COURSE) {
                perfer(r.store, lessonId);
            } else {
                JsonObject lesson = r.store.find("courseLessons", "id", lessonId);
                if (lesson == null || lesson.get("courseId").getAsInt() != courseId) {
                    throw new StudyServer.Refused("课时不存在");
                }
            }
            JsonObject log = new JsonObject();
            log.addProperty("id", r.store.nextId());
            log.addProperty("userId", user.get("userId").getAsString());
            log.addProperty("courseId", courseId);
            log.addProperty("courseLessonId", Integer.parseInt(lessonId));
            log.addProperty("completeFlag", r.num("completeFlag", 0));
            log.addProperty("second", r.num("second", 0));
            log.addProperty("actualPlaySecond", r.num("actualPlaySecond", 0));
            log.addProperty("startTimeUnix", r.has("startTimeUnix") ? (long) Double.parseDouble(r.str("startTimeUnix")) : System.currentTimeMillis());
            log.addProperty("createTimeUnix", System.currentTimeMillis());
            r.store.list("playLogs").add(log);
            return Account.inner(new JsonPrimitive(stay));
        });
        // The courses the user played, the last played first, each once.
        s.on("course/play/log/list", r -> {
            JsonObject user = r.user();
            JsonArray logs = r.store.where("playLogs", "userId", user.get("userId").getAsString());
            Set<Integer> seen = new HashSet<>();
            JsonArray out = new JsonArray();
            for (int i = logs.size() - 1; i >= 0; i--) {
                JsonObject log = logs.get(i).getAsJsonObject();
                JsonObject lesson = courseLesson(r.store, log);
                if (lesson == null || !seen.add(lesson.get("courseId").getAsInt())) {
                    continue;
                }
                JsonObject row = course(r.store, lesson.get("courseId").getAsString()).deepCopy();
                row.addProperty("lessonName", lesson.get("lessonName").getAsString());
                row.addProperty("playTimeUnix", log.get("createTimeUnix").getAsLong());
                out.add(row);
            }
            return Store.wrap(r.page(out));
        });
        s.on("course/course/info", r -> {
            JsonObject user = viewer(r);
            JsonObject course = course(r.store, r.need("courseId"));
            JsonObject row = course.deepCopy();
            row.addProperty("id", course.get("courseId").getAsInt());
            row.addProperty("lessonCount", r.store.where("courseLessons", "courseId", course.get("courseId").getAsString()).size());
            JsonObject data = new JsonObject();
            data.add("course", row);
            data.addProperty("favoritesFlag", user != null && favourite(user, course) ? 1 : 0);
            data.addProperty("payFlag", payable(user, course) ? 1 : 0);
            data.addProperty("joinFlag", user != null && has(user, "joinedCourses", course) ? 1 : 0);
            return data;
        });
        // The lessons in order: a lesson plays once the one before it was watched to the end;
        // nowLessonId is the lesson played last (the first one before any).
        s.on("course/course/lesson/info", r -> {
            JsonObject user = viewer(r);
            String userId = user == null ? "" : user.get("userId").getAsString();
            JsonArray lessons = new JsonArray();
            int now = 0;
            long nowAt = -1;
            boolean previousDone = true;
            for (JsonElement e : r.store.where("courseLessons", "courseId", String.valueOf(r.num("courseId", 0)))) {
                JsonObject lesson = e.getAsJsonObject();
                JsonObject last = lastLog(r.store, userId, lesson.get("courseId").getAsInt(), lesson.get("id").getAsInt());
                JsonObject row = lesson.deepCopy();
                row.addProperty("index", lessons.size());
                row.addProperty("playLessonSecond", last == null ? 0 : last.get("second").getAsInt());
                row.addProperty("playFlag", previousDone || last != null ? 1 : 0);
                previousDone = completed(r.store, userId, lesson.get("courseId").getAsInt(), lesson.get("id").getAsInt());
                if (last != null && last.get("createTimeUnix").getAsLong() >= nowAt) {
                    now = lesson.get("id").getAsInt();
                    nowAt = last.get("createTimeUnix").getAsLong();
                }
                lessons.add(row);
            }
            if (now == 0 && lessons.size() > 0) {
                now = lessons.get(0).getAsJsonObject().get("id").getAsInt();
            }
            JsonObject data = new JsonObject();
            data.add("lessons", lessons);
            data.addProperty("nowLessonId", now);
            return data;
        });
        // A course's exercises; flag 1 once the user watched its lesson to the end.
        s.on("course/question/info", r -> {
            JsonObject user = viewer(r);
            String userId = user == null ? "" : user.get("userId").getAsString();
            JsonArray out = new JsonArray();
            for (JsonElement e : r.store.where("courseQuestions", "courseId", String.valueOf(r.num("courseId", 0)))) {
                JsonObject question = e.getAsJsonObject().deepCopy();
                boolean open = completed(r.store, userId, question.get("courseId").getAsInt(), question.get("lessonId").getAsInt());
                question.addProperty("flag", open ? 1 : 0);
                out.add(question);
            }
            return Store.wrap(out);
        });
        s.on("course/join/course", r -> {
            JsonObject user = r.user();
            JsonElement ids = r.body.get("relativeIds");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
                throw new StudyServer.Refused("请选择课程");
            }
            for (JsonElement id : ids.getAsJsonArray()) {
                if (!payable(user, course(r.store, id.getAsString()))) {
                    throw new StudyServer.Refused("请先购买课程");
                }
            }
            if (!user.has("joinedCourses")) {
                user.add("joinedCourses", new JsonArray());
            }
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject course = course(r.store, id.getAsString());
                if (!has(user, "joinedCourses", course)) {
                    user.getAsJsonArray("joinedCourses").add(course.get("courseId"));
                    course.addProperty("studyStuCount", course.get("studyStuCount").getAsInt() + 1);
                }
            }
            return null;
        });
        // The caller sends the video alone; the user is the token's. A video the user may not
        // play gets no playAuth (its caller reads data without a status check).
        s.on("course/play/auth", r -> {
            JsonObject user = viewer(r);
            String videoId = r.need("videoId");
            boolean open;
            JsonObject lesson = r.store.find("courseLessons", "videoId", videoId);
            if (lesson != null) {
                JsonObject course = course(r.store, lesson.get("courseId").getAsString());
                open = user != null && (has(user, "joinedCourses", course) || has(user, "redeemedCourses", course));
            } else {
                JsonObject premium = r.store.find("perferLessons", "videoId", videoId);
                if (premium == null) {
                    throw new StudyServer.Refused("视频不存在");
                }
                open = freeFlag(r.store, user, premium) == 1;
            }
            JsonObject data = new JsonObject();
            data.addProperty("videoId", videoId);
            data.addProperty("playAuth", open ? UUID.randomUUID().toString() : "");
            return data;
        });
        s.on("course/getPerferList", r -> {
            JsonObject user = viewer(r);
            JsonArray out = new JsonArray();
            for (JsonElement e : r.store.list("perferLessons")) {
                JsonObject lesson = e.getAsJsonObject();
                if (r.num("freeFlag", 0) != 0 && lesson.get("freeFlag").getAsInt() != r.num("freeFlag", 0)) {
                    continue;
                }
                if (!matches(r, "subjectTypeId", lesson) || !matches(r, "subjectId", lesson)) {
                    continue;
                }
                if (r.has("keyWord") && !lesson.get("lessonName").getAsString().contains(r.str("keyWord"))) {
                    continue;
                }
                out.add(perferRow(r.store, user, lesson));
            }
            JsonObject data = new JsonObject();
            data.add("perferLessonList", Points.page(r, out));
            data.addProperty("total", out.size());
            return data;
        });
        // One premium lesson as the user sees it, with where the user stopped last (seconds).
        s.on("course/getPerferId", r -> {
            JsonObject user = viewer(r);
            JsonObject lesson = perfer(r.store, r.need("lessonId"));
            JsonObject row = perferRow(r.store, user, lesson);
            JsonObject last = user == null ? null : lastLog(r.store, user.get("userId").getAsString(), PREMIUM_COURSE, lesson.get("id").getAsInt());
            row.addProperty("lastSecond", last == null ? "" : last.get("second").getAsString());
            return row;
        });
        // A points lesson for its price in points: the points go down and an exchange order holds it.
        s.on("order/exchange/order", r -> {
            JsonObject user = r.user();
            JsonObject lesson = perfer(r.store, r.need("lessonId"));
            if (lesson.get("freeFlag").getAsInt() != 3) {
                throw new StudyServer.Refused("该课程不能用积分兑换");
            }
            if (holds(r.store, user, lesson)) {
                throw new StudyServer.Refused("已兑换过该课程");
            }
            int cost = lesson.get("totalFee").getAsInt();
            if (user.get("points").getAsInt() < cost) {
                throw new StudyServer.Refused("积分不足");
            }
            JsonObject line = new JsonObject();
            line.addProperty("productId", lesson.get("id").getAsInt());
            line.addProperty("productName", lesson.get("lessonName").getAsString());
            line.addProperty("productAuthor", lesson.get("teacherName").getAsString());
            line.addProperty("productFee", 0);
            line.addProperty("buyCount", 1);
            line.addProperty("url", "");
            JsonArray lines = new JsonArray();
            lines.add(line);
            JsonObject order = Orders.newOrder(r.store, user.get("userId").getAsString(), 2, 2, 0, null, lines);
            order.addProperty("pointCount", cost);
            Points.add(r.store, user, -cost, 3, "兑换" + lesson.get("lessonName").getAsString(), 0);
            lesson.addProperty("studyStuCount", lesson.get("studyStuCount").getAsInt() + 1);
            JsonObject data = new JsonObject();
            data.addProperty("orderNo", order.get("orderNo").getAsString());
            return data;
        });
        // A lesson's comments, the newest first; selfFlag 1 where the user liked one.
        s.on("course/comment/list", r -> {
            String viewer = r.str("userId");
            JsonArray all = r.store.where("courseComments", "courseLessonId", String.valueOf(r.num("courseLessonId", 0)));
            JsonArray out = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                out.add(comment(r.store, all.get(i).getAsJsonObject(), viewer));
            }
            JsonObject data = new JsonObject();
            data.add("commentCourseDtoList", Points.page(r, out));
            data.addProperty("commentCount", out.size());
            return data;
        });
        s.on("course/comment/insert", r -> {
            JsonObject user = r.user();
            int courseId = r.num("courseId", 0);
            String lessonId = String.valueOf(r.num("courseLessonId", 0));
            JsonObject lesson = courseId == PREMIUM_COURSE ? r.store.find("perferLessons", "id", lessonId)
                    : r.store.find("courseLessons", "id", lessonId);
            if (lesson == null || (courseId != PREMIUM_COURSE && lesson.get("courseId").getAsInt() != courseId)) {
                throw new StudyServer.Refused("请先选择课时");
            }
            String text = r.str("comment").trim();
            JsonArray urls = new JsonArray();
            JsonElement sent = r.body.get("urls");
            if (sent != null && sent.isJsonArray()) {
                for (JsonElement e : sent.getAsJsonArray()) {
                    urls.add(e.getAsString());
                }
            }
            if (text.isEmpty() && urls.size() == 0) {
                throw new StudyServer.Refused("请输入评论内容");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("commentId", r.store.nextId());
            comment.addProperty("courseId", courseId);
            comment.addProperty("courseLessonId", Integer.parseInt(lessonId));
            comment.addProperty("userId", user.get("userId").getAsString());
            comment.addProperty("anonymousFlag", r.num("anonymousFlag", 0) == 1 ? 1 : 0);
            comment.addProperty("comment", text);
            comment.add("urls", urls);
            comment.addProperty("createDateUnix", System.currentTimeMillis());
            comment.add("likeUsers", new JsonArray());
            r.store.list("courseComments").add(comment);
            return null;
        });
        // Likes a comment, or takes the like back.
        s.on("course/like/comment", r -> {
            JsonObject user = r.user();
            JsonObject comment = r.store.find("courseComments", "commentId", r.need("commentId"));
            if (comment == null) {
                throw new StudyServer.Refused("评论不存在");
            }
            JsonArray likes = comment.getAsJsonArray("likeUsers");
            if (!likes.remove(user.get("userId"))) {
                likes.add(user.get("userId"));
            }
            return null;
        });
        // The user's courses: joined or redeemed.
        s.on("course/already/redemption", r -> {
            JsonObject user = r.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : r.store.list("courses")) {
                JsonObject c = e.getAsJsonObject();
                if (!has(user, "joinedCourses", c) && !has(user, "redeemedCourses", c)) {
                    continue;
                }
                if (!matches(r, "subjectId", c)) {
                    continue;
                }
                if (r.has("keyWord") && !c.get("courseName").getAsString().contains(r.str("keyWord"))) {
                    continue;
                }
                out.add(c);
            }
            return Store.wrap(out);
        });
        // An application for the courses of a subject, with photos of the proof; it waits for review.
        s.on("course/applyRedemptionApply", r -> {
            JsonObject user = r.user();
            String subjectId = r.need("subjectId");
            if (r.store.find("subjects", "id", subjectId) == null) {
                throw new StudyServer.Refused("科目不存在");
            }
            JsonElement urls = r.body.get("urls");
            if (urls == null || !urls.isJsonArray() || urls.getAsJsonArray().size() == 0) {
                throw new StudyServer.Refused("请上传凭证图片");
            }
            for (JsonElement e : r.store.where("courseApplies", "userId", user.get("userId").getAsString())) {
                JsonObject apply = e.getAsJsonObject();
                if (apply.get("subjectId").getAsString().equals(subjectId) && apply.get("status").getAsInt() == 0) {
                    throw new StudyServer.Refused("该科目的申请正在审核中");
                }
            }
            JsonObject apply = new JsonObject();
            apply.addProperty("id", r.store.nextId());
            apply.addProperty("userId", user.get("userId").getAsString());
            apply.addProperty("subjectId", Integer.parseInt(subjectId));
            apply.add("urls", urls.deepCopy());
            apply.addProperty("status", 0);
            apply.addProperty("createDateUnix", System.currentTimeMillis());
            r.store.list("courseApplies").add(apply);
            return null;
        });
    }

    static boolean favourite(JsonObject user, JsonObject course) {
        return user.has("favouriteCourses") && user.getAsJsonArray("favouriteCourses").contains(course.get("courseId"));
    }

    private static boolean matches(Req r, String field, JsonObject item) {
        return !r.has(field) || r.str(field).equals("0") || (item.has(field) && item.get(field).getAsString().equals(r.str(field)));
    }

    /** The live rooms the request's status, subjectId and keyWord pick. */
    private static JsonArray rooms(Req r) {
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
        return out;
    }

    /** The user the body's userId names, else the token's; null for a visitor. */
    private static JsonObject viewer(Req r) {
        JsonObject user = r.store.user(r.str("userId"));
        if (user == null && r.token != null) {
            user = r.store.user(r.store.tokens.get(r.token));
        }
        return user;
    }

    private static JsonObject course(Store store, String id) throws StudyServer.Refused {
        JsonObject course = store.find("courses", "courseId", id);
        if (course == null) {
            throw new StudyServer.Refused("课程不存在");
        }
        return course;
    }

    private static JsonObject perfer(Store store, String id) throws StudyServer.Refused {
        JsonObject lesson = store.find("perferLessons", "id", id);
        if (lesson == null) {
            throw new StudyServer.Refused("课程不存在");
        }
        return lesson;
    }

    /** Whether the course is among the user's courses of the field (joinedCourses, redeemedCourses). */
    private static boolean has(JsonObject user, String field, JsonObject course) {
        return user.has(field) && user.getAsJsonArray(field).contains(course.get("courseId"));
    }

    /** A free course, or a paid one the user redeemed. */
    private static boolean payable(JsonObject user, JsonObject course) {
        return course.get("freeFlag").getAsInt() == 0 || (user != null && has(user, "redeemedCourses", course));
    }

    /** The course lesson a play log is of, or null (a premium lesson, a live room). */
    private static JsonObject courseLesson(Store store, JsonObject log) {
        JsonObject lesson = store.find("courseLessons", "id", log.get("courseLessonId").getAsString());
        return lesson != null && lesson.get("courseId").getAsInt() == log.get("courseId").getAsInt() ? lesson : null;
    }

    private static JsonObject lastLog(Store store, String userId, int courseId, int lessonId) {
        JsonObject last = null;
        for (JsonElement e : store.where("playLogs", "userId", userId)) {
            JsonObject log = e.getAsJsonObject();
            if (log.get("courseId").getAsInt() == courseId && log.get("courseLessonId").getAsInt() == lessonId) {
                last = log;
            }
        }
        return last;
    }

    /** Whether the user watched the lesson to the end once. */
    private static boolean completed(Store store, String userId, int courseId, int lessonId) {
        for (JsonElement e : store.where("playLogs", "userId", userId)) {
            JsonObject log = e.getAsJsonObject();
            if (log.get("courseId").getAsInt() == courseId && log.get("courseLessonId").getAsInt() == lessonId
                    && log.get("completeFlag").getAsInt() == 1) {
                return true;
            }
        }
        return false;
    }

    /** Whether the user holds a paid or points lesson: a paid order of it (pickFlag 0: a lesson order). */
    private static boolean holds(Store store, JsonObject user, JsonObject lesson) {
        for (JsonElement e : store.where("orders", "userId", user.get("userId").getAsString())) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("pickFlag").getAsInt() != 0 || order.get("status").getAsInt() != 2) {
                continue;
            }
            for (JsonElement line : order.getAsJsonArray("productDetailList")) {
                if (line.getAsJsonObject().get("productId").getAsInt() == lesson.get("id").getAsInt()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The premium lesson's freeFlag as the user sees it: 1 for one the user holds. */
    private static int freeFlag(Store store, JsonObject user, JsonObject lesson) {
        int flag = lesson.get("freeFlag").getAsInt();
        return flag != 1 && user != null && holds(store, user, lesson) ? 1 : flag;
    }

    private static JsonObject perferRow(Store store, JsonObject user, JsonObject lesson) {
        JsonObject row = lesson.deepCopy();
        row.addProperty("freeFlag", freeFlag(store, user, lesson));
        return row;
    }

    /** A comment as the lists show it to the viewer. */
    private static JsonObject comment(Store store, JsonObject comment, String viewer) {
        JsonObject row = comment.deepCopy();
        JsonArray likes = row.remove("likeUsers").getAsJsonArray();
        JsonObject author = Invite.users(store).get(comment.get("userId").getAsString());
        row.addProperty("userName", author == null ? "" : author.get("name").getAsString());
        row.addProperty("imageUrl", author == null ? "" : author.get("url").getAsString());
        row.addProperty("anonymousName", "匿名用户");
        row.addProperty("likeCount", likes.size());
        row.addProperty("selfFlag", likes.contains(new JsonPrimitive(viewer)) ? 1 : 0);
        return row;
    }
}
