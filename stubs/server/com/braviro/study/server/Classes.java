/*
 * Part of the server stand-in (see StudyServer): classes and their management – the class, its
 * headmaster (manId) and students, its messages (messType 1 notice, 2 message, 3 homework; the
 * newest notices are the class announcements), the study tasks a teacher gives (taskType 1 day,
 * 2 week, 3 month) and how far each student got (from the daily study log), the students' study
 * notes with the teacher's replies and marks, and the campuses an enrolment teacher looks after.
 */
package com.braviro.study.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Classes {
    private static final String[] PERIODS = {"今日", "本周", "本月"};

    private Classes() {
    }

    static void register(StudyServer s) {
        for (JsonElement e : s.store.list("classMessages")) {
            JsonObject mess = e.getAsJsonObject();
            if (!mess.has("createTimeUnix")) {
                mess.addProperty("createTimeUnix", mess.get("dayUnix").getAsLong() + 9 * 60 * 60 * 1000L);
            }
        }
        for (JsonElement e : s.store.list("classTasks")) {
            JsonObject task = e.getAsJsonObject();
            if (!task.has("createTimeUnix")) {
                task.addProperty("createTimeUnix", task.get("dayUnix").getAsLong() + 8 * 60 * 60 * 1000L);
            }
        }
        // The classes the user heads.
        s.on("class/list", r -> {
            String userId = r.user().get("userId").getAsString();
            JsonArray out = new JsonArray();
            for (JsonElement e : r.store.where("classes", "manId", userId)) {
                JsonObject clazz = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                for (String field : new String[]{"className", "majorName", "schoolName", "url"}) {
                    item.addProperty(field, Study.text(clazz, field));
                }
                item.addProperty("classId", clazz.get("classId").getAsInt());
                item.addProperty("managerName", Study.name(person(r.store, clazz.get("manId").getAsString())));
                item.addProperty("totalCount", clazz.getAsJsonArray("studentIds").size());
                out.add(item);
            }
            return Store.wrap(out);
        });
        s.on("class/detail", r -> classData(r.store, clazz(r.store, r.need("classId"))));
        // The user's own class; classFlag 0 and no students when the user is in none.
        s.on("user/class/info", r -> {
            JsonObject clazz = classOf(r.store, r.user().get("userId").getAsString());
            if (clazz != null) {
                return classData(r.store, clazz);
            }
            JsonObject data = new JsonObject();
            data.addProperty("classFlag", 0);
            data.addProperty("classId", 0);
            data.add("classDtoList", new JsonArray());
            return data;
        });
        s.on("common/class/announcement", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject mess : messages(r.store, r.need("classId"), 1, "")) {
                JsonObject item = new JsonObject();
                item.addProperty("id", mess.get("id").getAsInt());
                item.addProperty("title", mess.get("messTitle").getAsString());
                item.addProperty("content", mess.get("messContent").getAsString());
                item.addProperty("createTimeUnix", mess.get("createTimeUnix").getAsLong());
                out.add(item);
            }
            return Store.wrap(out);
        });
        s.on("class/mess/list", r -> {
            JsonArray all = new JsonArray();
            messages(r.store, r.need("classId"), r.num("messType", 0), r.str("keyword")).forEach(all::add);
            JsonObject data = new JsonObject();
            data.add("messageList", Points.page(r, all));
            data.addProperty("total", all.size());
            return data;
        });
        // A message from the class's headmaster to the whole class.
        s.on("class/save/mess", r -> {
            JsonObject user = r.user();
            JsonObject clazz = clazz(r.store, r.need("classId"));
            if (!manages(user, clazz)) {
                throw new StudyServer.Refused("只有班主任可以发送班级消息");
            }
            int messType = r.num("messType", 0);
            if (messType < 1 || messType > 3) {
                throw new StudyServer.Refused("请选择消息类型");
            }
            String title = r.need("messTitle").trim();
            String content = r.need("messContent").trim();
            if (title.isEmpty() || content.isEmpty()) {
                throw new StudyServer.Refused("请输入标题和内容");
            }
            JsonObject mess = new JsonObject();
            mess.addProperty("id", r.store.nextId());
            mess.addProperty("classId", clazz.get("classId").getAsInt());
            mess.addProperty("userId", user.get("userId").getAsString());
            mess.addProperty("messType", messType);
            mess.addProperty("messTitle", title);
            mess.addProperty("messContent", content);
            mess.addProperty("detailType", 1);
            mess.addProperty("url", "");
            mess.add("fileUrls", new JsonArray());
            mess.addProperty("dayUnix", Study.today());
            mess.addProperty("createTimeUnix", System.currentTimeMillis());
            r.store.list("classMessages").add(mess);
            return result("发送成功");
        });
        // deleteFlag 1 deletes a message: its sender's or, in their class, the headmaster's.
        s.on("class/mess/change", r -> {
            JsonObject user = r.user();
            JsonObject mess = r.store.find("classMessages", "id", r.need("id"));
            if (mess == null) {
                throw new StudyServer.Refused("消息不存在");
            }
            JsonObject clazz = r.store.find("classes", "classId", mess.get("classId").getAsString());
            if (!mess.get("userId").getAsString().equals(user.get("userId").getAsString()) && !manages(user, clazz)) {
                throw new StudyServer.Refused("无权删除该消息");
            }
            if (r.num("deleteFlag", 0) != 1) {
                throw new StudyServer.Refused("未知的操作");
            }
            r.store.list("classMessages").remove(mess);
            return result("删除成功");
        });
        // The headmaster gives the chosen students of the class a day, week or month task.
        s.on("class/task/save", r -> {
            JsonObject user = actor(r);
            JsonObject clazz = clazz(r.store, r.need("classId"));
            if (!manages(user, clazz)) {
                throw new StudyServer.Refused("只有班主任可以布置任务");
            }
            int taskType = r.num("taskType", 0);
            if (taskType < 1 || taskType > 3) {
                throw new StudyServer.Refused("请选择任务类型");
            }
            JsonElement ids = r.body.get("userIds");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
                throw new StudyServer.Refused("请选择发送学生");
            }
            int words = amount(r, "wordTask");
            int course = amount(r, "courseTask");
            int questions = amount(r, "questionTask");
            JsonArray students = clazz.getAsJsonArray("studentIds");
            for (JsonElement id : ids.getAsJsonArray()) {
                if (!students.contains(new JsonPrimitive(id.getAsString()))) {
                    throw new StudyServer.Refused("学生不在本班级");
                }
            }
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject task = new JsonObject();
                task.addProperty("id", r.store.nextId());
                task.addProperty("classId", clazz.get("classId").getAsInt());
                task.addProperty("userId", id.getAsString());
                task.addProperty("taskType", taskType);
                task.addProperty("wordTask", words);
                task.addProperty("courseTask", course);
                task.addProperty("questionTask", questions);
                task.addProperty("dayUnix", Study.today());
                task.addProperty("createTimeUnix", System.currentTimeMillis());
                r.store.list("classTasks").add(task);
            }
            return result("发布成功");
        });
        // Each student's study in this day, week or month against their task of that kind; msg
        // holds the list as JSON text.
        s.on("class/task/completion", r -> {
            JsonObject clazz = clazz(r.store, r.need("classId"));
            int taskType = r.num("taskType", 1);
            JsonArray rows = new JsonArray();
            for (JsonElement id : clazz.getAsJsonArray("studentIds")) {
                String userId = id.getAsString();
                JsonObject student = person(r.store, userId);
                JsonObject task = task(r.store, userId, taskType);
                long from = from(taskType);
                JsonObject row = new JsonObject();
                row.addProperty("userId", Integer.parseInt(userId));
                row.addProperty("userName", Study.name(student));
                row.addProperty("majorName", Study.text(student, "studyMajorName"));
                row.addProperty("schoolName", Study.text(student, "studySchoolName"));
                row.addProperty("imageUrl", Study.text(student, "url"));
                row.addProperty("phone", Study.text(student, "phone"));
                row.addProperty("wordActual", Study.sum(r.store, userId, from, Study.today(), "words"));
                row.addProperty("wordGoal", task == null ? 0 : task.get("wordTask").getAsInt());
                row.addProperty("courseActual", Study.sum(r.store, userId, from, Study.today(), "courseMinutes"));
                row.addProperty("courseGoal", task == null ? 0 : task.get("courseTask").getAsInt());
                row.addProperty("questionActual", Study.sum(r.store, userId, from, Study.today(), "questions"));
                row.addProperty("questionGoal", task == null ? 0 : task.get("questionTask").getAsInt());
                rows.add(row);
            }
            return message(rows.toString());
        });
        // A student's study report: this day, week and month; msg holds it as JSON text.
        s.on("class/task/completion/report", r -> {
            String userId = r.need("userId");
            JsonObject student = person(r.store, userId);
            if (student == null) {
                throw new StudyServer.Refused("学员不存在");
            }
            JsonArray periods = new JsonArray();
            for (int taskType = 1; taskType <= 3; taskType++) {
                long from = from(taskType);
                long to = Study.today();
                JsonObject period = new JsonObject();
                period.addProperty("timeStr", from == to ? Study.date(to) : Study.date(from) + "~" + Study.date(to));
                period.addProperty("courseActual", Study.sum(r.store, userId, from, to, "courseMinutes"));
                period.addProperty("completeLesson", Study.sum(r.store, userId, from, to, "lessons"));
                period.addProperty("questionActual", Study.sum(r.store, userId, from, to, "questions"));
                period.addProperty("wordActual", Study.sum(r.store, userId, from, to, "words"));
                periods.add(period);
            }
            JsonObject clazz = classOf(r.store, userId);
            JsonObject report = new JsonObject();
            report.addProperty("totalMinute", Study.sum(r.store, userId, 0, Study.today(), "courseMinutes"));
            report.addProperty("userName", Study.name(student));
            report.addProperty("imageUrl", Study.text(student, "url"));
            report.addProperty("excitationContent", Study.text(clazz, "excitationContent"));
            report.add("dtoList", periods);
            return message(report.toString());
        });
        s.on("class/stu/job/result/v1", r -> jobs(r.store, r.user().get("userId").getAsString()));
        s.on("class/stu/job/result", r -> {
            String userId = r.need("userId");
            if (person(r.store, userId) == null) {
                throw new StudyServer.Refused("学员不存在");
            }
            return jobs(r.store, userId);
        });
        // The study notes of the class's students, newest first, with the filters of the notes screen.
        s.on("user/task/note/class/list", r -> {
            JsonObject clazz = clazz(r.store, r.need("classId"));
            long start = r.has("startDateUnix") ? Study.dayOf(Long.parseLong(r.str("startDateUnix"))) : 0;
            long end = r.has("endDateUnix") ? Study.dayOf(Long.parseLong(r.str("endDateUnix"))) : Long.MAX_VALUE;
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : r.store.list("taskNotes")) {
                JsonObject note = e.getAsJsonObject();
                String userId = note.get("userId").getAsString();
                long day = note.get("dayUnix").getAsLong();
                if (!clazz.getAsJsonArray("studentIds").contains(note.get("userId")) || day < start || day > end
                        || (r.has("replyFlag") && note.get("replyFlag").getAsInt() != r.num("replyFlag", 0))
                        || (r.has("boutiqueFlag") && note.get("boutiqueFlag").getAsInt() != r.num("boutiqueFlag", 0))) {
                    continue;
                }
                if (r.has("keyword") && !(Study.name(person(r.store, userId)) + Study.text(person(r.store, userId), "name")
                        + note.get("noteRemark").getAsString()).contains(r.str("keyword"))) {
                    continue;
                }
                found.add(Study.dayEntry(r.store, userId, day, note));
            }
            found.sort((a, b) -> Long.compare(b.getAsJsonObject("userTaskNoteDto").get("createDateUnix").getAsLong(),
                    a.getAsJsonObject("userTaskNoteDto").get("createDateUnix").getAsLong()));
            JsonArray all = new JsonArray();
            found.forEach(all::add);
            return Store.wrap(Points.page(r, all));
        });
        // The headmaster of the note writer's class answers the note.
        s.on("user/task/note/apply/reply", r -> {
            JsonObject note = classNote(r);
            String reply = r.need("noteReply").trim();
            if (reply.isEmpty()) {
                throw new StudyServer.Refused("请输入回复内容");
            }
            note.addProperty("noteReply", reply);
            JsonElement urls = r.body.get("fileReplyUrls");
            if (urls != null && urls.isJsonArray()) {
                note.add("fileReplyUrls", urls.deepCopy());
            }
            note.addProperty("replyFlag", 1);
            note.addProperty("replyDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            return result("回复成功");
        });
        // boutiqueFlag 1 marks a note as excellent with a level A-D, 0 takes the mark away.
        s.on("user/task/boutique/set", r -> {
            JsonObject note = classNote(r);
            int flag = r.num("boutiqueFlag", -1);
            if (flag == 1) {
                String level = r.str("noteLevel");
                if (!level.matches("[A-D]")) {
                    throw new StudyServer.Refused("请选择笔记等级");
                }
                note.addProperty("boutiqueFlag", 1);
                note.addProperty("noteLevel", level);
                return result("已设为优等生");
            } else if (flag == 0) {
                note.addProperty("boutiqueFlag", 0);
                note.addProperty("noteLevel", "");
                return result("已取消优等生");
            }
            throw new StudyServer.Refused("未知的操作");
        });
        // The campuses an enrolment teacher looks after, and the students of one of them.
        s.on("user/zs/schools", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.store.where("campuses", "zsUserId", r.need("zsUserId"))) {
                JsonObject campus = e.getAsJsonObject();
                JsonObject school = r.store.find("schools", "id", campus.get("schoolId").getAsString());
                JsonObject item = new JsonObject();
                item.addProperty("schoolId", campus.get("schoolId").getAsInt());
                item.addProperty("schoolName", Study.text(school, "schoolName"));
                item.addProperty("url", campus.get("url").getAsString());
                out.add(item);
            }
            return Store.wrap(out);
        });
        s.on("user/zs/schools/users", r -> {
            String schoolId = r.need("studySchoolId");
            boolean mine = false;
            for (JsonElement e : r.store.where("campuses", "zsUserId", r.need("zsUserId"))) {
                mine |= e.getAsJsonObject().get("schoolId").getAsString().equals(schoolId);
            }
            if (!mine) {
                throw new StudyServer.Refused("无权查看该校区");
            }
            JsonArray out = new JsonArray();
            for (JsonObject u : people(r.store).values()) {
                if (Study.text(u, "studySchoolId").equals(schoolId) && u.get("auth").getAsInt() <= 3) {
                    JsonObject item = new JsonObject();
                    item.addProperty("userId", u.get("userId").getAsInt());
                    item.addProperty("name", Study.text(u, "name"));
                    item.addProperty("realName", Study.text(u, "realName"));
                    item.addProperty("phone", Study.text(u, "phone"));
                    item.addProperty("imageUrl", Study.text(u, "url"));
                    out.add(item);
                }
            }
            return Store.wrap(out);
        });
    }

    /** Everyone by userId: the seeded users and the class's seeded students, then the live users. */
    static Map<String, JsonObject> people(Store store) {
        Map<String, JsonObject> all = new LinkedHashMap<>();
        for (JsonElement e : store.list("students")) {
            all.put(e.getAsJsonObject().get("userId").getAsString(), e.getAsJsonObject());
        }
        all.putAll(Invite.users(store));
        return all;
    }

    static JsonObject person(Store store, String userId) {
        return people(store).get(userId);
    }

    /** The class the user learns in, or heads, or names as theirs; null when none. */
    static JsonObject classOf(Store store, String userId) {
        JsonObject headed = null;
        for (JsonElement e : store.list("classes")) {
            JsonObject clazz = e.getAsJsonObject();
            if (clazz.getAsJsonArray("studentIds").contains(new JsonPrimitive(userId))) {
                return clazz;
            }
            if (headed == null && clazz.get("manId").getAsString().equals(userId)) {
                headed = clazz;
            }
        }
        return headed;
    }

    /** BeanResultBean's data: success and the message the app shows. */
    static JsonObject result(String msg) {
        JsonObject data = new JsonObject();
        data.addProperty("success", true);
        data.addProperty("msg", msg);
        return data;
    }

    /** The class and its students as class/detail and user/class/info answer them. */
    private static JsonObject classData(Store store, JsonObject clazz) {
        JsonObject man = person(store, clazz.get("manId").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("classFlag", 1);
        data.addProperty("classId", clazz.get("classId").getAsInt());
        for (String field : new String[]{"className", "majorName", "schoolName", "classTypeId", "excitationContent", "url"}) {
            data.addProperty(field, Study.text(clazz, field));
        }
        data.addProperty("manId", clazz.get("manId").getAsInt());
        data.addProperty("manName", Study.name(man));
        data.addProperty("manPhone", Study.text(man, "phone"));
        data.addProperty("manImageUrl", Study.text(man, "url"));
        JsonArray students = new JsonArray();
        for (JsonElement id : clazz.getAsJsonArray("studentIds")) {
            JsonObject u = person(store, id.getAsString());
            if (u == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("userId", u.get("userId").getAsInt());
            item.addProperty("name", Study.text(u, "name"));
            item.addProperty("realName", Study.text(u, "realName"));
            item.addProperty("imageUrl", Study.text(u, "url"));
            item.addProperty("phone", Study.text(u, "phone"));
            students.add(item);
        }
        data.add("classDtoList", students);
        data.addProperty("totalCount", students.size());
        return data;
    }

    private static JsonObject clazz(Store store, String classId) throws StudyServer.Refused {
        JsonObject clazz = store.find("classes", "classId", classId);
        if (clazz == null) {
            throw new StudyServer.Refused("班级不存在");
        }
        return clazz;
    }

    /** The class's headmaster, or staff above the teachers. */
    private static boolean manages(JsonObject user, JsonObject clazz) {
        return clazz != null && (clazz.get("manId").getAsString().equals(user.get("userId").getAsString())
                || user.get("auth").getAsInt() > 4);
    }

    /** Who sends a request that names no userId: the owner of the token. */
    private static JsonObject actor(Req r) throws StudyServer.Refused {
        if (r.has("userId")) {
            return r.user();
        }
        JsonObject user = r.token == null ? null : r.store.user(r.store.tokens.get(r.token));
        if (user == null) {
            throw new StudyServer.Refused("请先登录");
        }
        return user;
    }

    /** The note named by id, when the sender heads its writer's class. */
    private static JsonObject classNote(Req r) throws StudyServer.Refused {
        JsonObject user = actor(r);
        JsonObject note = r.store.find("taskNotes", "id", r.need("id"));
        if (note == null) {
            throw new StudyServer.Refused("笔记不存在");
        }
        if (!manages(user, classOf(r.store, note.get("userId").getAsString()))) {
            throw new StudyServer.Refused("只有班主任可以处理学员笔记");
        }
        return note;
    }

    /** A class's messages of one type (0: all) whose title or text holds the keyword, newest first. */
    private static List<JsonObject> messages(Store store, String classId, int messType, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.where("classMessages", "classId", classId)) {
            JsonObject mess = e.getAsJsonObject();
            if ((messType == 0 || mess.get("messType").getAsInt() == messType)
                    && (mess.get("messTitle").getAsString() + mess.get("messContent").getAsString()).contains(keyword)) {
                out.add(mess);
            }
        }
        out.sort((a, b) -> Long.compare(b.get("createTimeUnix").getAsLong(), a.get("createTimeUnix").getAsLong()));
        return out;
    }

    /** The student's latest task of the type, or null. */
    private static JsonObject task(Store store, String userId, int taskType) {
        JsonObject latest = null;
        for (JsonElement e : store.where("classTasks", "userId", userId)) {
            JsonObject task = e.getAsJsonObject();
            if (task.get("taskType").getAsInt() == taskType
                    && (latest == null || task.get("createTimeUnix").getAsLong() >= latest.get("createTimeUnix").getAsLong())) {
                latest = task;
            }
        }
        return latest;
    }

    /** The first day of the task type's period: today, this week's Monday, this month's first. */
    private static long from(int taskType) {
        long today = Study.today();
        return taskType == 2 ? Study.weekStart(today) : taskType == 3 ? Study.monthStart(today) : today;
    }

    /** The student's current tasks, one row per goal; data is the list as JSON text. */
    private static JsonPrimitive jobs(Store store, String userId) {
        JsonArray rows = new JsonArray();
        String[][] parts = {{"wordTask", "words", "背单词"}, {"courseTask", "courseMinutes", "看课程"}, {"questionTask", "questions", "做题"}};
        for (int taskType = 1; taskType <= 3; taskType++) {
            JsonObject task = task(store, userId, taskType);
            if (task == null) {
                continue;
            }
            for (int i = 0; i < parts.length; i++) {
                int goal = task.get(parts[i][0]).getAsInt();
                if (goal <= 0) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("detailType", i + 1);
                row.addProperty("title", PERIODS[taskType - 1] + "任务：" + parts[i][2]);
                row.addProperty("actual", Study.sum(store, userId, from(taskType), Study.today(), parts[i][1]));
                row.addProperty("goal", goal);
                row.addProperty("taskType", taskType);
                rows.add(row);
            }
        }
        return new JsonPrimitive(rows.toString());
    }

    /** {success, msg} with msg the JSON text the report screens parse a second time. */
    private static JsonObject message(String json) {
        JsonObject data = new JsonObject();
        data.addProperty("success", true);
        data.addProperty("msg", json);
        return data;
    }

    /** A task amount the app sends as typed text. */
    private static int amount(Req r, String key) throws StudyServer.Refused {
        try {
            int value = Integer.parseInt(r.need(key).trim());
            if (value < 0) {
                throw new NumberFormatException();
            }
            return value;
        } catch (NumberFormatException e) {
            throw new StudyServer.Refused("请输入正确的任务数量");
        }
    }
}
