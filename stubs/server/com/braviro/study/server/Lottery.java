/*
 * Part of the server stand-in (see StudyServer): the blind-box lottery. Each day a user has the
 * box's free draws (one more after sharing) and a number of draws that cost points; a prize is a
 * points product, which the winner claims as an order or turns into points. Prize record status:
 * 0 unclaimed, 1 claimed, 2 turned into points.
 */
package com.braviro.study.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.ZoneId;

final class Lottery {
    private Lottery() {
    }

    static void register(StudyServer s) {
        s.on("blind/info", r -> {
            JsonObject blind = blind(r);
            JsonObject user = r.store.user(r.str("userId"));
            JsonObject lottery = new JsonObject();
            lottery.addProperty("id", blind.get("id").getAsInt());
            lottery.addProperty("blindName", blind.get("blindName").getAsString());
            lottery.addProperty("blindDesc", blind.get("blindDesc").getAsString());
            lottery.addProperty("startDateUnix", start(blind));
            lottery.addProperty("endDateUnix", end(blind));
            JsonArray prizes = new JsonArray();
            for (JsonElement e : blind.getAsJsonArray("prizes")) {
                JsonObject p = Points.pointProduct(r.store, e.getAsJsonObject().get("pointProductId").getAsString());
                JsonObject prize = new JsonObject();
                prize.addProperty("id", p.get("id").getAsInt());
                prize.addProperty("productName", p.get("productName").getAsString());
                prize.add("headUrls", p.get("headUrls"));
                prizes.add(prize);
            }
            JsonObject data = new JsonObject();
            data.add("blindLottery", lottery);
            data.addProperty("pointCount", user == null ? 0 : user.get("points").getAsInt());
            data.add("productList", prizes);
            return data;
        });
        s.on("blind/lottery/chance", r -> {
            JsonObject blind = blind(r);
            JsonObject user = r.store.user(r.str("userId"));
            JsonObject data = new JsonObject();
            data.addProperty("freeCount", user == null ? 0 : freeLeft(r.store, blind, user));
            data.addProperty("avaibleCount", user == null ? 0 : pointDrawsLeft(r.store, blind, user));
            return data;
        });
        // A share gives one more free draw that day, once a day.
        s.on("blind/share", r -> {
            blind(r);
            r.user().addProperty("blindShareDay", LocalDate.now().toString());
            return null;
        });
        s.on("blind/logs", r -> {
            JsonObject blind = blind(r);
            JsonArray lines = new JsonArray();
            JsonArray logs = r.store.where("blindLogs", "blindId", blind.get("id").getAsString());
            for (int i = logs.size() - 1; i >= 0 && lines.size() < 20; i--) {
                JsonObject log = logs.get(i).getAsJsonObject();
                JsonObject winner = Invite.users(r.store).get(log.get("userId").getAsString());
                String name = winner == null ? "" : winner.get("name").getAsString();
                lines.add((name.isEmpty() ? "" : name.substring(0, 1)) + "** 抽中了 " + log.get("productName").getAsString());
            }
            return Store.wrap(lines);
        });
        // freeFlag 0 a free draw, 1 a draw paid with the box's point cost.
        s.on("blind/win", r -> {
            JsonObject blind = blind(r);
            JsonObject user = r.user();
            long now = System.currentTimeMillis();
            if (now < start(blind) || now > end(blind)) {
                throw new StudyServer.Refused("活动未开始或已结束");
            }
            boolean free = r.num("freeFlag", 0) == 0;
            int cost = blind.get("pointCost").getAsInt();
            if (free && freeLeft(r.store, blind, user) <= 0) {
                throw new StudyServer.Refused("今日免费抽奖次数已用完");
            }
            if (!free && pointDrawsLeft(r.store, blind, user) <= 0) {
                throw new StudyServer.Refused(user.get("points").getAsInt() < cost ? "积分不足" : "今日积分抽奖次数已用完");
            }
            if (!free) {
                Points.add(r.store, user, -cost, 2, "盲盒抽奖", 0);
            }
            JsonArray prizes = blind.getAsJsonArray("prizes");
            int total = 0;
            for (JsonElement e : prizes) {
                total += e.getAsJsonObject().get("weight").getAsInt();
            }
            int pick = r.store.random.nextInt(total);
            JsonObject prize = prizes.get(0).getAsJsonObject();
            for (JsonElement e : prizes) {
                pick -= e.getAsJsonObject().get("weight").getAsInt();
                if (pick < 0) {
                    prize = e.getAsJsonObject();
                    break;
                }
            }
            JsonObject p = Points.pointProduct(r.store, prize.get("pointProductId").getAsString());
            JsonObject log = new JsonObject();
            log.addProperty("id", r.store.nextId());
            log.addProperty("blindId", blind.get("id").getAsInt());
            log.addProperty("userId", user.get("userId").getAsString());
            log.addProperty("pointProductId", p.get("id").getAsInt());
            log.addProperty("productName", p.get("productName").getAsString());
            log.addProperty("productUrl", "");
            log.add("headUrls", p.get("headUrls"));
            log.addProperty("status", 0);
            log.addProperty("orderNo", "");
            log.addProperty("deliveryFlag", 0);
            log.addProperty("deductPoint", prize.get("deductPoint").getAsInt());
            log.addProperty("deductFlag", prize.get("deductPoint").getAsInt() > 0 ? 1 : 0);
            log.addProperty("freeFlag", free ? 0 : 1);
            log.addProperty("createDateUnix", now);
            r.store.list("blindLogs").add(log);
            return log;
        });
        s.on("blind/self/logs", r -> {
            JsonObject blind = blind(r);
            String userId = r.user().get("userId").getAsString();
            JsonArray mine = new JsonArray();
            JsonArray logs = r.store.where("blindLogs", "userId", userId);
            for (int i = logs.size() - 1; i >= 0; i--) {
                if (logs.get(i).getAsJsonObject().get("blindId").getAsInt() == blind.get("id").getAsInt()) {
                    mine.add(logs.get(i));
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", Points.page(r, mine));
            data.addProperty("total", mine.size());
            return data;
        });
        // Turns an unclaimed prize into its points.
        s.on("blind/exchange/point", r -> {
            JsonObject log = log(r);
            if (log.get("deductFlag").getAsInt() != 1) {
                throw new StudyServer.Refused("该奖品不能抵扣积分");
            }
            log.addProperty("status", 2);
            JsonObject owner = Invite.users(r.store).get(log.get("userId").getAsString());
            Points.add(r.store, owner, log.get("deductPoint").getAsInt(), 1, "盲盒奖品抵扣积分", 0);
            return null;
        });
        // Claims a prize as an order: express (pickFlag 1) costs the delivery fee, which leaves the
        // order unpaid; pickup (2) and virtual prizes wait to be picked up.
        s.on("blind/create/order", r -> {
            JsonObject user = r.user();
            String userId = user.get("userId").getAsString();
            JsonObject log = log(r);
            if (!log.get("userId").getAsString().equals(userId)
                    || !log.get("pointProductId").getAsString().equals(r.need("pointProductId"))) {
                throw new StudyServer.Refused("奖品记录不符");
            }
            JsonObject p = Points.pointProduct(r.store, r.str("pointProductId"));
            boolean virtual = p.get("virtualFlag").getAsInt() == 1;
            int pickFlag = virtual ? 2 : r.num("pickFlag", 2);
            JsonObject address = virtual ? null : Shop.address(r.store, userId, r.num("addressId", 0));
            if (pickFlag == 1 && address == null) {
                throw new StudyServer.Refused("请选择收货地址");
            }
            double delivery = pickFlag == 1 ? Orders.regionFee(r.store, address) : 0;
            JsonObject order = Orders.newOrder(r.store, userId, 3, delivery > 0 ? 1 : (pickFlag == 1 ? 2 : 9), pickFlag,
                    address, Points.lines(p));
            order.addProperty("actualProductFee", p.get("oriPrice").getAsDouble());
            order.addProperty("discountFee", p.get("oriPrice").getAsDouble());
            order.addProperty("deliveryFee", delivery);
            order.addProperty("actualFee", delivery);
            log.addProperty("status", 1);
            log.addProperty("orderNo", order.get("orderNo").getAsString());
            log.addProperty("deliveryFlag", pickFlag);
            return new JsonPrimitive(order.get("orderNo").getAsString());
        });
    }

    private static JsonObject blind(Req r) throws StudyServer.Refused {
        JsonObject blind = r.store.find("blinds", "id", r.need("blindId"));
        if (blind == null) {
            throw new StudyServer.Refused("活动不存在");
        }
        return blind;
    }

    /** The unclaimed prize record named by logId. */
    private static JsonObject log(Req r) throws StudyServer.Refused {
        JsonObject log = r.store.find("blindLogs", "id", r.need("logId"));
        String tokenUser = r.token == null ? null : r.store.tokens.get(r.token);
        if (log == null || (tokenUser != null && !tokenUser.equals(log.get("userId").getAsString()))) {
            throw new StudyServer.Refused("奖品记录不存在");
        }
        if (log.get("status").getAsInt() != 0) {
            throw new StudyServer.Refused("奖品已领取或已抵扣");
        }
        return log;
    }

    private static long start(JsonObject blind) {
        return LocalDate.parse(blind.get("startDate").getAsString()).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static long end(JsonObject blind) {
        return LocalDate.parse(blind.get("endDate").getAsString()).plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() - 1;
    }

    /** The user's draws today of this box, free (freeFlag 0) or paid with points (1). */
    private static int drawsToday(Store store, JsonObject blind, JsonObject user, int freeFlag) {
        int n = 0;
        for (JsonElement e : store.where("blindLogs", "userId", user.get("userId").getAsString())) {
            JsonObject log = e.getAsJsonObject();
            if (log.get("blindId").getAsInt() == blind.get("id").getAsInt() && log.get("freeFlag").getAsInt() == freeFlag
                    && LocalDate.now().toString().equals(Points.day(log.get("createDateUnix").getAsLong()))) {
                n++;
            }
        }
        return n;
    }

    private static int freeLeft(Store store, JsonObject blind, JsonObject user) {
        boolean shared = user.has("blindShareDay") && user.get("blindShareDay").getAsString().equals(LocalDate.now().toString());
        return Math.max(0, blind.get("freePerDay").getAsInt() + (shared ? 1 : 0) - drawsToday(store, blind, user, 0));
    }

    private static int pointDrawsLeft(Store store, JsonObject blind, JsonObject user) {
        int byPoints = user.get("points").getAsInt() / blind.get("pointCost").getAsInt();
        return Math.max(0, Math.min(blind.get("pointDrawsPerDay").getAsInt() - drawsToday(store, blind, user, 1), byPoints));
    }
}
