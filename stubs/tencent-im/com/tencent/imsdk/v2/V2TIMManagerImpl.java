/*
 * Stand-in for the Tencent IM SDK's V2TIMManagerImpl (com.tencent.imsdk.v2): the implementation
 * behind V2TIMManager and its conversation, message and group managers.
 *
 * One account is signed in at a time (login/logout; TUILogin signs in through here). Everything
 * it sends stays on the device: a one-to-one message goes into the sender's conversation with the
 * receiver and into the receiver's conversation with the sender, where it counts as unread until
 * the receiver reads it (markC2CMessageAsRead, which the chat screen calls while it is open). So
 * a message "arrives" for an account when another account signed in on this device sends it one,
 * and the receiver sees it, with its unread count, on signing in. Groups are the live rooms, held
 * in memory: join, quit, member count and sending; a sender never gets its own group messages
 * back, and no one else is signed in to receive them. Listeners and callbacks run on the main
 * thread. The state belongs to the running Application: a new Application (a new run or test)
 * starts signed out, with the store it finds in that Application's SharedPreferences.
 */
package com.tencent.imsdk.v2;

import android.app.ActivityThread;
import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Most calls check the sign-in and their arguments under the instance lock, change the store or
 * the in-memory group sets, and report through Main.run. No server is contacted, so unlike the
 * real SDK no call fails for network or signature reasons. Nothing ever calls the listeners added
 * with addSimpleMsgListener, while the real SDK delivers received messages to them.
 */
public class V2TIMManagerImpl extends V2TIMManager {
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SVR_GROUP_NOT_MEMBER = 10007;

    private static V2TIMManagerImpl instance;

    private LocalIMStore store;
    private String loginUser;
    private final Map<String, Set<String>> groupMembers = new HashMap<>();
    private final List<V2TIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();

    private V2TIMManagerImpl() {
    }

    public static synchronized V2TIMManagerImpl getInstance() {
        if (instance == null) {
            instance = new V2TIMManagerImpl();
        }
        instance.bind(ActivityThread.currentApplication());
        return instance;
    }

    private synchronized void bind(Application app) {
        if (store == null || store.app() != app) {
            store = new LocalIMStore(app);
            loginUser = null;
            groupMembers.clear();
            conversationListeners.clear();
            simpleMsgListeners.clear();
        }
    }

    // ---- sign-in ----

