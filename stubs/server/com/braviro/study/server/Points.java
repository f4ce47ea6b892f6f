/*
 * Part of the server stand-in (see StudyServer): points and their log, levels, the daily sign-in,
 * the point tasks, and the points shop with its exchanges. Log point types: 1 earned, 2 spent on
 * the blind box, 3 spent in the points shop.
 */
package com.braviro.study.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class Points {
    private Points() {
    }

    static void register(StudyServer s) {
        s.on("user/signLog", r -> {
            JsonObject user = r.user();
            LocalDate today = LocalDate.now();
            Set<String> days = signDays(user);
            JsonArray month = new JsonArray();
            for (int day = 1; day <= today.lengthOfMonth(); day++) {
                JsonObject d = new JsonObject();
                d.addProperty("day", day);
                d.addProperty("pointFlag", days.contains(today.withDayOfMonth(day).toString()) ? 1 : 0);
                month.add(d);
            }
            JsonObject data = new JsonObject();
            data.addProperty("continueDays", streak(days, days.contains(today.toString()) ? today : today.minusDays(1)));
            data.addProperty("totalDays", days.size());
            data.addProperty("point", user.get("points").getAsInt());
            data.addProperty("months", today.getYear() + "年" + today.getMonthValue() + "月");
            data.addProperty("todayDay", today.getDayOfMonth());
            // The calendar's blank cells before the 1st: the weekday of the 1st, Monday 1.
            data.addProperty("todayWeek", today.withDayOfMonth(1).getDayOfWeek().getValue());
            data.add("userSignDtoList", month);
            return data;
        });
        // Once a day; the points grow with the streak: 5 on its first day up to 35 from its 7th.
        s.on("user/sign", r -> {
            JsonObject user = r.user();
            LocalDate today = LocalDate.now();
            Set<String> days = signDays(user);
            if (days.contains(today.toString())) {
                throw new StudyServer.Refused("今天已经签到过了");
            }
            if (!user.has("signDays")) {
                user.add("signDays", new JsonArray());
            }
            user.getAsJsonArray("signDays").add(today.toString());
            days.add(today.toString());
            int streak = streak(days, today);
            int add = signPoint(streak);
            add(r.store, user, add, 1, "每日签到", 0);
            JsonObject data = new JsonObject();
            data.addProperty("continueCount", streak);
            data.addProperty("addPoint", add);
            data.addProperty("nowPoint", user.get("points").getAsInt());
            data.addProperty("nextPoint", signPoint(streak + 1));
            return data;
        });
        // The task groups, each task with how often the user did it (today for daily tasks).
        s.on("point/list", r -> {
            JsonObject user = r.user();
            JsonArray groups = Common.copy(r.store.list("pointJobs"));
            for (JsonElement g : groups) {
                JsonObject group = g.getAsJsonObject();
                boolean daily = group.get("jobInterval").getAsInt() == 1;
                for (JsonElement j : group.getAsJsonArray("jobDtoList")) {
                    JsonObject job = j.getAsJsonObject();
                    int done = 0;
                    for (JsonElement e : r.store.where("pointLogs", "userId", user.get("userId").getAsString())) {
                        JsonObject log = e.getAsJsonObject();
                        if (log.get("jobType").getAsInt() == job.get("jobType").getAsInt()
                                && (!daily || LocalDate.now().toString().equals(day(log.get("createDateUnix").getAsLong())))) {
                            done++;
                        }
                    }
                    job.addProperty("actualCount", done);
                    job.addProperty("completeFlag", done >= job.get("limitCondition").getAsInt() ? 1 : 0);
                }
            }
            return Store.wrap(groups);
        });
        s.on("point/getLogs", r -> {
            JsonObject user = r.user();
            Set<String> types = new HashSet<>();
            JsonElement wanted = r.body.get("pointTypes");
            if (wanted != null && wanted.isJsonArray()) {
                for (JsonElement t : wanted.getAsJsonArray()) {
                    types.add(t.getAsString());
                }
            }
            JsonArray logs = new JsonArray();
            JsonArray all = r.store.where("pointLogs", "userId", user.get("userId").getAsString());
            for (int i = all.size() - 1; i >= 0; i--) {
                if (types.isEmpty() || types.contains(all.get(i).getAsJsonObject().get("pointType").getAsString())) {
                    logs.add(all.get(i));
                }
            }
            JsonObject data = new JsonObject();
            data.add("logs", page(r, logs));
            data.addProperty("total", logs.size());
            return data;
        });
        s.on("user/levels", r -> {
            JsonObject user = r.user();
            JsonArray levels = r.store.list("levels");
            int earned = earned(user);
            int at = levelIndex(r.store, earned);
            JsonObject now = levels.get(at).getAsJsonObject();
            JsonObject data = new JsonObject();
            data.addProperty("avaPoint", user.get("points").getAsInt());
            data.addProperty("point", earned);
            data.addProperty("status", user.has("status") && user.get("status").getAsInt() == 1 ? 1 : 0);
            data.add("nowLevel", now);
            if (at + 1 < levels.size()) {
                JsonObject next = levels.get(at + 1).getAsJsonObject();
                data.add("nextLevel", next);
                data.addProperty("remainPoint", next.get("startCount").getAsInt() - earned);
            } else {
                data.addProperty("remainPoint", 0);
            }
            return Account.inner(data);
        });
        // orderByFlag 0 the shop's order, 1 fewest points first, 2 most first; selfFlag 1 only
        // what the user can exchange now.
        s.on("point/product/list", r -> {
            JsonObject user = r.store.user(r.str("userId"));
            List<JsonObject> shown = new ArrayList<>();
            for (JsonElement e : r.store.list("pointProducts")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("shopFlag").getAsInt() != 1) {
                    continue;
                }
                if (r.num("selfFlag", 0) == 1 && (user == null || refusal(r.store, user, p) != null)) {
                    continue;
                }
                shown.add(p);
            }
            int order = r.num("orderByFlag", 0);
            if (order == 1 || order == 2) {
                shown.sort((a, b) -> (order == 1 ? 1 : -1) * Integer.compare(a.get("pointCount").getAsInt(), b.get("pointCount").getAsInt()));
            }
            JsonArray all = new JsonArray();
            shown.forEach(all::add);
            JsonObject data = new JsonObject();
            data.add("dtos", page(r, all));
            data.addProperty("total", all.size());
            return data;
        });
        s.on("point/product/info", r -> pointProduct(r.store, r.need("pointProductId")));
        // Exchanges a product for points: the points go down, the product's stock with them.
        s.on("point/order/pay", r -> {
            JsonObject user = r.user();
            JsonObject p = pointProduct(r.store, r.need("pointProductId"));
            if (p.get("shopFlag").getAsInt() != 1) {
                throw new StudyServer.Refused("该商品不能兑换");
            }
            String refusal = refusal(r.store, user, p);
            if (refusal != null) {
                throw new StudyServer.Refused(refusal);
            }
            boolean virtual = p.get("virtualFlag").getAsInt() == 1;
            int pickFlag = virtual ? 2 : r.num("pickFlag", 1);
            JsonObject address = Shop.address(r.store, user.get("userId").getAsString(), r.num("addressId", 0));
            if (!virtual && pickFlag == 1 && address == null) {
                throw new StudyServer.Refused("请选择收货地址");
            }
            JsonObject order = Orders.newOrder(r.store, user.get("userId").getAsString(), 2, pickFlag == 1 ? 2 : 9, pickFlag,
                    virtual ? null : address, lines(p));
            order.addProperty("pointCount", p.get("pointCount").getAsInt());
            order.addProperty("actualProductFee", p.get("oriPrice").getAsDouble());
            order.addProperty("discountFee", p.get("oriPrice").getAsDouble());
            p.addProperty("buyCount", p.get("buyCount").getAsInt() + 1);
            add(r.store, user, -p.get("pointCount").getAsInt(), 3, "兑换" + p.get("productName").getAsString(), 0);
            JsonObject data = new JsonObject();
            data.addProperty("orderNo", order.get("orderNo").getAsString());
            return data;
        });
    }

    /** Changes the user's points by count and logs it; earned points also count towards the level. */
    static void add(Store store, JsonObject user, int count, int pointType, String desc, int jobType) {
        if (count > 0) {
            user.addProperty("pointTotal", earned(user) + count);
        }
        user.addProperty("points", user.get("points").getAsInt() + count);
        JsonObject log = new JsonObject();
        log.addProperty("id", store.nextId());
        log.addProperty("userId", user.get("userId").getAsString());
        log.addProperty("pointType", pointType);
        log.addProperty("pointCount", count);
        log.addProperty("pointDesc", desc);
        log.addProperty("jobType", jobType);
        log.addProperty("createDateUnix", System.currentTimeMillis());
        store.list("pointLogs").add(log);
    }

    static JsonObject pointProduct(Store store, String id) throws StudyServer.Refused {
        JsonObject p = store.find("pointProducts", "id", id);
        if (p == null) {
            throw new StudyServer.Refused("商品不存在");
        }
        return p;
    }

    /** A points product as the one line of its order. */
    static JsonArray lines(JsonObject p) {
        JsonObject line = new JsonObject();
        line.addProperty("productId", p.get("id").getAsInt());
        line.addProperty("productName", p.get("productName").getAsString());
        line.addProperty("productAuthor", "");
        line.addProperty("productFee", p.get("oriPrice").getAsDouble());
        line.addProperty("buyCount", 1);
        line.addProperty("url", "");
        JsonArray lines = new JsonArray();
        lines.add(line);
        return lines;
    }

    /** Why the user cannot exchange the product now, or null. */
    private static String refusal(Store store, JsonObject user, JsonObject p) {
        if (p.get("buyCount").getAsInt() >= p.get("totalCount").getAsInt()) {
            return "商品已兑完";
        }
        JsonArray levels = store.list("levels");
        for (int i = 0; i < levels.size(); i++) {
            if (levels.get(i).getAsJsonObject().get("level").getAsString().equals(p.get("levelName").getAsString())
                    && levelIndex(store, earned(user)) < i) {
                return p.get("levelName").getAsString() + "以上等级才能兑换";
            }
        }
        if (user.get("points").getAsInt() < p.get("pointCount").getAsInt()) {
            return "积分不足";
        }
        return null;
    }

    /** The points ever earned: the level goes by these. */
    private static int earned(JsonObject user) {
        return user.has("pointTotal") ? user.get("pointTotal").getAsInt() : Math.max(user.get("points").getAsInt(), 0);
    }

    private static int levelIndex(Store store, int earned) {
        JsonArray levels = store.list("levels");
        int at = 0;
        for (int i = 0; i < levels.size(); i++) {
            if (levels.get(i).getAsJsonObject().get("startCount").getAsInt() <= earned) {
                at = i;
            }
        }
        return at;
    }

    private static Set<String> signDays(JsonObject user) {
        Set<String> days = new HashSet<>();
        if (user.has("signDays")) {
            for (JsonElement d : user.getAsJsonArray("signDays")) {
                days.add(d.getAsString());
            }
        }
        return days;
    }

    /** The days signed in a row up to and including the given day. */
    private static int streak(Set<String> days, LocalDate last) {
        int n = 0;
        while (days.contains(last.minusDays(n).toString())) {
            n++;
        }
        return n;
    }

    private static int signPoint(int streak) {
        return Math.min(Math.max(streak, 1), 7) * 5;
    }

    static String day(long millis) {
        return java.time.Instant.ofEpochMilli(millis).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString();
    }

    /** The page pageNo asks for, ten to a page when the caller names no pageSize. */
    static JsonArray page(Req r, JsonArray all) {
        if (!r.has("pageSize")) {
            r.body.addProperty("pageSize", 10);
        }
        return r.page(all);
    }
}
