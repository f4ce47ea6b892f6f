/*
 * Stand-in for the TPNS push SDK's XGPushBaseReceiver (com.tencent.android.tpush): the receiver
 * of push events. No push service exists here; events come as broadcast Intents that a run or a
 * test sends to the app's receiver, and onReceive hands each to the matching handler:
 *
 *   action ACTION_PUSH_MESSAGE, EXTRA_TYPE "text"     -> onTextMessage (title, content, customContent)
 *   action ACTION_PUSH_MESSAGE, EXTRA_TYPE "showed"   -> onNotificationShowedResult (msgId, title,
 *                                                        content, activity, notificationActionType,
 *                                                        pushChannel)
 *   action ACTION_FEEDBACK, EXTRA_TYPE "clicked"      -> onNotificationClickedResult (msgId, title,
 *                                                        content, customContent, actionType)
 *   action ACTION_FEEDBACK, EXTRA_TYPE "register"     -> onRegisterResult (errorCode, token)
 *   action ACTION_FEEDBACK, EXTRA_TYPE "unregister"   -> onUnregisterResult (errorCode)
 *   action ACTION_FEEDBACK, EXTRA_TYPE "setTag", "deleteTag" -> onSetTagResult, onDeleteTagResult
 *                                                        (errorCode, tagName)
 *   action ACTION_FEEDBACK, EXTRA_TYPE "setAccount", "deleteAccount", "setAttribute",
 *                          "deleteAttribute"          -> the matching handler (errorCode, account)
 *   action ACTION_FEEDBACK, EXTRA_TYPE "queryTags"    -> onQueryTagsResult (errorCode, tags, serialNum)
 */
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Routes each broadcast Intent to at most one abstract handler, building result objects straight
 * from its extras; an Intent with no action or no type extra, an action other than the two
 * constants, or an unlisted type reaches no handler. A missing numeric extra reads as 0, except a
 * clicked feedback with no actionType, which reads as NotificationAction.clicked.
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.xg.vip.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.xg.vip.action.FEEDBACK";

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_MSG_ID = "msgId";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_CUSTOM_CONTENT = "customContent";
    public static final String EXTRA_ACTIVITY = "activity";
    public static final String EXTRA_NOTIFICATION_ACTION_TYPE = "notificationActionType";
    public static final String EXTRA_PUSH_CHANNEL = "pushChannel";
    public static final String EXTRA_ACTION_TYPE = "actionType";
    public static final String EXTRA_ERROR_CODE = "errorCode";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_TAG_NAME = "tagName";
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_TAGS = "tags";
    public static final String EXTRA_SERIAL_NUM = "serialNum";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String type = intent.getStringExtra(EXTRA_TYPE);
        if (type == null) {
            return;
        }
        int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            switch (type) {
                case "text":
                    onTextMessage(context, new XGPushTextMessage(intent.getStringExtra(EXTRA_TITLE),
                            intent.getStringExtra(EXTRA_CONTENT), intent.getStringExtra(EXTRA_CUSTOM_CONTENT)));
                    break;
                case "showed":
                    onNotificationShowedResult(context, new XGPushShowedResult(intent.getLongExtra(EXTRA_MSG_ID, 0),
                            intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_CONTENT),
                            intent.getStringExtra(EXTRA_ACTIVITY), intent.getIntExtra(EXTRA_NOTIFICATION_ACTION_TYPE, 0),
                            intent.getIntExtra(EXTRA_PUSH_CHANNEL, 0)));
                    break;
                default:
                    break;
            }
        } else if (ACTION_FEEDBACK.equals(intent.getAction())) {
            String account = intent.getStringExtra(EXTRA_ACCOUNT);
            switch (type) {
                case "clicked":
                    onNotificationClickedResult(context, new XGPushClickedResult(intent.getLongExtra(EXTRA_MSG_ID, 0),
                            intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_CONTENT),
                            intent.getStringExtra(EXTRA_CUSTOM_CONTENT),
                            intent.getLongExtra(EXTRA_ACTION_TYPE, NotificationAction.clicked.getType())));
                    break;
                case "register":
                    onRegisterResult(context, errorCode, new XGPushRegisterResult(intent.getStringExtra(EXTRA_TOKEN)));
                    break;
                case "unregister":
                    onUnregisterResult(context, errorCode);
                    break;
                case "setTag":
                    onSetTagResult(context, errorCode, intent.getStringExtra(EXTRA_TAG_NAME));
                    break;
                case "deleteTag":
                    onDeleteTagResult(context, errorCode, intent.getStringExtra(EXTRA_TAG_NAME));
                    break;
                case "setAccount":
                    onSetAccountResult(context, errorCode, account);
                    break;
                case "deleteAccount":
                    onDeleteAccountResult(context, errorCode, account);
                    break;
                case "setAttribute":
                    onSetAttributeResult(context, errorCode, account);
                    break;
                case "deleteAttribute":
                    onDeleteAttributeResult(context, errorCode, account);
                    break;
                case "queryTags":
                    onQueryTagsResult(context, errorCode, intent.getStringExtra(EXTRA_TAGS),
                            intent.getStringExtra(EXTRA_SERIAL_NUM));
                    break;
                default:
                    break;
            }
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onSetAccountResult(Context context, int errorCode, String account);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String account);

    public abstract void onSetAttributeResult(Context context, int errorCode, String account);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String account);

    public abstract void onQueryTagsResult(Context context, int errorCode, String tags, String serialNum);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult message);
}