    @Override
    public void login(String userID, String userSig, final V2TIMCallback callback) {
        // userSig is never read, while the real SDK has the server verify it and fails the login
        // when it is invalid.
        if (isEmpty(userID)) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        final long total;
        synchronized (this) {
            if (loginUser != null && !loginUser.equals(userID)) {
                leaveGroups(loginUser);
            }
            loginUser = userID;
            total = totalUnread(userID);
        }
        Main.run(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
                for (V2TIMConversationListener listener : conversationListeners) {
                    listener.onTotalUnreadMessageCountChanged(total);
                }
            }
        });
    }

    @Override
    public void logout(final V2TIMCallback callback) {
        final long total;
        synchronized (this) {
            total = loginUser == null ? 0 : totalUnread(loginUser);
            if (loginUser != null) {
                leaveGroups(loginUser);
            }
            loginUser = null;
        }
        Main.run(new Runnable() {
            @Override
            public void run() {
                if (total != 0) {
                    for (V2TIMConversationListener listener : conversationListeners) {
                        listener.onTotalUnreadMessageCountChanged(0);
                    }
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public synchronized String getLoginUser() {
        return loginUser;
    }

    @Override
    public synchronized int getLoginStatus() {
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    @Override
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        synchronized (this) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (info == null) {
                fail(callback, ERR_INVALID_PARAMETERS, "info is null");
                return;
            }
            LocalIMStore.Profile profile = store.profile(loginUser);
            if (profile == null) {
                profile = new LocalIMStore.Profile();
                store.state.profiles.put(loginUser, profile);
            }
            if (info.getNickName() != null) {
                profile.nickName = info.getNickName();
            }
            if (info.getFaceUrl() != null) {
                profile.faceUrl = info.getFaceUrl();
            }
            store.save();
        }
        succeed(callback);
    }

    @Override
    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !simpleMsgListeners.contains(listener)) {
            simpleMsgListeners.add(listener);
        }
    }

    @Override
    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.remove(listener);
    }

    // ---- one-to-one messages and conversations ----

    @Override
    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        if (text == null) {
            failValue(callback, ERR_INVALID_PARAMETERS, "text is null");
            return null;
        }
        return sendC2C(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, text, null, userID, callback);
    }

    @Override
    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        if (customData == null) {
            failValue(callback, ERR_INVALID_PARAMETERS, "customData is null");
            return null;
        }
        return sendC2C(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, null, customData, userID, callback);
    }

    private String sendC2C(int elemType, String text, byte[] customData, final String userID,
                           final V2TIMValueCallback<V2TIMMessage> callback) {
        final V2TIMMessage message;
        final V2TIMConversation conversation;
        final boolean created;
        final String sender;
        final LocalIMStore.StoredMessage stored = new LocalIMStore.StoredMessage();
        synchronized (this) {
            if (loginUser == null) {
                failValue(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return null;
            }
            if (isEmpty(userID)) {
                failValue(callback, ERR_INVALID_PARAMETERS, "userID is empty");
                return null;
            }
            sender = loginUser;
            stored.msgID = UUID.randomUUID().toString();
            stored.sender = sender;
            stored.timestamp = System.currentTimeMillis() / 1000;
            stored.elemType = elemType;
            stored.text = text;
            stored.customData = customData;
            created = addMessage(sender, userID, stored, false);
            if (!userID.equals(sender)) {
                addMessage(userID, sender, stored, true);
            }
            store.save();
            message = toMessage(sender, stored);
            conversation = toConversation(sender, store.conversationsOf(sender).get(userID));
        }
        Main.run(new Runnable() {
            @Override
            public void run() {
                List<V2TIMConversation> list = Collections.singletonList(conversation);
                for (V2TIMConversationListener listener : conversationListeners) {
                    if (created) {
                        listener.onNewConversation(list);
                    } else {
                        listener.onConversationChanged(list);
                    }
                }
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }
        });
        return stored.msgID;
    }

    /**
     * Adds the message to owner's conversation with peer; returns whether the conversation is new.
     */
    private boolean addMessage(String owner, String peer, LocalIMStore.StoredMessage stored, boolean unread) {
        Map<String, LocalIMStore.StoredConversation> conversations = store.conversationsOf(owner);
        LocalIMStore.StoredConversation conversation = conversations.get(peer);
        boolean created = conversation == null;
        if (created) {
            conversation = new LocalIMStore.StoredConversation();
            conversation.peer = peer;
            conversations.put(peer, conversation);
        }
        conversation.messages.add(stored);
        if (unread) {
            conversation.unread++;
        }
        return created;
    }

    void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        final long total;
        synchronized (this) {
            if (loginUser == null) {
                failValue(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            total = totalUnread(loginUser);
        }
        succeedValue(callback, total);
    }

    void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        final V2TIMConversationResult result;
        synchronized (this) {
            if (loginUser == null) {
                failValue(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (nextSeq < 0 || count <= 0) {
                failValue(callback, ERR_INVALID_PARAMETERS, "invalid nextSeq or count");
                return;
            }
            List<LocalIMStore.StoredConversation> all = new ArrayList<>();
            for (LocalIMStore.StoredConversation conversation : store.conversationsOf(loginUser).values()) {
                if (!conversation.messages.isEmpty()) {
                    all.add(conversation);
                }
            }
            Collections.sort(all, new Comparator<LocalIMStore.StoredConversation>() {
                @Override
                public int compare(LocalIMStore.StoredConversation a, LocalIMStore.StoredConversation b) {
                    return Long.compare(last(b).timestamp, last(a).timestamp);
                }
            });
            // nextSeq is a plain position in the sorted list here, for example nextSeq 20 with
            // count 20 gives items 20 to 39. The real SDK's nextSeq is an opaque value taken from
            // the previous page's result.
            int from = (int) Math.min(nextSeq, all.size());
            int to = (int) Math.min((long) from + count, all.size());
            List<V2TIMConversation> page = new ArrayList<>();
            for (LocalIMStore.StoredConversation conversation : all.subList(from, to)) {
                page.add(toConversation(loginUser, conversation));
            }
            // Only the page goes into the result. The real result also reports the next seq and
            // whether the list is finished.
            result = new V2TIMConversationResult(page);
        }
        succeedValue(callback, result);
    }

    void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                  V2TIMValueCallback<List<V2TIMMessage>> callback) {
        final List<V2TIMMessage> result = new ArrayList<>();
        synchronized (this) {
            if (loginUser == null) {
                failValue(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (isEmpty(userID) || count <= 0) {
                failValue(callback, ERR_INVALID_PARAMETERS, "invalid userID or count");
                return;
            }
            LocalIMStore.StoredConversation conversation = store.conversationsOf(loginUser).get(userID);
            if (conversation != null) {
                int i = conversation.messages.size() - 1;
                if (lastMsg != null) {
                    while (i >= 0 && !conversation.messages.get(i).msgID.equals(lastMsg.getMsgID())) {
                        i--;
                    }
                    i--;
                }
                for (; i >= 0 && result.size() < count; i--) {
                    result.add(toMessage(loginUser, conversation.messages.get(i)));
                }
            }
        }
        succeedValue(callback, result);
    }

    void markC2CMessageAsRead(String userID, final V2TIMCallback callback) {
        final V2TIMConversation changed;
        final long total;
        synchronized (this) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (isEmpty(userID)) {
                fail(callback, ERR_INVALID_PARAMETERS, "userID is empty");
                return;
            }
            LocalIMStore.StoredConversation conversation = store.conversationsOf(loginUser).get(userID);
            if (conversation != null && conversation.unread > 0) {
                conversation.unread = 0;
                store.save();
                changed = toConversation(loginUser, conversation);
            } else {
                changed = null;
            }
            total = totalUnread(loginUser);
        }
        Main.run(new Runnable() {
            @Override
            public void run() {
                if (changed != null) {
                    for (V2TIMConversationListener listener : conversationListeners) {
                        listener.onConversationChanged(Collections.singletonList(changed));
                        listener.onTotalUnreadMessageCountChanged(total);
                    }
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !conversationListeners.contains(listener)) {
            conversationListeners.add(listener);
        }
    }

    void removeConversationListener(V2TIMConversationListener listener) {
        conversationListeners.remove(listener);
    }

    private long totalUnread(String owner) {
        long total = 0;
        for (LocalIMStore.StoredConversation conversation : store.conversationsOf(owner).values()) {
            total += conversation.unread;
        }
        return total;
    }

    private static LocalIMStore.StoredMessage last(LocalIMStore.StoredConversation conversation) {
        return conversation.messages.get(conversation.messages.size() - 1);
    }

    private V2TIMMessage toMessage(String owner, LocalIMStore.StoredMessage stored) {
        // customData is not passed to the V2TIMMessage built here, even for custom messages, while
        // the real SDK's message carries its custom element.
        return new V2TIMMessage(stored.msgID, stored.timestamp, owner.equals(stored.sender), stored.elemType,
                stored.text);
    }

    private V2TIMConversation toConversation(String owner, LocalIMStore.StoredConversation conversation) {
        LocalIMStore.Profile profile = store.profile(conversation.peer);
        String showName = profile != null && !isEmpty(profile.nickName) ? profile.nickName : conversation.peer;
        V2TIMMessage lastMessage = conversation.messages.isEmpty() ? null
                : toMessage(owner, last(conversation));
        return new V2TIMConversation(conversation.peer, showName, conversation.unread, lastMessage);
    }

    // ---- groups (live rooms) ----

    @Override
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        synchronized (this) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (isEmpty(groupID)) {
                fail(callback, ERR_INVALID_PARAMETERS, "groupID is empty");
                return;
            }
            // Any non-empty groupID is accepted and its set is created on first join, and message
            // is ignored. The real SDK fails when the group does not exist.
            Set<String> members = groupMembers.get(groupID);
            if (members == null) {
                members = new HashSet<>();
                groupMembers.put(groupID, members);
            }
            members.add(loginUser);
        }
        succeed(callback);
    }

    @Override
    public void quitGroup(String groupID, V2TIMCallback callback) {
        synchronized (this) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (isEmpty(groupID)) {
                fail(callback, ERR_INVALID_PARAMETERS, "groupID is empty");
                return;
            }
            Set<String> members = groupMembers.get(groupID);
            if (members == null || !members.remove(loginUser)) {
                fail(callback, ERR_SVR_GROUP_NOT_MEMBER, "not a member of the group");
                return;
            }
        }
        succeed(callback);
    }

    @Override
    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        if (text == null) {
            failValue(callback, ERR_INVALID_PARAMETERS, "text is null");
            return null;
        }
        return sendGroup(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, text, groupID, callback);
    }

    @Override
    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        if (customData == null) {
            failValue(callback, ERR_INVALID_PARAMETERS, "customData is null");
            return null;
        }
        // customData is checked for null and then dropped, because sendGroup never receives it,
        // and priority is ignored in both group sends. The real SDK sends the data and uses the
        // priority.
        return sendGroup(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, null, groupID, callback);
    }

    private String sendGroup(int elemType, String text, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message;
        synchronized (this) {
            if (loginUser == null) {
                failValue(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return null;
            }
            if (isEmpty(groupID)) {
                failValue(callback, ERR_INVALID_PARAMETERS, "groupID is empty");
                return null;
            }
            Set<String> members = groupMembers.get(groupID);
            if (members == null || !members.contains(loginUser)) {
                failValue(callback, ERR_SVR_GROUP_NOT_MEMBER, "not a member of the group");
                return null;
            }
            message = new V2TIMMessage(UUID.randomUUID().toString(), System.currentTimeMillis() / 1000, true,
                    elemType, text);
        }
        // Success is reported without delivering the message to anyone, where the real SDK reports
        // success only once the server has accepted it.
        succeedValue(callback, message);
        return message.getMsgID();
    }

    void getGroupOnlineMemberCount(String groupID, V2TIMValueCallback<Integer> callback) {
        final int count;
        synchronized (this) {
            if (isEmpty(groupID)) {
                failValue(callback, ERR_INVALID_PARAMETERS, "groupID is empty");
                return;
            }
            Set<String> members = groupMembers.get(groupID);
            count = members == null ? 0 : members.size();
        }
        succeedValue(callback, count);
    }

    private void leaveGroups(String userID) {
        for (Set<String> members : groupMembers.values()) {
            members.remove(userID);
        }
    }

    // ---- callbacks ----

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * When the caller is on the main thread, Main.run runs the callback at once, before the SDK
     * method returns. For example, sendGroupTextMessage calls onSuccess before it returns the
     * msgID. The real SDK always reports later.
     */
    private static void succeed(final V2TIMCallback callback) {
        if (callback == null) {
            return;
        }
        Main.run(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    private static void fail(final V2TIMCallback callback, final int code, final String desc) {
        if (callback == null) {
            return;
        }
        Main.run(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, desc);
            }
        });
    }

    private static <T> void succeedValue(final V2TIMValueCallback<T> callback, final T value) {
        if (callback == null) {
            return;
        }
        Main.run(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(value);
            }
        });
    }

    private static <T> void failValue(final V2TIMValueCallback<T> callback, final int code, final String desc) {
        if (callback == null) {
            return;
        }
        Main.run(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, desc);
            }
        });
    }
}
