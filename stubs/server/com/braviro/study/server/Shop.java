/*
 * Part of the server stand-in (see StudyServer): the shop's products, each user's cart and
 * delivery addresses.
 */
package com.braviro.study.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class Shop {
    private Shop() {
    }

    static void register(StudyServer s) {
        s.on("product/detail", r -> {
            JsonObject product = r.store.find("products", "id", r.need("productId"));
            if (product == null) {
                throw new StudyServer.Refused("商品不存在或已下架");
            }
            return product;
        });
        s.on("product/productList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.store.list("products")) {
                JsonObject p = e.getAsJsonObject();
                if (r.num("productType", 0) != 0 && p.get("productType").getAsInt() != r.num("productType", 0)) {
                    continue;
                }
                if (r.num("subjectId", 0) != 0 && p.get("subjectId").getAsInt() != r.num("subjectId", 0)) {
                    continue;
                }
                if (r.has("subjectTypeId") && !p.get("subjectTypeId").getAsString().equals(r.str("subjectTypeId"))) {
                    continue;
                }
                if (r.has("keyWord") && !p.get("productName").getAsString().contains(r.str("keyWord"))) {
                    continue;
                }
                out.add(p);
            }
            JsonObject data = new JsonObject();
            data.add("productList", r.page(out));
            data.addProperty("total", out.size());
            return data;
        });
        s.on("product/shopping/list", r -> {
            String userId = r.user().get("userId").getAsString();
            JsonArray out = new JsonArray();
            for (JsonElement e : r.store.where("carts", "userId", userId)) {
                JsonObject item = e.getAsJsonObject();
                JsonObject p = product(r.store, item.get("productId").getAsString());
                if (p == null) {
                    continue;
                }
                JsonObject row = line(p);
                row.addProperty("buyCount", item.get("buyCount").getAsInt());
                out.add(row);
            }
            return Store.wrap(out);
        });
        // type 1 adds buyCount of productId, 2 sets its count, 3 removes every product in productIds.
        s.on("product/shopping/cart/change", r -> {
            String userId = r.user().get("userId").getAsString();
            int type = r.num("type", 0);
            JsonArray carts = r.store.list("carts");
            if (type == 3) {
                JsonElement ids = r.body.get("productIds");
                if (ids == null || !ids.isJsonArray()) {
                    throw new StudyServer.Refused("缺少参数 productIds");
                }
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject item = cartItem(r.store, userId, id.getAsString());
                    if (item != null) {
                        carts.remove(item);
                    }
                }
                return null;
            }
            if (type != 1 && type != 2) {
                throw new StudyServer.Refused("未知的操作类型");
            }
            String productId = r.need("productId");
            if (product(r.store, productId) == null) {
                throw new StudyServer.Refused("商品不存在");
            }
            int count = r.num("buyCount", type == 1 ? 1 : 0);
            JsonObject item = cartItem(r.store, userId, productId);
            if (item == null) {
                item = new JsonObject();
                item.addProperty("userId", userId);
                item.addProperty("productId", Integer.parseInt(productId));
                item.addProperty("buyCount", 0);
                carts.add(item);
            }
            int total = type == 1 ? item.get("buyCount").getAsInt() + count : count;
            if (total < 1) {
                throw new StudyServer.Refused("购买数量至少为1");
            }
            item.addProperty("buyCount", total);
            return item;
        });
        s.on("user/addresss", r -> Store.wrap(addresses(r.store, r.user().get("userId").getAsString())));
        // With an id: deleteFlag 1 deletes it, defaultFlag 1 makes it the default, and any address
        // fields sent replace the old ones. Without an id: a new address.
        s.on("user/address/change", r -> {
            String userId = r.user().get("userId").getAsString();
            JsonArray mine = addresses(r.store, userId);
            JsonObject address;
            if (r.num("id", 0) == 0) {
                address = new JsonObject();
                address.addProperty("id", r.store.nextId());
                address.addProperty("userId", userId);
                address.addProperty("recieveName", r.need("recieveName"));
                address.addProperty("recievePhone", r.need("recievePhone"));
                address.addProperty("address", r.need("address"));
                address.addProperty("detail", r.str("detail"));
                address.addProperty("defaultFlag", mine.size() == 0 ? 1 : 0);
                address.addProperty("deleteFlag", 0);
                address.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                r.store.list("addresses").add(address);
            } else {
                address = address(r.store, userId, r.num("id", 0));
                if (address == null) {
                    throw new StudyServer.Refused("地址不存在");
                }
                for (String field : new String[]{"recieveName", "recievePhone", "address", "detail"}) {
                    if (r.has(field)) {
                        address.addProperty(field, r.str(field));
                    }
                }
            }
            if (r.num("deleteFlag", 0) == 1) {
                address.addProperty("deleteFlag", 1);
                JsonArray left = addresses(r.store, userId);
                if (address.get("defaultFlag").getAsInt() == 1 && left.size() > 0) {
                    left.get(0).getAsJsonObject().addProperty("defaultFlag", 1);
                }
                address.addProperty("defaultFlag", 0);
                return null;
            }
            if (r.num("defaultFlag", 0) == 1) {
                for (JsonElement e : addresses(r.store, userId)) {
                    e.getAsJsonObject().addProperty("defaultFlag", 0);
                }
                address.addProperty("defaultFlag", 1);
            }
            return address;
        });
    }

    static JsonObject product(Store store, String productId) {
        return store.find("products", "id", productId);
    }

    /** A product as a line of a cart or an order: the fields the app's item rows show. */
    static JsonObject line(JsonObject product) {
        JsonObject row = new JsonObject();
        row.addProperty("productId", product.get("id").getAsInt());
        row.addProperty("productName", product.get("productName").getAsString());
        row.addProperty("productAuthor", product.get("productAuthor").getAsString());
        row.addProperty("productFee", product.get("productFee").getAsDouble());
        row.addProperty("url", product.get("url").getAsString());
        return row;
    }

    private static JsonObject cartItem(Store store, String userId, String productId) {
        for (JsonElement e : store.where("carts", "userId", userId)) {
            if (e.getAsJsonObject().get("productId").getAsString().equals(productId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's addresses that are not deleted. */
    static JsonArray addresses(Store store, String userId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.where("addresses", "userId", userId)) {
            if (e.getAsJsonObject().get("deleteFlag").getAsInt() == 0) {
                out.add(e);
            }
        }
        return out;
    }

    /** One of the user's addresses, or null. */
    static JsonObject address(Store store, String userId, int id) {
        for (JsonElement e : addresses(store, userId)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
