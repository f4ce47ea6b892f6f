/*
 * Part of the server stand-in (see StudyServer): the community – posts with their images, replies
 * and the comments inside them, likes, excellent replies, hot topics, complaints, and deleting
 * one's own post. Post types: 1 forum post, 3 study note. Post status: 0 under review, 1 approved,
 * 2 refused; the public lists show approved posts only. Likes (relativeType): 1 a post, 2 a reply.
 * Complaints (relativeType): 3 a post, 4 a reply.
 */
package com.braviro.study.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Community {
    /** The page size of the lists whose callers send pageNo without pageSize. */
    private static final int PAGE_SIZE = 10;

    private Community() {
    }

    static void register(StudyServer s) {
        // selfFlag 1: the posts of userId (all of them for their own list, approved and signed
        // ones with anonymousFlag 0 for a teacher's page); otherwise the approved posts, filtered.
        s.on("community/list", r -> {
            boolean self = r.num("selfFlag", 0) == 1;
            String viewer = viewer(r);
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : r.store.list("posts")) {
                JsonObject post = e.getAsJsonObject();
                if (self) {
                    if (!post.get("userId").getAsString().equals(r.str("userId"))) {
                        continue;
                    }
                    if (r.has("anonymousFlag") && (post.get("anonymousFlag").getAsInt() != r.num("anonymousFlag", 0)
                            || post.get("status").getAsInt() != 1)) {
                        continue;
                    }
                } else if (post.get("status").getAsInt() != 1) {
                    continue;
                }
                if (!matches(r, "type", post, "type") || !matches(r, "relativeId", post, "subjectId")
                        || !matches(r, "hotId", post, "hotId")) {
                    continue;
                }
                items.add(item(r.store, post, viewer));
            }
            return posts(r, items);
        });
        // The approved posts of others that the user replied to or commented in.
        s.on("community/join/list", r -> {
            JsonObject user = r.user();
            String userId = user.get("userId").getAsString();
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : r.store.list("posts")) {
                JsonObject post = e.getAsJsonObject();
                if (post.get("status").getAsInt() == 1 && !post.get("userId").getAsString().equals(userId)
                        && joined(r.store, post, userId)) {
                    items.add(item(r.store, post, viewer(r)));
                }
            }
            return posts(r, items);
        });
        s.on("community/detail", r -> {
            JsonObject post = post(r, r.need("communityId"));
            String viewer = viewer(r);
            JsonObject data = item(r.store, post, viewer);
            data.addProperty("userId", post.get("userId").getAsInt());
            List<JsonObject> replies = new ArrayList<>();
            for (JsonElement e : r.store.where("replies", "communityId", post.get("communityId").getAsString())) {
                replies.add(reply(r.store, e.getAsJsonObject(), viewer));
            }
            // Excellent replies first, then the oldest first.
            replies.sort(Comparator.comparingInt((JsonObject o) -> -o.get("excellentFlag").getAsInt())
                    .thenComparingLong(o -> o.get("replayReplyUnix").getAsLong()));
            JsonArray replyDtos = new JsonArray();
            replies.forEach(replyDtos::add);
            data.add("replyDtos", replyDtos);
            return data;
        });
        // Publishes a post (with hotId: into a hot topic), or with deleteFlag 1 deletes one's own.
        s.on("community/save", r -> {
            if (r.num("deleteFlag", 0) == 1) {
                JsonObject post = r.store.find("posts", "communityId", r.need("communityId"));
                String actor = r.has("userId") ? r.str("userId") : r.token == null ? null : r.store.tokens.get(r.token);
                if (actor == null) {
                    throw new StudyServer.Refused("请先登录");
                }
                if (post == null || !post.get("userId").getAsString().equals(actor)) {
                    throw new StudyServer.Refused("帖子不存在");
                }
                delete(r.store, post);
                return null;
            }
            JsonObject user = poster(r);
            String comment = r.str("comment").trim();
            JsonArray urls = urls(r);
            if (comment.isEmpty() && urls.size() == 0) {
                throw new StudyServer.Refused("请输入内容");
            }
            int hotId = r.num("hotId", 0);
            if (hotId != 0 && r.store.find("hotTopics", "id", String.valueOf(hotId)) == null) {
                throw new StudyServer.Refused("话题不存在");
            }
            JsonObject post = new JsonObject();
            post.addProperty("communityId", r.store.nextId());
            post.addProperty("userId", user.get("userId").getAsString());
            post.addProperty("type", r.num("type", 1));
            post.addProperty("subjectId", r.num("relativeId", 0));
            post.addProperty("hotId", hotId);
            post.addProperty("anonymousFlag", r.num("anonymousFlag", 0));
            post.addProperty("comment", comment);
            post.add("urls", urls);
            post.addProperty("status", 1);
            post.addProperty("provName", "");
            post.addProperty("createDateUnix", System.currentTimeMillis());
            r.store.list("posts").add(post);
            return item(r.store, post, user.get("userId").getAsString());
        });
        s.on("community/save/reply", r -> {
            JsonObject user = poster(r);
            JsonObject post = post(r, r.need("communityId"));
            String comment = r.str("comment").trim();
            JsonArray urls = urls(r);
            if (comment.isEmpty() && urls.size() == 0) {
                throw new StudyServer.Refused("请输入你的回复");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("replyId", r.store.nextId());
            reply.addProperty("communityId", post.get("communityId").getAsInt());
            reply.addProperty("userId", user.get("userId").getAsString());
            reply.addProperty("comment", comment);
            reply.add("urls", urls);
            reply.addProperty("excellentFlag", 0);
            reply.addProperty("createDateUnix", System.currentTimeMillis());
            r.store.list("replies").add(reply);
            return reply(r.store, reply, user.get("userId").getAsString());
        });
        // A comment inside a reply, to the reply itself or (parentDetailId) to another comment.
        s.on("community/save/play/detail", r -> {
            JsonObject user = poster(r);
            JsonObject reply = r.store.find("replies", "replyId", r.need("replyId"));
            if (reply == null) {
                throw new StudyServer.Refused("回复不存在");
            }
            int parentDetailId = r.num("parentDetailId", 0);
            JsonObject parent = r.store.find("replyDetails", "detailId", String.valueOf(parentDetailId));
            if (parentDetailId != 0 && (parent == null || !parent.get("replyId").getAsString().equals(reply.get("replyId").getAsString()))) {
                throw new StudyServer.Refused("评论不存在");
            }
            String content = r.str("replyContent").trim();
            JsonArray urls = urls(r);
            if (content.isEmpty() && urls.size() == 0) {
                throw new StudyServer.Refused("请输入你的回复");
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("detailId", r.store.nextId());
            detail.addProperty("replyId", reply.get("replyId").getAsInt());
            detail.addProperty("userId", user.get("userId").getAsString());
            detail.addProperty("replyContent", content);
            detail.add("urls", urls);
            detail.addProperty("parentDetailId", parentDetailId);
            detail.addProperty("createDateUnix", System.currentTimeMillis());
            r.store.list("replyDetails").add(detail);
            return detail(r.store, detail);
        });
        s.on("community/change/like", r -> {
            JsonObject user = r.user();
            int relativeType = r.num("relativeType", 0);
            String relativeId = r.need("relativeId");
            if (relativeType == 1) {
                post(r, relativeId);
            } else if (relativeType == 2) {
                if (r.store.find("replies", "replyId", relativeId) == null) {
                    throw new StudyServer.Refused("回复不存在");
                }
            } else {
                throw new StudyServer.Refused("未知的点赞类型");
            }
            String userId = user.get("userId").getAsString();
            JsonObject like = like(r.store, userId, relativeType, relativeId);
            if (like != null) {
                r.store.list("likes").remove(like);
            } else {
                like = new JsonObject();
                like.addProperty("userId", userId);
                like.addProperty("relativeType", relativeType);
                like.addProperty("relativeId", Integer.parseInt(relativeId));
                r.store.list("likes").add(like);
            }
            JsonObject data = new JsonObject();
            data.addProperty("selfFlag", like(r.store, userId, relativeType, relativeId) != null ? 1 : 0);
            data.addProperty("likeCount", likeCount(r.store, relativeType, relativeId));
            return data;
        });
        // Teachers (auth 4) and staff (status 5 to 8) mark a reply excellent.
        s.on("community/change/excellent", r -> {
            JsonObject user = r.user();
            int status = user.get("status").getAsInt();
            if (user.get("auth").getAsInt() != 4 && (status < 5 || status > 8)) {
                throw new StudyServer.Refused("只有老师可以设置优秀回答");
            }
            JsonObject reply = r.store.find("replies", "replyId", r.need("replyId"));
            if (reply == null || (r.num("communityId", 0) != 0
                    && reply.get("communityId").getAsInt() != r.num("communityId", 0))) {
                throw new StudyServer.Refused("回复不存在");
            }
            int flag = r.num("excellentFlag", 1) == 1 ? 1 : 0;
            boolean same = reply.get("excellentFlag").getAsInt() == flag;
            reply.addProperty("excellentFlag", flag);
            JsonObject data = new JsonObject();
            data.addProperty("msg", flag == 1 ? (same ? "已是优秀回答" : "已设为优秀回答") : "已取消优秀回答");
            return data;
        });
        s.on("community/hot/info", r -> {
            JsonObject topic = r.store.find("hotTopics", "id", r.need("hotId"));
            if (topic == null) {
                throw new StudyServer.Refused("话题不存在");
            }
            int likes = 0;
            int count = 0;
            for (JsonElement e : r.store.where("posts", "hotId", topic.get("id").getAsString())) {
                JsonObject post = e.getAsJsonObject();
                if (post.get("status").getAsInt() == 1) {
                    count++;
                    likes += likeCount(r.store, 1, post.get("communityId").getAsString());
                }
            }
            JsonObject data = topic.deepCopy();
            data.addProperty("likeCount", likes);
            data.addProperty("communityCount", count);
            return data;
        });
        s.on("common/complaint/create", r -> {
            JsonObject user = r.user();
            int relativeType = r.num("relativeType", 0);
            String relativeId = r.need("replyId");
            if (relativeType == 3) {
                post(r, relativeId);
            } else if (relativeType == 4) {
                if (r.store.find("replies", "replyId", relativeId) == null) {
                    throw new StudyServer.Refused("回复不存在");
                }
            } else {
                throw new StudyServer.Refused("未知的投诉对象");
            }
            JsonObject complaint = new JsonObject();
            complaint.addProperty("id", r.store.nextId());
            complaint.addProperty("userId", user.get("userId").getAsString());
            complaint.addProperty("relativeType", relativeType);
            complaint.addProperty("relativeId", Integer.parseInt(relativeId));
            complaint.addProperty("content", r.need("content"));
            complaint.addProperty("complaintType", r.need("complaintType"));
            complaint.addProperty("createDateUnix", System.currentTimeMillis());
            r.store.list("complaints").add(complaint);
            return complaint;
        });
    }

    /** The number of likes on a post (1) or a reply (2). */
    static int likeCount(Store store, int relativeType, String relativeId) {
        int n = 0;
        for (JsonElement e : store.where("likes", "relativeId", relativeId)) {
            if (e.getAsJsonObject().get("relativeType").getAsInt() == relativeType) {
                n++;
            }
        }
        return n;
    }

    /** The one who reads a list: the token's user, else the body's userId. */
    private static String viewer(Req r) {
        String tokenUser = r.token == null ? null : r.store.tokens.get(r.token);
        return tokenUser != null ? tokenUser : r.str("userId");
    }

    /** The logged-in user, if allowed to post (as the app itself checks). */
    private static JsonObject poster(Req r) throws StudyServer.Refused {
        JsonObject user = r.user();
        if (user.get("auth").getAsInt() == 1 || user.get("status").getAsInt() == 0) {
            throw new StudyServer.Refused("请联系课程顾问或线下老师进行咨询认证");
        }
        return user;
    }

    /** The post with this id that the reader may see: approved, or their own. */
    private static JsonObject post(Req r, String communityId) throws StudyServer.Refused {
        JsonObject post = r.store.find("posts", "communityId", communityId);
        if (post == null || (post.get("status").getAsInt() != 1 && !post.get("userId").getAsString().equals(viewer(r)))) {
            throw new StudyServer.Refused("帖子不存在");
        }
        return post;
    }

    private static boolean matches(Req r, String field, JsonObject post, String postField) {
        return r.num(field, 0) == 0 || post.get(postField).getAsInt() == r.num(field, 0);
    }

    /** The image list sent as urls, if any. */
    private static JsonArray urls(Req r) {
        JsonArray out = new JsonArray();
        JsonElement urls = r.body.get("urls");
        if (urls != null && urls.isJsonArray()) {
            for (JsonElement e : urls.getAsJsonArray()) {
                if (!e.isJsonNull()) {
                    out.add(e.getAsString());
                }
            }
        }
        return out;
    }

    /**
     * Sorted (sortType 1: most liked first; otherwise newest first) and paged, in communityDtos;
     * PAGE_SIZE a page when the caller sends pageNo alone.
     */
    private static JsonObject posts(Req r, List<JsonObject> items) {
        Comparator<JsonObject> newest = Comparator.comparingLong(o -> -o.get("createDateUnix").getAsLong());
        if (r.num("sortType", 2) == 1) {
            items.sort(Comparator.comparingInt((JsonObject o) -> -o.get("likeCount").getAsInt()).thenComparing(newest));
        } else {
            items.sort(newest);
        }
        JsonArray all = new JsonArray();
        items.forEach(all::add);
        if (!r.has("pageSize")) {
            r.body.addProperty("pageSize", PAGE_SIZE);
        }
        JsonObject data = new JsonObject();
        data.add("communityDtos", r.page(all));
        data.addProperty("total", all.size());
        return data;
    }

    /** A post as the lists read it (BeanCommunity's CommunityDtosBean). */
    private static JsonObject item(Store store, JsonObject post, String viewer) {
        String id = post.get("communityId").getAsString();
        boolean anonymous = post.get("anonymousFlag").getAsInt() != 0;
        JsonObject author = Invite.users(store).get(post.get("userId").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("communityId", post.get("communityId").getAsInt());
        o.addProperty("userId", post.get("userId").getAsString());
        o.addProperty("anonymousFlag", anonymous ? 1 : 0);
        o.addProperty("userName", anonymous ? "匿名用户" : name(author));
        o.addProperty("photoUrl", anonymous || author == null ? "" : author.get("url").getAsString());
        o.addProperty("createDateUnix", post.get("createDateUnix").getAsLong());
        o.addProperty("provName", post.get("provName").getAsString());
        o.addProperty("type", post.get("type").getAsInt());
        o.addProperty("hotId", post.get("hotId").getAsInt());
        JsonObject topic = store.find("hotTopics", "id", post.get("hotId").getAsString());
        o.addProperty("hotName", topic == null ? "" : topic.get("name").getAsString());
        o.addProperty("comment", post.get("comment").getAsString());
        o.add("urls", post.get("urls").deepCopy());
        o.addProperty("scale", 0);
        o.addProperty("likeCount", likeCount(store, 1, id));
        o.addProperty("selfFlag", like(store, viewer, 1, id) != null ? 1 : 0);
        o.addProperty("replyCount", store.where("replies", "communityId", id).size());
        o.addProperty("status", post.get("status").getAsInt());
        return o;
    }

    /** A reply with its comments (BeanCommunityDetail's ReplyDtosBean). */
    private static JsonObject reply(Store store, JsonObject reply, String viewer) {
        String id = reply.get("replyId").getAsString();
        JsonObject author = Invite.users(store).get(reply.get("userId").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("replyId", reply.get("replyId").getAsInt());
        o.addProperty("userId", reply.get("userId").getAsInt());
        o.addProperty("replayName", name(author));
        o.addProperty("replyPhoto", author == null ? "" : author.get("url").getAsString());
        o.addProperty("replayReplyUnix", reply.get("createDateUnix").getAsLong());
        o.addProperty("replayComment", reply.get("comment").getAsString());
        o.add("replyUrls", reply.get("urls").deepCopy());
        o.addProperty("replayLikeCount", likeCount(store, 2, id));
        o.addProperty("replySelfFlag", like(store, viewer, 2, id) != null ? 1 : 0);
        o.addProperty("excellentFlag", reply.get("excellentFlag").getAsInt());
        JsonArray details = new JsonArray();
        for (JsonElement e : store.where("replyDetails", "replyId", id)) {
            details.add(detail(store, e.getAsJsonObject()));
        }
        o.add("detailDtos", details);
        return o;
    }

    /** A comment inside a reply (DetailDtosBean); parentUserId only when it answers a comment. */
    private static JsonObject detail(Store store, JsonObject detail) {
        Map<String, JsonObject> users = Invite.users(store);
        JsonObject author = users.get(detail.get("userId").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("detailId", detail.get("detailId").getAsInt());
        o.addProperty("replyId", detail.get("replyId").getAsInt());
        o.addProperty("userId", detail.get("userId").getAsInt());
        o.addProperty("userName", name(author));
        o.addProperty("userImage", author == null ? "" : author.get("url").getAsString());
        o.addProperty("replyContent", detail.get("replyContent").getAsString());
        o.add("detailUrls", detail.get("urls").deepCopy());
        JsonObject parent = store.find("replyDetails", "detailId", detail.get("parentDetailId").getAsString());
        if (parent != null) {
            o.addProperty("parentUserId", parent.get("userId").getAsInt());
            o.addProperty("parentUserName", name(users.get(parent.get("userId").getAsString())));
        }
        return o;
    }

    private static String name(JsonObject user) {
        return user == null ? "已注销用户" : user.get("name").getAsString();
    }

    private static JsonObject like(Store store, String userId, int relativeType, String relativeId) {
        for (JsonElement e : store.where("likes", "relativeId", relativeId)) {
            JsonObject like = e.getAsJsonObject();
            if (like.get("relativeType").getAsInt() == relativeType && like.get("userId").getAsString().equals(userId)) {
                return like;
            }
        }
        return null;
    }

    private static boolean joined(Store store, JsonObject post, String userId) {
        for (JsonElement e : store.where("replies", "communityId", post.get("communityId").getAsString())) {
            JsonObject reply = e.getAsJsonObject();
            if (reply.get("userId").getAsString().equals(userId) || commented(store, reply, userId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean commented(Store store, JsonObject reply, String userId) {
        for (JsonElement e : store.where("replyDetails", "replyId", reply.get("replyId").getAsString())) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /** Removes a post with its replies, their comments and the likes on both. */
    private static void delete(Store store, JsonObject post) {
        String id = post.get("communityId").getAsString();
        for (JsonElement e : store.where("replies", "communityId", id)) {
            String replyId = e.getAsJsonObject().get("replyId").getAsString();
            for (JsonElement d : store.where("replyDetails", "replyId", replyId)) {
                store.list("replyDetails").remove(d);
            }
            removeLikes(store, 2, replyId);
            store.list("replies").remove(e);
        }
        removeLikes(store, 1, id);
        store.list("posts").remove(post);
    }

    private static void removeLikes(Store store, int relativeType, String relativeId) {
        for (JsonElement e : store.where("likes", "relativeId", relativeId)) {
            if (e.getAsJsonObject().get("relativeType").getAsInt() == relativeType) {
                store.list("likes").remove(e);
            }
        }
    }
}
