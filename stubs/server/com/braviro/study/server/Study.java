/*
 * Part of the server stand-in (see StudyServer): the study tab – the study reports computed from
 * each user's daily study log (studyLogs, which other areas add to), the courses begun and
 * finished (seeded progress and the lessons played), the daily study plans with their
 * notes, and the service records the staff keep about a student. Seeded records carry "daysAgo",
 * turned into the day's start (dayUnix) when the server starts, so the seed always lies around
 * today.
 */
package com.braviro.study.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Study {
    static final long DAY = 24L * 60 * 60 * 1000;
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private Study() {
    }

    static void register(StudyServer s) {
        for (String name : new String[]{"studyLogs", "userTasks", "taskNotes", "serviceRecords", "classMessages", "classTasks"}) {
            settle(s.store, name);
        }
        s.on("report/reports", r -> {
            String userId = r.user().get("userId").getAsString();
            long today = today();
            JsonObject data = new JsonObject();
            data.addProperty("todaySecond", sum(r.store, userId, today, today, "courseMinutes"));
            data.addProperty("allSecond", sum(r.store, userId, 0, today, "courseMinutes"));
            data.addProperty("continuousDayCount", streak(r.store, userId, "courseMinutes"));
            data.addProperty("completeCount", courses(r.store, userId, true).size());
            return data;
        });
        s.on("report/reports/week", r -> {
            String userId = r.user().get("userId").getAsString();
            long monday = weekStart(today());
            long sunday = monday + 6 * DAY;
            long last = 0;
            int wordDays = 0;
            for (JsonElement e : r.store.where("studyLogs", "userId", userId)) {
                JsonObject log = e.getAsJsonObject();
                long day = log.get("dayUnix").getAsLong();
                if (day >= monday && day <= sunday) {
                    last = Math.max(last, day);
                }
                if (log.get("words").getAsInt() > 0) {
                    wordDays++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("startDate", date(monday));
            data.addProperty("endDate", date(sunday));
            data.addProperty("allSecond", sum(r.store, userId, monday, sunday, "courseMinutes"));
            data.addProperty("completeCount", sum(r.store, userId, monday, sunday, "lessons"));
            data.addProperty("lastStudyTime", last == 0 ? "" : date(last));
            data.addProperty("wordCount", sum(r.store, userId, monday, sunday, "words"));
            data.addProperty("continueWordDay", streak(r.store, userId, "words"));
            data.addProperty("totalWordDay", wordDays);
            return data;
        });
        s.on("report/study/result", r -> {
            String userId = r.user().get("userId").getAsString();
            JsonObject data = new JsonObject();
            data.add("unCompleteDtos", courses(r.store, userId, false));
            data.add("completeDtos", courses(r.store, userId, true));
            return data;
        });
        // The records of one kind (subType) that the staff keep about a student, newest first.
        s.on("user/arch/list/v1", r -> {
            JsonObject user = Classes.person(r.store, r.need("userId"));
            if (user == null) {
                throw new StudyServer.Refused("学员不存在");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : r.store.where("serviceRecords", "userId", user.get("userId").getAsString())) {
                JsonObject record = e.getAsJsonObject();
                if (!record.get("type").getAsString().equals(r.str("type"))
                        || (r.has("subType") && !record.get("subType").getAsString().equals(r.str("subType")))
                        || (r.has("content") && !record.get("content").getAsString().contains(r.str("content")))) {
                    continue;
                }
                JsonObject item = record.deepCopy();
                item.addProperty("studyDate", date(record.get("dayUnix").getAsLong()));
                found.add(item);
            }
            found.sort((a, b) -> Long.compare(b.get("dayUnix").getAsLong(), a.get("dayUnix").getAsLong()));
            JsonArray list = new JsonArray();
            found.forEach(list::add);
            JsonObject info = new JsonObject();
            for (String field : new String[]{"url", "realName", "studySchoolName", "studyMajorName"}) {
                info.addProperty(field, text(user, field));
            }
            JsonObject data = new JsonObject();
            data.add("userInfoDto", info);
            data.addProperty("topUrl", "");
            data.add("list", Points.page(r, list));
            data.addProperty("total", list.size());
            return data;
        });
        // operFlag 3 (and 1) saves the plan of the day nowDayUnix; 2 saves it there (unless that
        // day is past) and copies it to the days after it, from today to the end of this week,
        // that have no plan yet.
        // This week, Monday to Sunday, with each day's plan (id 0 where there is none) and note.
        s.on("user/task/list", r -> {
            String userId = r.user().get("userId").getAsString();
            long today = today();
            long monday = weekStart(today);
            JsonArray days = new JsonArray();
            for (long d = monday; d < monday + 7 * DAY; d = dayOf(d + DAY * 3 / 2)) {
                JsonObject plan = plan(r.store, userId, d);
                JsonObject item = plan == null ? new JsonObject() : planDto(plan);
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(d);
                item.addProperty("id", plan == null ? 0 : plan.get("id").getAsInt());
                item.addProperty("userId", Integer.parseInt(userId));
                item.addProperty("dayUnix", d);
                item.addProperty("year", c.get(Calendar.YEAR));
                item.addProperty("month", c.get(Calendar.MONTH) + 1);
                item.addProperty("day", c.get(Calendar.DAY_OF_MONTH));
                item.addProperty("weekDay", c.get(Calendar.DAY_OF_WEEK) - 1);
                item.addProperty("weekDayStr", weekDay(d));
                if (plan == null) {
                    item.addProperty("globalWordCount", 0);
                    item.addProperty("globalCourseMin", 0);
                    item.addProperty("remark", "");
                    item.addProperty("planStartRemind", "");
                    item.addProperty("planEndRemind", "");
                    item.addProperty("remindDate", date(d));
                }
                JsonObject note = note(r.store, userId, d);
                item.addProperty("replyFlag", note == null ? 0 : note.get("replyFlag").getAsInt());
                if (note != null) {
                    item.add("userTaskNoteDto", noteDto(note));
                }
                days.add(item);
            }
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(today);
            JsonObject data = new JsonObject();
            data.addProperty("startDate", date(monday));
            data.addProperty("endDate", date(monday + 6 * DAY));
            data.addProperty("retWeek", c.get(Calendar.WEEK_OF_YEAR));
            data.addProperty("todayWeek", c.get(Calendar.DAY_OF_WEEK) - 1);
            data.addProperty("todayWeekStr", weekDay(today));
            data.add("retList", days);
            return data;
        });
        s.on("user/task/save", r -> {
            String userId = r.user().get("userId").getAsString();
            JsonElement sent = r.body.get("userTask");
            if (sent == null || !sent.isJsonObject()) {
                throw new StudyServer.Refused("缺少参数 userTask");
            }
            JsonObject task = sent.getAsJsonObject();
            int words = count(task, "globalWordCount");
            int minutes = count(task, "globalCourseMin");
            if (words < 0 || minutes < 0) {
                throw new StudyServer.Refused("请输入正确的计划数量");
            }
            if (text(task, "remark").length() > 140) {
                throw new StudyServer.Refused("备注不能超过140字");
            }
            long day = dayOf(r.has("nowDayUnix") ? Long.parseLong(r.str("nowDayUnix")) : System.currentTimeMillis());
            int operFlag = r.num("operFlag", 0);
            String msg;
            if (operFlag == 3 || operFlag == 1) {
                if (day < today()) {
                    throw new StudyServer.Refused("不能修改过去的计划");
                }
                plan(r.store, userId, day, words, minutes, task);
                msg = "保存成功";
            } else if (operFlag == 2) {
                if (day >= today()) {
                    plan(r.store, userId, day, words, minutes, task);
                }
                int filled = 0;
                long from = Math.max(dayOf(day + DAY * 3 / 2), today());
                for (long d = from; d < weekStart(today()) + 7 * DAY; d = dayOf(d + DAY * 3 / 2)) {
                    if (plan(r.store, userId, d) == null) {
                        plan(r.store, userId, d, words, minutes, task);
                        filled++;
                    }
                }
                msg = filled == 0 ? "本周计划已完整" : "已补齐" + filled + "天计划";
            } else {
                throw new StudyServer.Refused("未知的操作");
            }
            return Classes.result(msg);
        });
    }

    /** Turns the seeded daysAgo of a collection's items into the start of that day. */
    private static void settle(Store store, String name) {
        for (JsonElement e : store.list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("daysAgo")) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(today());
                c.add(Calendar.DAY_OF_MONTH, -o.remove("daysAgo").getAsInt());
                o.addProperty("dayUnix", c.getTimeInMillis());
            }
        }
    }

    static long today() {
        return dayOf(System.currentTimeMillis());
    }

    /** The start of the day holding the moment, on this machine's clock. */
    static long dayOf(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The Monday that begins the week of the day. */
    static long weekStart(long day) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day);
        int fromMonday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DAY_OF_MONTH, -fromMonday);
        return dayOf(c.getTimeInMillis());
    }

    static long monthStart(long day) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return dayOf(c.getTimeInMillis());
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    static String weekDay(long day) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day);
        return WEEK_DAYS[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** The user's total of one study log field over the days from..to. */
    static int sum(Store store, String userId, long from, long to, String field) {
        int total = 0;
        for (JsonElement e : store.where("studyLogs", "userId", userId)) {
            JsonObject log = e.getAsJsonObject();
            long day = log.get("dayUnix").getAsLong();
            if (day >= from && day <= to) {
                total += log.get(field).getAsInt();
            }
        }
        return total;
    }

    /** The days in a row, back from today (or from yesterday when today has none yet), with the field above 0. */
    static int streak(Store store, String userId, String field) {
        long day = today();
        if (sum(store, userId, day, day, field) == 0) {
            day = dayOf(day - DAY / 2);
        }
        int days = 0;
        while (sum(store, userId, day, day, field) > 0) {
            days++;
            day = dayOf(day - DAY / 2);
        }
        return days;
    }

    /**
     * The courses the user has begun (seeded progress, or a lesson played), those finished (every
     * lesson learned, or played to the end) or the others.
     */
    private static JsonArray courses(Store store, String userId, boolean finished) {
        Map<String, Set<String>> learned = new LinkedHashMap<>();
        Map<String, Integer> seeded = new LinkedHashMap<>();
        for (JsonElement e : store.where("studyCourses", "userId", userId)) {
            JsonObject progress = e.getAsJsonObject();
            seeded.put(progress.get("courseId").getAsString(), progress.get("learnedLessons").getAsInt());
            learned.computeIfAbsent(progress.get("courseId").getAsString(), k -> new HashSet<>());
        }
        for (JsonElement e : store.where("playLogs", "userId", userId)) {
            JsonObject log = e.getAsJsonObject();
            Set<String> lessons = learned.computeIfAbsent(log.get("courseId").getAsString(), k -> new HashSet<>());
            if (log.has("completeFlag") && log.get("completeFlag").getAsInt() == 1) {
                lessons.add(text(log, "courseLessonId"));
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Set<String>> entry : learned.entrySet()) {
            JsonObject course = store.find("courses", "courseId", entry.getKey());
            if (course == null) {
                continue;
            }
            int done = Math.max(seeded.getOrDefault(entry.getKey(), 0), entry.getValue().size());
            if ((done >= course.get("lessonCount").getAsInt()) == finished) {
                out.add(course);
            }
        }
        return out;
    }

    /** The user's plan of one day, or null. */
    static JsonObject plan(Store store, String userId, long day) {
        for (JsonElement e : store.where("userTasks", "userId", userId)) {
            if (e.getAsJsonObject().get("dayUnix").getAsLong() == day) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's note of one day, or null. */
    static JsonObject note(Store store, String userId, long day) {
        for (JsonElement e : store.where("taskNotes", "userId", userId)) {
            if (e.getAsJsonObject().get("dayUnix").getAsLong() == day) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static void plan(Store store, String userId, long day, int words, int minutes, JsonObject sent) {
        JsonObject plan = plan(store, userId, day);
        if (plan == null) {
            plan = new JsonObject();
            plan.addProperty("id", store.nextId());
            plan.addProperty("userId", userId);
            plan.addProperty("dayUnix", day);
            store.list("userTasks").add(plan);
        }
        plan.addProperty("globalWordCount", words);
        plan.addProperty("globalCourseMin", minutes);
        plan.addProperty("remark", text(sent, "remark"));
        plan.addProperty("planStartRemind", text(sent, "planStartRemind"));
        plan.addProperty("planEndRemind", text(sent, "planEndRemind"));
    }

    /** A plan as the beans read it (UserTaskBean). */
    static JsonObject planDto(JsonObject plan) {
        JsonObject dto = plan.deepCopy();
        long day = plan.get("dayUnix").getAsLong();
        dto.addProperty("userId", plan.get("userId").getAsInt());
        dto.addProperty("remindDateUnix", day);
        dto.addProperty("remindDate", date(day));
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day);
        dto.addProperty("weekDay", c.get(Calendar.DAY_OF_WEEK) - 1);
        dto.addProperty("deleteFlag", 0);
        return dto;
    }

    /** A note as the beans read it (UserTaskNoteDto). */
    static JsonObject noteDto(JsonObject note) {
        JsonObject dto = note.deepCopy();
        dto.addProperty("userId", note.get("userId").getAsInt());
        if (!dto.has("createDateUnix")) {
            dto.addProperty("createDateUnix", note.get("dayUnix").getAsLong() + 20 * 60 * 60 * 1000L);
        }
        dto.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(dto.get("createDateUnix").getAsLong())));
        return dto;
    }

    /**
     * One student's day: the plan, the study done, the note and its reply. Status 0: no plan, 1: a
     * plan without a note, 2: a note uploaded.
     */
    static JsonObject dayEntry(Store store, String userId, long day, JsonObject note) {
        JsonObject person = Classes.person(store, userId);
        JsonObject plan = plan(store, userId, day);
        int course = sum(store, userId, day, day, "courseMinutes");
        int words = sum(store, userId, day, day, "words");
        JsonObject entry = new JsonObject();
        entry.addProperty("userId", Integer.parseInt(userId));
        entry.addProperty("userName", person == null ? "" : name(person));
        entry.addProperty("phone", text(person, "phone"));
        entry.addProperty("imageUrl", text(person, "url"));
        entry.addProperty("retDate", date(day) + " " + weekDay(day));
        entry.addProperty("reportDate", date(day));
        entry.addProperty("actualCourse", course);
        entry.addProperty("actualWord", words);
        entry.addProperty("status", note != null ? 2 : plan != null ? 1 : 0);
        entry.addProperty("replyFlag", note == null ? 0 : note.get("replyFlag").getAsInt());
        int percent = 0;
        if (plan != null) {
            entry.add("userTask", planDto(plan));
            percent = percent(course, plan.get("globalCourseMin").getAsInt(), words, plan.get("globalWordCount").getAsInt());
        }
        entry.addProperty("completePercent", percent);
        if (note != null) {
            entry.add("userTaskNoteDto", noteDto(note));
        }
        return entry;
    }

    /** How much of a plan is done: the mean of its parts, each at most 100. */
    static int percent(int course, int courseGoal, int words, int wordGoal) {
        int parts = 0;
        int total = 0;
        if (courseGoal > 0) {
            parts++;
            total += Math.min(100, course * 100 / courseGoal);
        }
        if (wordGoal > 0) {
            parts++;
            total += Math.min(100, words * 100 / wordGoal);
        }
        return parts == 0 ? 0 : total / parts;
    }

    static String name(JsonObject person) {
        String real = text(person, "realName");
        return real.isEmpty() ? text(person, "name") : real;
    }

    static String text(JsonObject item, String key) {
        return item == null || !item.has(key) || item.get(key).isJsonNull() ? "" : item.get(key).getAsString();
    }

    /** A count the app sends as typed text: -1 when it is not a whole number. */
    private static int count(JsonObject task, String key) {
        String value = text(task, key).trim();
        if (value.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
