/*
 * Part of the server stand-in (see StudyServer): the word clock – the word bank studied page by
 * page, the daily plan, the words learned (wordLogs, one per user and word, with the time it was
 * learned), the milestone pop-ups (wordConfigs), the sign-in days (the days words were learned),
 * the Chinese and English word tests built from the learned words, and the favourite lists.
 * Seeded logs carry "daysAgo", turned into dateUnix when the server starts.
 */
package com.braviro.study.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Words {
    /** The daily plan of a user who has set none. */
    private static final int DEFAULT_PLAN = 20;

    private Words() {
    }

    static void register(StudyServer s) {
        Questions.settle(s.store, "wordLogs");
        // With a user: a study session of the words not yet learned, fixed on its first page so
        // that the words saved meanwhile do not shift the later pages; filterFlag 1 takes every
        // word left, otherwise what is left of today's plan (a whole plan once it is done).
        // Without one: the whole bank as flash cards.
        s.on("word/list", r -> {
            JsonObject user = r.store.user(r.str("userId"));
            JsonArray words = new JsonArray();
            JsonObject data = new JsonObject();
            if (user == null) {
                for (JsonElement e : r.store.list("words")) {
                    words.add(word(r.store, null, e.getAsJsonObject(), 4));
                }
                data.addProperty("count", words.size());
            } else {
                String userId = user.get("userId").getAsString();
                if (r.num("pageNo", 1) <= 1 || !user.has("wordSession")) {
                    Map<Integer, Long> learned = learned(r.store, userId);
                    JsonArray left = new JsonArray();
                    for (JsonElement e : r.store.list("words")) {
                        if (!learned.containsKey(e.getAsJsonObject().get("id").getAsInt())) {
                            left.add(e.getAsJsonObject().get("id"));
                        }
                    }
                    int count = left.size();
                    if (r.num("filterFlag", 0) != 1) {
                        int plan = plan(user);
                        int planLeft = plan - today(learned);
                        count = Math.min(planLeft > 0 ? planLeft : plan, left.size());
                    }
                    JsonArray session = new JsonArray();
                    for (int i = 0; i < count; i++) {
                        session.add(left.get(i));
                    }
                    user.add("wordSession", session);
                }
                for (JsonElement id : user.getAsJsonArray("wordSession")) {
                    words.add(word(r.store, userId, r.store.find("words", "id", id.getAsString()), 4));
                }
                data.addProperty("count", words.size());
            }
            words = r.page(words);
            if (words.size() > 0) {
                data.add("wordList", words);
            }
            milestone(r.store, user, data);
            return data;
        });
        // The learned words, in the order learned, within [startDate, endDate) when given.
        s.on("word/list/reply", r -> {
            String userId = r.user().get("userId").getAsString();
            long from = millis(r, "startDate", 0);
            long to = millis(r, "endDate", Long.MAX_VALUE);
            List<JsonObject> logs = new ArrayList<>();
            for (JsonElement e : r.store.where("wordLogs", "userId", userId)) {
                long at = e.getAsJsonObject().get("dateUnix").getAsLong();
                if (at >= from && at < to) {
                    logs.add(e.getAsJsonObject());
                }
            }
            logs.sort((a, b) -> Long.compare(a.get("dateUnix").getAsLong(), b.get("dateUnix").getAsLong()));
            JsonArray words = new JsonArray();
            for (JsonObject log : logs) {
                JsonObject word = r.store.find("words", "id", log.get("wordId").getAsString());
                if (word != null) {
                    words.add(word(r.store, userId, word, 4));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", words.size());
            data.add("wordList", r.page(words));
            data.addProperty("configId", "");
            data.addProperty("showFlag", 0);
            return data;
        });
        s.on("common/word/config", r -> {
            JsonObject config = r.store.find("wordConfigs", "id", r.need("id"));
            if (config == null) {
                throw new StudyServer.Refused("配置不存在");
            }
            return config;
        });
        s.on("common/excis", r -> Store.wrap(r.store.list("excis")));
        s.on("word/wordTotal", r -> {
            JsonObject user = r.store.user(r.str("userId"));
            Map<Integer, Long> learned = user == null ? new TreeMap<>() : learned(r.store, user.get("userId").getAsString());
            int total = r.store.list("words").size();
            JsonObject data = new JsonObject();
            data.addProperty("totalCount", total);
            data.addProperty("alreadyCount", learned.size());
            data.addProperty("remainCount", total - learned.size());
            data.addProperty("todayCount", today(learned));
            data.addProperty("signCount", days(learned).size());
            data.addProperty("planWordCount", user == null ? DEFAULT_PLAN : plan(user));
            if (user != null && user.has("wordPlanId")) {
                data.add("planId", user.get("wordPlanId"));
            }
            return data;
        });
        s.on("word/plan/change", r -> {
            JsonObject user = r.user();
            int count = r.num("planCount", 0);
            if (count < 10 || count > 200) {
                throw new StudyServer.Refused("计划单词数应在10到200之间");
            }
            if (!user.has("wordPlanId")) {
                user.addProperty("wordPlanId", r.store.nextId());
            }
            user.addProperty("wordPlanCount", count);
            return Questions.msg("已将每日计划改为" + count + "个单词");
        });
        s.on("word/refresh/word", r -> {
            JsonObject user = r.user();
            String userId = user.get("userId").getAsString();
            JsonArray logs = r.store.list("wordLogs");
            for (JsonElement e : r.store.where("wordLogs", "userId", userId)) {
                logs.remove(e);
            }
            user.remove("wordSession");
            return Questions.msg("单词已重置，可以重新学习了");
        });
        // The word tests answered (Chinese and English) and how many were right.
        s.on("word/exer/result", r -> {
            String userId = r.user().get("userId").getAsString();
            int total = 0;
            int right = 0;
            for (JsonElement e : r.store.where("practiceRecords", "userId", userId)) {
                JsonObject record = e.getAsJsonObject();
                int type = record.get("type").getAsInt();
                if (type == 1 || type == 2) {
                    total++;
                    right += record.get("trueFlag").getAsInt();
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalCount", total);
            data.addProperty("trueCount", right);
            return data;
        });
        s.on("word/refresh/result", r -> {
            String userId = r.user().get("userId").getAsString();
            JsonArray records = r.store.list("practiceRecords");
            for (JsonElement e : r.store.where("practiceRecords", "userId", userId)) {
                int type = e.getAsJsonObject().get("type").getAsInt();
                if (type == 1 || type == 2) {
                    records.remove(e);
                }
            }
            return null;
        });
        // A day words were learned is a signed-in day.
        s.on("word/punch/cal", r -> {
            JsonObject user = r.store.user(r.str("userId"));
            List<LocalDate> days = user == null ? new ArrayList<>() : days(learned(r.store, user.get("userId").getAsString()));
            LocalDate day = LocalDate.now();
            if (!days.contains(day)) {
                day = day.minusDays(1);
            }
            int streak = 0;
            while (days.contains(day)) {
                streak++;
                day = day.minusDays(1);
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalCount", days.size());
            data.addProperty("continueCount", streak);
            return data;
        });
        s.on("word/punch/log", r -> {
            JsonObject user = r.store.user(r.str("userId"));
            int year = r.num("year", LocalDate.now().getYear());
            int month = r.num("month", LocalDate.now().getMonthValue());
            Map<String, Integer> counts = new TreeMap<>();
            if (user != null) {
                for (long at : learned(r.store, user.get("userId").getAsString()).values()) {
                    LocalDate day = LocalDate.parse(Points.day(at));
                    if (day.getYear() == year && day.getMonthValue() == month) {
                        counts.merge(day.toString(), 1, Integer::sum);
                    }
                }
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("punchDate", e.getKey());
                item.addProperty("wordCount", e.getValue());
                list.add(item);
            }
            return Store.wrap(list);
        });
        // A word test over the learned words: logFlag 0 today's, 1 all of them (type 1 Chinese
        // meanings to choose, 2 English words), continuing after the word relativeId names.
        s.on("word/practice/list", r -> {
            String userId = r.user().get("userId").getAsString();
            int type = r.num("type", 1);
            Map<Integer, Long> learned = learned(r.store, userId);
            long today = Study.today();
            JsonArray items = new JsonArray();
            for (JsonElement e : r.store.list("words")) {
                JsonObject word = e.getAsJsonObject();
                Long at = learned.get(word.get("id").getAsInt());
                if (at != null && (r.num("logFlag", 0) == 1 || at >= today)) {
                    items.add(Questions.wordPractice(r.store, userId, type, word));
                }
            }
            return Questions.practices(r, items);
        });
        // Favourites of one type, newest first: 4 words, 1 and 2 word tests, 3 questions.
        s.on("word/favorites/list", r -> {
            String userId = r.user().get("userId").getAsString();
            String type = r.need("type");
            List<JsonObject> favourites = new ArrayList<>();
            for (JsonElement e : r.store.where("favorites", "userId", userId)) {
                if (e.getAsJsonObject().get("type").getAsString().equals(type)) {
                    favourites.add(e.getAsJsonObject());
                }
            }
            favourites.sort((a, b) -> Long.compare(b.get("dateUnix").getAsLong(), a.get("dateUnix").getAsLong()));
            JsonArray list = new JsonArray();
            for (JsonObject f : favourites) {
                String id = f.get("relativeId").getAsString();
                JsonObject item;
                if (type.equals("3")) {
                    JsonObject question = r.store.find("questions", "id", id);
                    if (question == null) {
                        continue;
                    }
                    item = Questions.questionWord(r.store, userId, question);
                    JsonObject bank = r.store.find("questionBanks", "id", question.get("questionId").getAsString());
                    item.add("questionId", question.get("questionId"));
                    item.addProperty("questionName", bank == null ? "" : bank.get("name").getAsString());
                } else {
                    JsonObject word = r.store.find("words", "id", id);
                    if (word == null) {
                        continue;
                    }
                    item = word(r.store, userId, word, Integer.parseInt(type));
                }
                item.addProperty("favoritesType", Integer.parseInt(type));
                item.add("createDateUnix", f.get("dateUnix"));
                list.add(item);
            }
            return Store.wrap(Points.page(r, list));
        });
    }

    /** A word as the lists show it, with the user's favourite flag of the given type. */
    static JsonObject word(Store store, String userId, JsonObject word, int favouriteType) {
        JsonObject out = word.deepCopy();
        out.add("wordTextUrl", new JsonArray());
        out.addProperty("favoritesFlag", Questions.favourite(store, userId, favouriteType, word.get("id").getAsInt()) ? 1 : 0);
        return out;
    }

    /** The user's learned words: word id → when it was learned. */
    static Map<Integer, Long> learned(Store store, String userId) {
        Map<Integer, Long> learned = new TreeMap<>();
        for (JsonElement e : store.where("wordLogs", "userId", userId)) {
            JsonObject log = e.getAsJsonObject();
            learned.put(log.get("wordId").getAsInt(), log.get("dateUnix").getAsLong());
        }
        return learned;
    }

    /** Marks words learned now; the first word of a day counts for the day's word task. */
    static void learn(Store store, JsonObject user, List<Integer> wordIds) {
        String userId = user.get("userId").getAsString();
        Map<Integer, Long> learned = learned(store, userId);
        boolean firstToday = today(learned) == 0;
        int added = 0;
        for (int id : wordIds) {
            if (learned.containsKey(id) || store.find("words", "id", String.valueOf(id)) == null) {
                continue;
            }
            JsonObject log = new JsonObject();
            log.addProperty("userId", userId);
            log.addProperty("wordId", id);
            log.addProperty("dateUnix", System.currentTimeMillis());
            store.list("wordLogs").add(log);
            learned.put(id, System.currentTimeMillis());
            added++;
        }
        if (added > 0) {
            Questions.studyLog(store, userId, "words", added);
            if (firstToday) {
                Points.add(store, user, 5, 1, "单词打卡", 1);
            }
        }
    }

    private static int plan(JsonObject user) {
        return user.has("wordPlanCount") ? user.get("wordPlanCount").getAsInt() : DEFAULT_PLAN;
    }

    private static int today(Map<Integer, Long> learned) {
        long today = Study.today();
        int count = 0;
        for (long at : learned.values()) {
            if (at >= today) {
                count++;
            }
        }
        return count;
    }

    private static List<LocalDate> days(Map<Integer, Long> learned) {
        List<LocalDate> days = new ArrayList<>();
        for (long at : learned.values()) {
            LocalDate day = LocalDate.parse(Points.day(at));
            if (!days.contains(day)) {
                days.add(day);
            }
        }
        return days;
    }

    /** The highest milestone of learned words reached and not yet shown: showFlag 1 with its configId. */
    private static void milestone(Store store, JsonObject user, JsonObject data) {
        data.addProperty("configId", "");
        data.addProperty("showFlag", 0);
        if (user == null) {
            return;
        }
        int already = learned(store, user.get("userId").getAsString()).size();
        if (!user.has("wordConfigsShown")) {
            user.add("wordConfigsShown", new JsonArray());
        }
        JsonArray shown = user.getAsJsonArray("wordConfigsShown");
        JsonObject reached = null;
        for (JsonElement e : store.list("wordConfigs")) {
            JsonObject config = e.getAsJsonObject();
            if (config.get("count").getAsInt() <= already && !shown.contains(config.get("id"))
                    && (reached == null || config.get("count").getAsInt() > reached.get("count").getAsInt())) {
                reached = config;
            }
        }
        if (reached != null) {
            for (JsonElement e : store.list("wordConfigs")) {
                if (e.getAsJsonObject().get("count").getAsInt() <= already && !shown.contains(e.getAsJsonObject().get("id"))) {
                    shown.add(e.getAsJsonObject().get("id"));
                }
            }
            data.addProperty("configId", reached.get("id").getAsString());
            data.addProperty("showFlag", 1);
        }
    }

    private static long millis(Req r, String key, long otherwise) {
        try {
            return r.has(key) ? (long) Double.parseDouble(r.str(key)) : otherwise;
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
