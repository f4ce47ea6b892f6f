/*
 * Part of the server stand-in (see StudyServer): exams – the list with each exam's state, the
 * chapters and questions, hand-in, the score and the answer-by-answer review, the student's own
 * estimate of the subjective parts, and the score list. Chapter types: 1 single choice, 2 and 3
 * reading (questions of both kinds), 4 and 5 written, 6 multiple choice. Question types: 1 single
 * choice, 2 written, 3 multiple choice. Choice questions are scored here from the answer key (a
 * multiple choice one only when every right choice and no other is taken); written answers wait
 * for marking, which nobody does here, so an exam with any stays "marking" (joinFlag 1) until
 * the student estimates it (joinFlag 3); an exam of choices alone is scored at once (joinFlag 2).
 * examStatus: 0 not begun, 1 running, 2 over.
 *
 * Hand-in (exam/save/result/log): {examId, userId, logList: [{questionId, quesType, chooseAnswerId
 * (the chosen choices' ids, comma-separated), recordContent (a written answer), urls (its images,
 * comma-separated)}]}.
 */
package com.braviro.study.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class Exams {
    private Exams() {
    }

    static void register(StudyServer s) {
        s.on("exam/examList", r -> {
            JsonObject user = r.store.user(r.str("userId"));
            JsonArray list = new JsonArray();
            for (JsonElement e : r.store.list("exams")) {
                list.add(summary(r.store, user, e.getAsJsonObject()));
            }
            return Store.wrap(Points.page(r, list));
        });
        // The chapters to answer, without the answer key.
        s.on("exam/chaps", r -> {
            JsonArray chapters = new JsonArray();
            int sort = 0;
            for (JsonElement c : exam(r).getAsJsonArray("chapters")) {
                JsonObject chapter = head(c.getAsJsonObject());
                JsonArray questions = new JsonArray();
                for (JsonElement q : c.getAsJsonObject().getAsJsonArray("questions")) {
                    JsonObject question = question(q.getAsJsonObject(), ++sort);
                    JsonArray practices = new JsonArray();
                    for (JsonElement p : question.getAsJsonArray("practices")) {
                        JsonObject option = p.getAsJsonObject();
                        option.remove("trueFlag");
                        option.addProperty("flag", false);
                        practices.add(option);
                    }
                    question.add("practices", practices);
                    questions.add(question);
                }
                chapter.add("questionList", questions);
                chapters.add(chapter);
            }
            return Store.wrap(chapters);
        });
        s.on("exam/save/result/log", r -> {
            JsonObject user = r.user();
            JsonObject exam = exam(r);
            int status = status(exam);
            if (status != 1) {
                throw new StudyServer.Refused(status == 0 ? "考试尚未开始" : "考试已结束");
            }
            if (result(r.store, user, exam) != null) {
                throw new StudyServer.Refused("你已交卷，不能重复提交");
            }
            JsonArray answers = new JsonArray();
            JsonElement sent = r.body.get("logList");
            if (sent != null && sent.isJsonArray()) {
                for (JsonElement e : sent.getAsJsonArray()) {
                    JsonObject a = e.getAsJsonObject();
                    if (!a.has("questionId") || find(exam, a.get("questionId").getAsInt()) == null) {
                        continue;
                    }
                    JsonObject answer = new JsonObject();
                    answer.add("questionId", a.get("questionId"));
                    answer.addProperty("chooseAnswerId", text(a, "chooseAnswerId"));
                    answer.addProperty("content", text(a, "recordContent"));
                    answer.addProperty("urls", text(a, "urls"));
                    answers.add(answer);
                }
            }
            JsonObject result = new JsonObject();
            result.add("examId", exam.get("id"));
            result.add("userId", user.get("userId"));
            result.addProperty("dateUnix", System.currentTimeMillis());
            result.add("answers", answers);
            r.store.list("examResults").add(result);
            Questions.studyLog(r.store, user.get("userId").getAsString(), "questions", answers.size());
            return Questions.msg("交卷成功，客观题得分" + objectiveScore(exam, result) + "分");
        });
        // The exam's result: its summary, each chapter's choice score, how many answers were right.
        s.on("exam/infoById/result", r -> {
            JsonObject user = r.user();
            JsonObject exam = exam(r);
            JsonObject result = result(r.store, user, exam);
            if (result == null) {
                throw new StudyServer.Refused("你没有参加这场考试");
            }
            JsonObject data = summary(r.store, user, exam);
            JsonArray chapters = new JsonArray();
            int right = 0;
            int count = 0;
            for (JsonElement c : exam.getAsJsonArray("chapters")) {
                JsonObject chapter = head(c.getAsJsonObject());
                chapter.addProperty("chapScore", chapterScore(c.getAsJsonObject(), result));
                chapters.add(chapter);
                for (JsonElement q : c.getAsJsonObject().getAsJsonArray("questions")) {
                    count++;
                    right += right(q.getAsJsonObject(), answer(result, q.getAsJsonObject())) ? 1 : 0;
                }
            }
            data.addProperty("questionCount", count);
            data.addProperty("rightCount", right);
            data.add("chaps", chapters);
            return data;
        });
        // Every question with its key, analysis and the student's answer (log; none without one).
        s.on("exam/result/log/detail", r -> {
            JsonObject user = r.user();
            JsonObject exam = exam(r);
            JsonObject result = result(r.store, user, exam);
            JsonArray chapters = new JsonArray();
            int sort = 0;
            for (JsonElement c : exam.getAsJsonArray("chapters")) {
                JsonObject chapter = head(c.getAsJsonObject());
                int subjective = 0;
                JsonArray questions = new JsonArray();
                for (JsonElement q : c.getAsJsonObject().getAsJsonArray("questions")) {
                    JsonObject seeded = q.getAsJsonObject();
                    JsonObject question = question(seeded, ++sort);
                    question.addProperty("questionDesc", seeded.get("questionDesc").getAsString());
                    question.addProperty("anlaUrls", seeded.get("anlaUrls").getAsString());
                    question.addProperty("trueStrings", seeded.get("quesType").getAsInt() == 2
                            ? seeded.get("answer").getAsString() : orderNums(seeded, trueIds(seeded)));
                    JsonObject answer = answer(result, seeded);
                    if (answer != null) {
                        JsonObject log = new JsonObject();
                        List<String> chosen = ids(answer.get("chooseAnswerId").getAsString());
                        log.addProperty("chooseAnswerId", String.join(",", chosen));
                        log.addProperty("chooseStrings", orderNums(seeded, chosen));
                        log.addProperty("recordContent", answer.get("content").getAsString());
                        log.addProperty("urls", answer.get("urls").getAsString());
                        log.addProperty("answerAnla", "");
                        log.addProperty("trueFlag", right(seeded, answer) ? 1 : 0);
                        question.add("log", log);
                    }
                    if (seeded.get("quesType").getAsInt() == 2) {
                        subjective += seeded.get("score").getAsInt();
                    }
                    questions.add(question);
                }
                chapter.add("questionList", questions);
                chapter.addProperty("chapScore", result == null ? 0 : chapterScore(c.getAsJsonObject(), result));
                chapter.addProperty("inputFlag", subjective > 0 ? 1 : 0);
                chapter.addProperty("showFlag", subjective > 0 ? 1 : 0);
                chapter.addProperty("maxScore", String.valueOf(subjective));
                chapters.add(chapter);
            }
            return Store.wrap(chapters);
        });
        // The student's estimate: each chapter's whole score (its choices plus the subjective part).
        s.on("exam/asses/fenshu", r -> {
            JsonObject user = r.user();
            JsonObject exam = exam(r);
            JsonObject result = result(r.store, user, exam);
            if (result == null) {
                throw new StudyServer.Refused("你没有参加这场考试");
            }
            JsonElement list = r.body.get("assesList");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
                throw new StudyServer.Refused("请填写估分");
            }
            double total = 0;
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                JsonObject chapter = null;
                for (JsonElement c : exam.getAsJsonArray("chapters")) {
                    if (c.getAsJsonObject().get("chapId").getAsInt() == item.get("chapId").getAsInt()) {
                        chapter = c.getAsJsonObject();
                    }
                }
                if (chapter == null) {
                    throw new StudyServer.Refused("没有这个大题");
                }
                double score = item.get("score").getAsDouble();
                if (score < 0 || score > chapterTotal(chapter)) {
                    throw new StudyServer.Refused(chapter.get("chapTitle").getAsString() + "的分数应在0到" + chapterTotal(chapter) + "之间");
                }
                total += score;
            }
            result.add("asses", list);
            result.addProperty("assesScore", total);
            return Questions.msg("估分成功，共" + total + "分");
        });
        // The exams the user has handed in, newest first.
        s.on("exam/cj/list", r -> {
            JsonObject user = r.user();
            List<JsonObject> results = new ArrayList<>();
            for (JsonElement e : r.store.where("examResults", "userId", user.get("userId").getAsString())) {
                results.add(e.getAsJsonObject());
            }
            results.sort((a, b) -> Long.compare(time(b), time(a)));
            JsonArray list = new JsonArray();
            for (JsonObject result : results) {
                JsonObject exam = r.store.find("exams", "id", result.get("examId").getAsString());
                if (exam == null) {
                    continue;
                }
                JsonObject item = summary(r.store, user, exam);
                item.addProperty("score", scoreText(result, exam));
                list.add(item);
            }
            return Store.wrap(Points.page(r, list));
        });
    }

    private static JsonObject exam(Req r) throws StudyServer.Refused {
        JsonObject exam = r.store.find("exams", "id", r.need("examId"));
        if (exam == null) {
            throw new StudyServer.Refused("考试不存在");
        }
        return exam;
    }

    /** An exam as the lists show it, with the user's part in it. */
    private static JsonObject summary(Store store, JsonObject user, JsonObject exam) {
        JsonObject result = result(store, user, exam);
        JsonObject out = new JsonObject();
        out.add("id", exam.get("id"));
        out.add("examId", exam.get("id"));
        for (String key : new String[]{"title", "coverUrl", "subjectId", "duration", "startTimeUnix", "endTimeUnix"}) {
            out.add(key, exam.get(key));
        }
        int total = 0;
        for (JsonElement c : exam.getAsJsonArray("chapters")) {
            total += chapterTotal(c.getAsJsonObject());
        }
        out.addProperty("totalScore", total);
        out.addProperty("examStatus", status(exam));
        int join = joinFlag(exam, result);
        out.addProperty("joinFlag", join);
        out.addProperty("stuScore", join == 2 ? objectiveScore(exam, result) : 0);
        out.addProperty("assesScore", result != null && result.has("assesScore") ? result.get("assesScore").getAsDouble() : 0);
        out.addProperty("score", scoreText(result, exam));
        return out;
    }

    private static int status(JsonObject exam) {
        long now = System.currentTimeMillis();
        if (now < exam.get("startTimeUnix").getAsLong()) {
            return 0;
        }
        return now <= exam.get("endTimeUnix").getAsLong() ? 1 : 2;
    }

    /** 0 not taken, 1 waiting for marking, 2 scored, 3 estimated by the student. */
    private static int joinFlag(JsonObject exam, JsonObject result) {
        if (result == null) {
            return 0;
        }
        if (!subjective(exam)) {
            return 2;
        }
        return result.has("asses") ? 3 : 1;
    }

    /** The score as a number (the score query parses it): marked, else estimated, else 0. */
    private static String scoreText(JsonObject result, JsonObject exam) {
        int join = joinFlag(exam, result);
        double score = join == 2 ? objectiveScore(exam, result) : join == 3 ? result.get("assesScore").getAsDouble() : 0;
        return score == Math.rint(score) ? String.valueOf((long) score) : String.valueOf(score);
    }

    private static boolean subjective(JsonObject exam) {
        for (JsonElement c : exam.getAsJsonArray("chapters")) {
            for (JsonElement q : c.getAsJsonObject().getAsJsonArray("questions")) {
                if (q.getAsJsonObject().get("quesType").getAsInt() == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonObject result(Store store, JsonObject user, JsonObject exam) {
        if (user == null) {
            return null;
        }
        for (JsonElement e : store.where("examResults", "userId", user.get("userId").getAsString())) {
            if (e.getAsJsonObject().get("examId").getAsInt() == exam.get("id").getAsInt()) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject head(JsonObject chapter) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"chapId", "chapType", "chapTitle", "chapDirections"}) {
            out.add(key, chapter.get(key));
        }
        out.addProperty("totalScore", chapterTotal(chapter));
        return out;
    }

    /** A question as the app reads it; sort numbers the questions through the exam. */
    private static JsonObject question(JsonObject seeded, int sort) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"questionId", "quesType", "content", "urls", "score"}) {
            out.add(key, seeded.get(key));
        }
        out.addProperty("sort", sort);
        JsonArray practices = new JsonArray();
        for (JsonElement p : seeded.getAsJsonArray("practices")) {
            JsonObject option = p.getAsJsonObject().deepCopy();
            option.addProperty("id", option.get("id").getAsString());
            practices.add(option);
        }
        out.add("practices", practices);
        return out;
    }

    private static JsonObject find(JsonObject exam, int questionId) {
        for (JsonElement c : exam.getAsJsonArray("chapters")) {
            for (JsonElement q : c.getAsJsonObject().getAsJsonArray("questions")) {
                if (q.getAsJsonObject().get("questionId").getAsInt() == questionId) {
                    return q.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject answer(JsonObject result, JsonObject question) {
        if (result == null) {
            return null;
        }
        for (JsonElement e : result.getAsJsonArray("answers")) {
            if (e.getAsJsonObject().get("questionId").getAsInt() == question.get("questionId").getAsInt()) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A choice question answered with exactly its right choices. */
    private static boolean right(JsonObject question, JsonObject answer) {
        if (answer == null || question.get("quesType").getAsInt() == 2) {
            return false;
        }
        List<String> chosen = ids(answer.get("chooseAnswerId").getAsString());
        List<String> key = trueIds(question);
        return chosen.size() == key.size() && chosen.containsAll(key);
    }

    private static int chapterScore(JsonObject chapter, JsonObject result) {
        int score = 0;
        for (JsonElement q : chapter.getAsJsonArray("questions")) {
            if (right(q.getAsJsonObject(), answer(result, q.getAsJsonObject()))) {
                score += q.getAsJsonObject().get("score").getAsInt();
            }
        }
        return score;
    }

    private static int chapterTotal(JsonObject chapter) {
        int total = 0;
        for (JsonElement q : chapter.getAsJsonArray("questions")) {
            total += q.getAsJsonObject().get("score").getAsInt();
        }
        return total;
    }

    private static int objectiveScore(JsonObject exam, JsonObject result) {
        int score = 0;
        for (JsonElement c : exam.getAsJsonArray("chapters")) {
            score += chapterScore(c.getAsJsonObject(), result);
        }
        return score;
    }

    private static List<String> trueIds(JsonObject question) {
        List<String> ids = new ArrayList<>();
        for (JsonElement p : question.getAsJsonArray("practices")) {
            if (p.getAsJsonObject().get("trueFlag").getAsInt() == 1) {
                ids.add(p.getAsJsonObject().get("id").getAsString());
            }
        }
        return ids;
    }

    /** The letters of the choices named, in the question's order: "A,C". */
    private static String orderNums(JsonObject question, List<String> ids) {
        List<String> letters = new ArrayList<>();
        for (JsonElement p : question.getAsJsonArray("practices")) {
            if (ids.contains(p.getAsJsonObject().get("id").getAsString())) {
                letters.add(p.getAsJsonObject().get("orderNum").getAsString());
            }
        }
        return String.join(",", letters);
    }

    private static List<String> ids(String text) {
        List<String> ids = new ArrayList<>();
        for (String id : Arrays.asList(text.split(","))) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /** A field of an answer as text: a list is joined with commas. */
    private static String text(JsonObject answer, String key) {
        JsonElement e = answer.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (e.isJsonArray()) {
            List<String> parts = new ArrayList<>();
            for (JsonElement part : e.getAsJsonArray()) {
                parts.add(part.getAsString());
            }
            return String.join(",", parts);
        }
        return e.getAsString();
    }

    private static long time(JsonObject result) {
        return result.has("dateUnix") ? result.get("dateUnix").getAsLong() : 0;
    }
}
