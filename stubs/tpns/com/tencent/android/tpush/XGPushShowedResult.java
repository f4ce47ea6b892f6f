/*
 * Stand-in for the TPNS push SDK's XGPushShowedResult (com.tencent.android.tpush): a notification
 * that was shown, as XGPushBaseReceiver reads it from a broadcast Intent.
 */
package com.tencent.android.tpush;

public class XGPushShowedResult {
    private final long msgId;
    private final String title;
    private final String content;
    private final String activity;
    private final int notificationActionType;
    private final int pushChannel;

    public XGPushShowedResult(long msgId, String title, String content, String activity,
                              int notificationActionType, int pushChannel) {
        this.msgId = msgId;
        this.title = title;
        this.content = content;
        this.activity = activity;
        this.notificationActionType = notificationActionType;
        this.pushChannel = pushChannel;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getActivity() {
        return activity;
    }

    public int getNotificationActionType() {
        return notificationActionType;
    }

    public int getPushChannel() {
        return pushChannel;
    }

    @Override
    public String toString() {
        return "XGPushShowedResult [msgId=" + msgId + ", title=" + title + ", content=" + content
                + ", activity=" + activity
                + ", notificationActionType=" + notificationActionType + "]";
    }
}
