/*
 * Part of the server stand-in (see StudyServer): the question bank – question banks by subject
 * (questionBanks: a subject's chapters, each with its single-choice questions), the practice lists
 * with their answers, the answer records kept by order number (practiceRecords), the reports and
 * wrong-answer summaries computed from them, and favourites of every type. Practice types: 1
 * Chinese word test, 2 English word test, 3 bank questions, 4 words studied, 5 courses (favourites
 * only). Whether an answer is right is decided here from the answer key, not taken from the app.
 */
package com.braviro.study.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

final class Questions {
    private static final String ORDER_NUMS = "ABCD";

    private Questions() {
    }

    static void register(StudyServer s) {
        settle(s.store, "practiceRecords");
        settle(s.store, "favorites");
        // The subjects that have question banks.
        s.on("question/topic/list", r -> {
            JsonArray topics = new JsonArray();
            for (JsonElement e : r.store.list("subjects")) {
                JsonObject subject = e.getAsJsonObject();
                if (r.store.where("questionBanks", "subjectId", subject.get("id").getAsString()).size() > 0) {
                    JsonObject topic = subject.deepCopy();
                    topic.addProperty("url", "");
                    topics.add(topic);
                }
            }
            return Store.wrap(topics);
        });
        // A subject's banks, split by whether the user has answered all their questions.
        s.on("question/question/list", r -> {
            JsonObject user = r.store.user(r.str("userId"));
            JsonArray done = new JsonArray();
            JsonArray open = new JsonArray();
            for (JsonElement e : r.store.where("questionBanks", "subjectId", r.need("topicId"))) {
                JsonObject bank = e.getAsJsonObject().deepCopy();
                JsonArray questions = r.store.where("questions", "questionId", bank.get("id").getAsString());
                int studied = 0;
                for (JsonElement q : questions) {
                    if (user != null && last(r.store, user.get("userId").getAsString(), 3, q.getAsJsonObject().get("id").getAsInt()) != null) {
                        studied++;
                    }
                }
                bank.addProperty("studyCount", studied);
                bank.addProperty("totalCount", questions.size());
                (questions.size() > 0 && studied == questions.size() ? done : open).add(bank);
            }
            JsonObject data = new JsonObject();
            data.add("unCompleteList", open);
            data.add("completeList", done);
            return data;
        });
        // Practise a bank again: its answers are forgotten.
        s.on("practice/refresh/result", r -> {
            String userId = r.user().get("userId").getAsString();
            JsonArray questions = r.store.where("questions", "questionId", r.need("questionId"));
            JsonArray records = r.store.list("practiceRecords");
            for (JsonElement e : r.store.where("practiceRecords", "userId", userId)) {
                JsonObject record = e.getAsJsonObject();
                for (JsonElement q : questions) {
                    if (record.get("type").getAsInt() == 3 && record.get("relativeId").equals(q.getAsJsonObject().get("id"))) {
                        records.remove(record);
                    }
                }
            }
            return null;
        });
        // Questions still to answer: type 3 a bank's (all banks without questionId) not yet
        // answered, types 1 and 2 the word bank as a word test; after the item relativeId names.
        s.on("practice/list", r -> {
            JsonObject user = r.store.user(r.str("userId"));
            String userId = user == null ? null : user.get("userId").getAsString();
            int type = r.num("type", 3);
            JsonArray items = new JsonArray();
            if (type == 3) {
                for (JsonElement e : questions(r)) {
                    JsonObject question = e.getAsJsonObject();
                    if (userId == null || last(r.store, userId, 3, question.get("id").getAsInt()) == null) {
                        items.add(questionPractice(r.store, userId, question));
                    }
                }
            } else {
                for (JsonElement e : r.store.list("words")) {
                    items.add(wordPractice(r.store, userId, type, e.getAsJsonObject()));
                }
            }
            return practices(r, items);
        });
        // Questions answered, each with the answer last chosen.
        s.on("practice/complete/list", r -> {
            String userId = r.user().get("userId").getAsString();
            int type = r.num("type", 3);
            JsonArray items = new JsonArray();
            if (type == 3) {
                for (JsonElement e : questions(r)) {
                    if (last(r.store, userId, 3, e.getAsJsonObject().get("id").getAsInt()) != null) {
                        items.add(questionPractice(r.store, userId, e.getAsJsonObject()));
                    }
                }
            } else {
                for (JsonElement e : r.store.list("words")) {
                    if (last(r.store, userId, type, e.getAsJsonObject().get("id").getAsInt()) != null) {
                        items.add(wordPractice(r.store, userId, type, e.getAsJsonObject()));
                    }
                }
            }
            return practices(r, items);
        });
        // Saves a batch of answers under the order number (a new one when none is sent); type 4
        // records mark words learned.
        s.on("practice/record/save", r -> {
            JsonObject user = r.user();
            String userId = user.get("userId").getAsString();
            int type = r.num("type", 0);
            if (type < 1 || type > 4) {
                throw new StudyServer.Refused("未知的练习类型");
            }
            String orderNo = r.has("orderNo") ? r.str("orderNo") : "PR" + r.store.nextId();
            List<JsonObject> records = new ArrayList<>();
            JsonElement list = r.body.get("recordList");
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    if (e.isJsonObject() && e.getAsJsonObject().has("relativeId")) {
                        records.add(e.getAsJsonObject());
                    }
                }
            }
            if (type == 4) {
                List<Integer> ids = new ArrayList<>();
                for (JsonObject record : records) {
                    ids.add(record.get("relativeId").getAsInt());
                }
                Words.learn(r.store, user, ids);
                return Account.inner(new JsonPrimitive(orderNo));
            }
            JsonArray saved = r.store.list("practiceRecords");
            int answered = 0;
            for (JsonObject sent : records) {
                int relativeId = sent.get("relativeId").getAsInt();
                int chosen = sent.has("chooseAnswer") ? sent.get("chooseAnswer").getAsInt() : 0;
                int key = answerKey(r.store, type, relativeId);
                if (key == 0) {
                    continue;
                }
                JsonObject record = null;
                for (JsonElement e : r.store.where("practiceRecords", "orderNo", orderNo)) {
                    if (e.getAsJsonObject().get("relativeId").getAsInt() == relativeId) {
                        record = e.getAsJsonObject();
                    }
                }
                if (record == null) {
                    record = new JsonObject();
                    record.addProperty("orderNo", orderNo);
                    record.addProperty("userId", userId);
                    record.addProperty("type", type);
                    record.addProperty("relativeId", relativeId);
                    saved.add(record);
                    answered++;
                }
                record.addProperty("chooseAnswer", chosen);
                record.addProperty("resultId", key);
                record.addProperty("trueFlag", chosen == key ? 1 : 0);
                record.addProperty("dateUnix", System.currentTimeMillis());
            }
            studyLog(r.store, userId, "questions", answered);
            return Account.inner(new JsonPrimitive(orderNo));
        });
        // The report of one order: each answer and the share answered right, in percent.
        s.on("practice/record/result", r -> {
            String userId = r.user().get("userId").getAsString();
            JsonArray list = new JsonArray();
            int right = 0;
            for (JsonElement e : r.store.where("practiceRecords", "orderNo", r.need("orderNo"))) {
                JsonObject record = e.getAsJsonObject();
                if (!record.get("userId").getAsString().equals(userId)) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.add("relativeId", record.get("relativeId"));
                item.add("trueFlag", record.get("trueFlag"));
                item.add("chooseAnswer", record.get("chooseAnswer"));
                item.addProperty("sort", list.size() + 1);
                list.add(item);
                right += record.get("trueFlag").getAsInt();
            }
            JsonObject data = new JsonObject();
            data.addProperty("rate", list.size() == 0 ? 0 : Math.round(right * 100f / list.size()));
            data.addProperty("totalCount", list.size());
            data.addProperty("trueCount", right);
            data.add("recordDtoList", list);
            return data;
        });
        // One question (or word test item) with the answer last chosen.
        s.on("practice/record/info", r -> {
            String userId = r.user().get("userId").getAsString();
            int type = r.num("type", 3);
            String id = r.need("relativeId");
            JsonObject item = type == 3 ? r.store.find("questions", "id", id) : r.store.find("words", "id", id);
            if (item == null) {
                throw new StudyServer.Refused("题目不存在");
            }
            return type == 3 ? questionPractice(r.store, userId, item) : wordPractice(r.store, userId, type, item);
        });
        // The items whose last answer of this type was wrong, newest first.
        s.on("practice/record/error/result", r -> {
            String userId = r.user().get("userId").getAsString();
            int type = r.num("type", 3);
            List<JsonObject> wrong = new ArrayList<>();
            List<Integer> seen = new ArrayList<>();
            for (JsonElement e : r.store.where("practiceRecords", "userId", userId)) {
                JsonObject record = e.getAsJsonObject();
                int relativeId = record.get("relativeId").getAsInt();
                if (record.get("type").getAsInt() != type || seen.contains(relativeId)) {
                    continue;
                }
                seen.add(relativeId);
                JsonObject lastRecord = last(r.store, userId, type, relativeId);
                if (lastRecord.get("trueFlag").getAsInt() == 0) {
                    wrong.add(lastRecord);
                }
            }
            wrong.sort((a, b) -> Long.compare(b.get("dateUnix").getAsLong(), a.get("dateUnix").getAsLong()));
            JsonArray list = new JsonArray();
            for (JsonObject record : wrong) {
                JsonObject item = new JsonObject();
                item.add("relativeId", record.get("relativeId"));
                item.add("trueFlag", record.get("trueFlag"));
                item.add("chooseAnswer", record.get("chooseAnswer"));
                item.addProperty("practiceType", type);
                item.add("createDateUnix", record.get("dateUnix"));
                item.addProperty("createDate", Points.day(record.get("dateUnix").getAsLong()));
                if (type == 3) {
                    JsonObject question = r.store.find("questions", "id", record.get("relativeId").getAsString());
                    JsonObject bank = r.store.find("questionBanks", "id", question.get("questionId").getAsString());
                    item.add("wordEn", question.get("wordEn"));
                    item.add("wordText", question.get("wordText"));
                    item.addProperty("questionName", bank == null ? "" : bank.get("name").getAsString());
                } else {
                    JsonObject word = r.store.find("words", "id", record.get("relativeId").getAsString());
                    item.add("wordEn", word.get("wordEn"));
                    item.add("wordCh", word.get("wordCh"));
                    item.add("wordText", word.get("wordText"));
                }
                list.add(item);
            }
            return Store.wrap(Points.page(r, list));
        });
        // Toggles each item's favourite; type 5 are courses, kept where the course lists read them.
        s.on("user/favorites/change", r -> {
            JsonObject user = r.user();
            String userId = user.get("userId").getAsString();
            int type = r.num("type", 0);
            JsonElement ids = r.body.get("relativeIds");
            if (type < 1 || type > 5 || ids == null || !ids.isJsonArray()) {
                throw new StudyServer.Refused("缺少参数 relativeIds");
            }
            for (JsonElement id : ids.getAsJsonArray()) {
                int relativeId = id.getAsInt();
                if (type == 5) {
                    if (!user.has("favouriteCourses")) {
                        user.add("favouriteCourses", new JsonArray());
                    }
                    JsonArray courses = user.getAsJsonArray("favouriteCourses");
                    JsonPrimitive courseId = new JsonPrimitive(relativeId);
                    if (!courses.remove(courseId)) {
                        courses.add(courseId);
                    }
                    continue;
                }
                JsonObject found = null;
                for (JsonElement e : r.store.where("favorites", "userId", userId)) {
                    JsonObject f = e.getAsJsonObject();
                    if (f.get("type").getAsInt() == type && f.get("relativeId").getAsInt() == relativeId) {
                        found = f;
                    }
                }
                if (found != null) {
                    r.store.list("favorites").remove(found);
                } else {
                    JsonObject f = new JsonObject();
                    f.addProperty("userId", userId);
                    f.addProperty("type", type);
                    f.addProperty("relativeId", relativeId);
                    f.addProperty("dateUnix", System.currentTimeMillis());
                    r.store.list("favorites").add(f);
                }
            }
            return null;
        });
    }

    /** The questions a request names by questionId (a bank), or every bank's. */
    private static JsonArray questions(Req r) {
        return r.num("questionId", 0) == 0 ? r.store.list("questions") : r.store.where("questions", "questionId", r.str("questionId"));
    }

    /** {count, practiceDtos}: the items after the one relativeId names, pageSize (10) of them. */
    static JsonObject practices(Req r, JsonArray items) {
        int from = 0;
        int after = r.num("relativeId", 0);
        for (int i = 0; after != 0 && i < items.size(); i++) {
            if (items.get(i).getAsJsonObject().getAsJsonObject("word").get("id").getAsInt() == after) {
                from = i + 1;
            }
        }
        int size = r.num("pageSize", 10);
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + size); i++) {
            page.add(items.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", items.size());
        data.add("practiceDtos", page);
        return data;
    }

    /** A bank question as a practice item: the question as its word, its options as practices. */
    static JsonObject questionPractice(Store store, String userId, JsonObject question) {
        int id = question.get("id").getAsInt();
        JsonArray practices = new JsonArray();
        for (JsonElement e : question.getAsJsonArray("options")) {
            JsonObject option = e.getAsJsonObject().deepCopy();
            option.addProperty("relativeId", id);
            practices.add(option);
        }
        return practice(store, userId, 3, questionWord(store, userId, question), practices);
    }

    /** A bank question in the form of a word: stem wordEn, analysis wordText. */
    static JsonObject questionWord(Store store, String userId, JsonObject question) {
        JsonObject word = new JsonObject();
        word.add("id", question.get("id"));
        word.add("wordEn", question.get("wordEn"));
        word.addProperty("wordCh", "");
        word.addProperty("wordDesc", "");
        word.add("wordText", question.get("wordText"));
        word.add("wordTextUrl", question.get("wordTextUrl"));
        word.add("url", question.get("url"));
        word.add("areas", new JsonArray());
        word.addProperty("favoritesFlag", favourite(store, userId, 3, question.get("id").getAsInt()) ? 1 : 0);
        return word;
    }

    /**
     * A word test item: the word and four choices, the word itself and the three words after it
     * in the bank; type 1 offers Chinese meanings, type 2 English words. A choice's id is the id
     * of the word it shows, so the right choice's id is the word's.
     */
    static JsonObject wordPractice(Store store, String userId, int type, JsonObject word) {
        JsonArray words = store.list("words");
        int at = 0;
        for (int i = 0; i < words.size(); i++) {
            if (words.get(i).getAsJsonObject().get("id").equals(word.get("id"))) {
                at = i;
            }
        }
        List<JsonObject> choices = new ArrayList<>();
        for (int i = 1; i < Math.min(4, words.size()); i++) {
            choices.add(words.get((at + i) % words.size()).getAsJsonObject());
        }
        choices.add(word.get("id").getAsInt() % (choices.size() + 1), word);
        JsonArray practices = new JsonArray();
        for (int i = 0; i < choices.size(); i++) {
            JsonObject choice = choices.get(i);
            JsonObject option = new JsonObject();
            option.add("id", choice.get("id"));
            option.add("relativeId", word.get("id"));
            option.addProperty("orderNum", String.valueOf(ORDER_NUMS.charAt(i)));
            option.add("text", choice.get(type == 1 ? "wordCh" : "wordEn"));
            option.addProperty("trueFlag", choice.get("id").equals(word.get("id")) ? 1 : 0);
            practices.add(option);
        }
        return practice(store, userId, type, Words.word(store, userId, word, type), practices);
    }

    private static JsonObject practice(Store store, String userId, int type, JsonObject word, JsonArray practices) {
        JsonObject item = new JsonObject();
        item.add("word", word);
        item.add("practices", practices);
        JsonObject record = userId == null ? null : last(store, userId, type, word.get("id").getAsInt());
        item.addProperty("chooseAnswerId", record == null ? 0 : record.get("chooseAnswer").getAsInt());
        return item;
    }

    /** The id of the right choice of a question (type 3) or word test item (its word's id); 0 if none. */
    private static int answerKey(Store store, int type, int relativeId) {
        if (type != 3) {
            return store.find("words", "id", String.valueOf(relativeId)) == null ? 0 : relativeId;
        }
        JsonObject question = store.find("questions", "id", String.valueOf(relativeId));
        if (question != null) {
            for (JsonElement e : question.getAsJsonArray("options")) {
                if (e.getAsJsonObject().get("trueFlag").getAsInt() == 1) {
                    return e.getAsJsonObject().get("id").getAsInt();
                }
            }
        }
        return 0;
    }

    /** The user's latest answer record of this type for the item, or null. */
    static JsonObject last(Store store, String userId, int type, int relativeId) {
        JsonObject last = null;
        for (JsonElement e : store.where("practiceRecords", "userId", userId)) {
            JsonObject record = e.getAsJsonObject();
            if (record.get("type").getAsInt() == type && record.get("relativeId").getAsInt() == relativeId
                    && (last == null || record.get("dateUnix").getAsLong() >= last.get("dateUnix").getAsLong())) {
                last = record;
            }
        }
        return last;
    }

    static boolean favourite(Store store, String userId, int type, int relativeId) {
        if (userId == null) {
            return false;
        }
        for (JsonElement e : store.where("favorites", "userId", userId)) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("type").getAsInt() == type && f.get("relativeId").getAsInt() == relativeId) {
                return true;
            }
        }
        return false;
    }

    /** Adds to a field of the user's study log of today, which the study reports read. */
    static void studyLog(Store store, String userId, String field, int count) {
        if (count <= 0) {
            return;
        }
        long today = Study.today();
        JsonObject log = null;
        for (JsonElement e : store.where("studyLogs", "userId", userId)) {
            if (e.getAsJsonObject().has("dayUnix") && e.getAsJsonObject().get("dayUnix").getAsLong() == today) {
                log = e.getAsJsonObject();
            }
        }
        if (log == null) {
            log = new JsonObject();
            log.addProperty("userId", userId);
            log.addProperty("dayUnix", today);
            log.addProperty("courseMinutes", 0);
            log.addProperty("words", 0);
            log.addProperty("questions", 0);
            log.addProperty("lessons", 0);
            store.list("studyLogs").add(log);
        }
        log.addProperty(field, log.get(field).getAsInt() + count);
    }

    /** {msg}: the data of the app's ResultBean. */
    static JsonObject msg(String msg) {
        JsonObject data = new JsonObject();
        data.addProperty("msg", msg);
        return data;
    }

    /** Turns the seeded daysAgo of a collection's items into dateUnix, ten in the morning of that day. */
    static void settle(Store store, String name) {
        for (JsonElement e : store.list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("daysAgo")) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(Study.today());
                c.add(Calendar.DAY_OF_MONTH, -o.remove("daysAgo").getAsInt());
                c.add(Calendar.HOUR_OF_DAY, 10);
                o.addProperty("dateUnix", c.getTimeInMillis());
            }
        }
    }
}
