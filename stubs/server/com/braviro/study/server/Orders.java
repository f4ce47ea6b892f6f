/*
 * Part of the server stand-in (see StudyServer): orders and their states, delivery fees and the
 * payment order string. Order status: 1 unpaid, 2 paid, 3 cancelled, 4 refunding, 5 refunded,
 * 6 payment failed, 7 being delivered, 8 received, 9 awaiting pickup. Order type: 1 bought with
 * money, 2 exchanged for points, 3 a blind-box prize. Payment itself happens in the app's
 * Alipay stand-in, which answers unpaid, so an order made here stays unpaid.
 */
package com.braviro.study.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class Orders {
    private Orders() {
    }

    static void register(StudyServer s) {
        // type 1: shop products to an address; type 2: one paid lesson, nothing to deliver.
        s.on("order/create", r -> {
            JsonObject user = r.user();
            String userId = user.get("userId").getAsString();
            int type = r.num("type", 1);
            JsonElement products = r.body.get("products");
            if (products == null || !products.isJsonArray() || products.getAsJsonArray().size() == 0) {
                return created(null, "请选择商品");
            }
            JsonObject address = null;
            if (type == 1) {
                address = Shop.address(r.store, userId, r.num("addressId", 0));
                if (address == null) {
                    return created(null, "请选择收货地址");
                }
            }
            JsonArray lines = new JsonArray();
            double productFee = 0;
            for (JsonElement e : products.getAsJsonArray()) {
                JsonObject wanted = e.getAsJsonObject();
                int count = wanted.has("buyCount") ? wanted.get("buyCount").getAsInt() : 1;
                String productId = wanted.has("productId") ? wanted.get("productId").getAsString() : "";
                JsonObject line = type == 1 ? shopLine(r.store, productId) : lessonLine(r.store, productId);
                if (line == null) {
                    return created(null, "商品不存在或已下架");
                }
                if (count < 1) {
                    return created(null, "购买数量至少为1");
                }
                line.addProperty("buyCount", count);
                productFee += line.get("productFee").getAsDouble() * count;
                lines.add(line);
            }
            JsonObject order = newOrder(r.store, userId, 1, 1, type == 1 ? 1 : 0, address, lines);
            double delivery = type == 1 ? deliveryFee(r.store, address, productFee) : 0;
            order.addProperty("actualProductFee", money(productFee));
            order.addProperty("deliveryFee", delivery);
            order.addProperty("actualFee", money(productFee + delivery));
            if (type == 1) {
                for (JsonElement e : lines) {
                    String productId = e.getAsJsonObject().get("productId").getAsString();
                    for (JsonElement item : r.store.where("carts", "userId", userId)) {
                        if (item.getAsJsonObject().get("productId").getAsString().equals(productId)) {
                            r.store.list("carts").remove(item);
                        }
                    }
                }
            }
            return created(order.get("orderNo").getAsString(), "下单成功");
        });
        s.on("order/list", r -> {
            String userId = r.user().get("userId").getAsString();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : r.store.where("orders", "userId", userId)) {
                JsonObject order = e.getAsJsonObject();
                if (!r.has("status") || order.get("status").getAsString().equals(r.str("status"))) {
                    mine.add(order);
                }
            }
            mine.sort((a, b) -> Long.compare(b.get("createTimeUnix").getAsLong(), a.get("createTimeUnix").getAsLong()));
            JsonArray all = new JsonArray();
            mine.forEach(all::add);
            JsonObject data = new JsonObject();
            data.add("orderDtoList", r.page(all));
            data.addProperty("total", all.size());
            return data;
        });
        s.on("order/detail", r -> order(r));
        // status 3 cancels an unpaid order, 4 asks for a return of a paid or delivered one, 8
        // confirms the receipt of a delivered one.
        s.on("order/change", r -> {
            JsonObject order = order(r);
            int now = order.get("status").getAsInt();
            int wanted = r.num("status", 0);
            int orderType = order.get("orderType").getAsInt();
            String msg;
            if (wanted == 3 && now == 1 && orderType != 3) {
                msg = "订单已取消";
            } else if (wanted == 4 && (now == 2 || now == 7) && orderType == 1) {
                order.addProperty("refundRemark", r.str("refundRemark"));
                msg = "退货申请已提交";
            } else if (wanted == 8 && now == 7) {
                msg = "确认收货成功";
            } else {
                throw new StudyServer.Refused("当前订单状态不能进行此操作");
            }
            order.addProperty("status", wanted);
            JsonObject data = new JsonObject();
            data.addProperty("msg", msg);
            return data;
        });
        s.on("order/getDelivery", r -> {
            String userId = r.user().get("userId").getAsString();
            JsonObject address = Shop.address(r.store, userId, r.num("addressId", 0));
            if (address == null) {
                throw new StudyServer.Refused("请选择收货地址");
            }
            JsonObject data = new JsonObject();
            data.addProperty("deliveryFee", regionFee(r.store, address));
            return data;
        });
        // The payment order string the app hands to the payment SDK; the order stays unpaid.
        s.on("order/createPay", r -> {
            JsonObject order = order(r);
            if (order.get("status").getAsInt() != 1) {
                throw new StudyServer.Refused("订单不是待支付状态");
            }
            if (r.num("payway", 0) != 1) {
                throw new StudyServer.Refused("暂不支持该支付方式");
            }
            double amount = order.get("actualFee").getAsDouble();
            if (amount <= 0) {
                throw new StudyServer.Refused("订单无需支付");
            }
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", order.get("orderNo").getAsString());
            biz.addProperty("total_amount", String.format("%.2f", amount));
            biz.addProperty("subject", order.getAsJsonArray("productDetailList").get(0).getAsJsonObject().get("productName").getAsString());
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            order.addProperty("payway", 1);
            // The string names a fixed app_id and sets sign_type=RSA2 but carries no sign
            // parameter, whereas an Alipay app-pay order string must name the merchant's
            // registered app_id and include a sign value made with the merchant's RSA2 private key
            // over the other parameters.
            String info = "app_id=" + encode("study-stand-in")
                    + "&biz_content=" + encode(biz.toString())
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2"
                    + "&timestamp=" + encode(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
                    + "&version=1.0";
            return Account.inner(new JsonPrimitive(info));
        });
    }

    /** A new order of the user, stored; the fees are the caller's to set. */
    static JsonObject newOrder(Store store, String userId, int orderType, int status, int pickFlag, JsonObject address, JsonArray lines) {
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + store.nextId());
        order.addProperty("userId", userId);
        order.addProperty("orderType", orderType);
        order.addProperty("status", status);
        order.addProperty("pickFlag", pickFlag);
        order.addProperty("createTimeUnix", System.currentTimeMillis());
        order.addProperty("actualProductFee", 0);
        order.addProperty("discountFee", 0);
        order.addProperty("deliveryFee", 0);
        order.addProperty("actualFee", 0);
        order.addProperty("pointCount", 0);
        order.addProperty("expressDeliveryNo", "");
        order.addProperty("refundRemark", "");
        JsonObject to = new JsonObject();
        to.addProperty("id", address == null ? 0 : address.get("id").getAsInt());
        for (String field : new String[]{"recieveName", "recievePhone", "address", "detail"}) {
            to.addProperty(field, address == null ? "" : address.get(field).getAsString());
        }
        order.add("userAddress", to);
        order.add("productDetailList", lines);
        store.list("orders").add(order);
        return order;
    }

    /** The express fee to an address: the fee of the first region the address begins with. */
    static double regionFee(Store store, JsonObject address) {
        for (JsonElement e : store.list("deliveryFees")) {
            JsonObject rule = e.getAsJsonObject();
            if (address.get("address").getAsString().startsWith(rule.get("region").getAsString())) {
                return rule.get("fee").getAsDouble();
            }
        }
        return 0;
    }

    /** The express fee, none when the products reach the free-delivery sum (the DELIVERY_FEE dict). */
    static double deliveryFee(Store store, JsonObject address, double productFee) {
        JsonObject free = store.find("dicts", "type", "DELIVERY_FEE");
        if (free != null && productFee >= free.get("value").getAsDouble()) {
            return 0;
        }
        return regionFee(store, address);
    }

    static double money(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** The order named by orderNo; another user's order (by the token) is refused as missing. */
    private static JsonObject order(Req r) throws StudyServer.Refused {
        JsonObject order = r.store.find("orders", "orderNo", r.need("orderNo"));
        String tokenUser = r.token == null ? null : r.store.tokens.get(r.token);
        if (order == null || (tokenUser != null && !tokenUser.equals(order.get("userId").getAsString()))) {
            throw new StudyServer.Refused("订单不存在");
        }
        return order;
    }

    /** BeanOrderCreate's data: success, msg and the order number. */
    private static JsonObject created(String orderNo, String msg) {
        JsonObject data = new JsonObject();
        data.addProperty("success", orderNo != null);
        data.addProperty("msg", msg);
        data.addProperty("data", orderNo);
        return data;
    }

    private static JsonObject shopLine(Store store, String productId) {
        JsonObject product = Shop.product(store, productId);
        return product == null ? null : Shop.line(product);
    }

    /** A paid lesson (the premium lessons' "perferLessons") as an order line. */
    private static JsonObject lessonLine(Store store, String lessonId) {
        JsonObject lesson = store.find("perferLessons", "id", lessonId);
        if (lesson == null) {
            return null;
        }
        JsonObject row = new JsonObject();
        row.addProperty("productId", lesson.get("id").getAsInt());
        row.addProperty("productName", lesson.get("lessonName").getAsString());
        row.addProperty("productAuthor", lesson.has("teacherName") ? lesson.get("teacherName").getAsString() : "");
        row.addProperty("productFee", lesson.get("totalFee").getAsDouble());
        row.addProperty("url", "");
        return row;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
