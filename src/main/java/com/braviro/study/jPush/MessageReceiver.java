/*
 * Receives callbacks from the XG push SDK and turns them into logs, broadcasts and EventBus
 * events. Each shown notification is stored through NotificationService and announced with two
 * broadcasts: TEST_ACTION carrying an int "step", then UPDATE_LISTVIEW_ACTION. Tag, account and
 * unregister results are logged, and most of them also send a TEST_ACTION step; an error code of 0
 * means success. A notification click reads its custom JSON and, depending on the "redict" value,
 * posts a sticky EventBus event through a Handler, after 200 ms for every case except one.
 */
package com.braviro.study.jPush;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.braviro.study.event.ToforumEvent;
import com.tencent.android.tpush.NotificationAction;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息推送广播
 */

public class MessageReceiver extends XGPushBaseReceiver {
    // 消息广播
    public static final String UPDATE_LISTVIEW_ACTION = "com.qq.xgdemo.activity.UPDATE_LISTVIEW";
    // 测试示例中用于界面通知
    public static final String TEST_ACTION = "com.qq.xgdemo.activity.TEST_ACTION";
    /**
     * Tag used by every Log.d call in this receiver.
     */
    public static final String LogTag = "cj";

    // 消息透传
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        String text = "收到消息:" + message.toString();
        // 获取自定义key-value
        String customContent = message.getCustomContent();
        // The custom content is parsed only to log its "key" entry; a malformed payload prints a
        // stack trace, and the message is still logged afterwards.
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    Log.d(LogTag, "get custom value:" + value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.d(LogTag, text);
        show(context, text);
    }

    // 通知展示
    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {
        // Returns early on null input, so nothing is saved, broadcast or logged.
        if (context == null || notifiShowedRlt == null) {
            return;
        }
        XGNotification notific = new XGNotification();
        notific.setMsg_id(notifiShowedRlt.getMsgId());
        notific.setTitle(notifiShowedRlt.getTitle());
        notific.setContent(notifiShowedRlt.getContent());
        notific.setNotificationActionType(notifiShowedRlt.getNotificationActionType());
        notific.setActivity(notifiShowedRlt.getActivity());

        // The save time is formatted as year-month-day and 24-hour hour:minute:second in the
        // device's default time zone.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(Calendar.getInstance().getTime());
        notific.setUpdate_time(date);
        // 保存数据
        
        NotificationService.getInstance(context).save(notific);

        // Step 1 marks a notification whose title is exactly "localtest" (case-sensitive); any
        // other title gives step 2.
        Intent broadcastIntent = new Intent(TEST_ACTION);
        if (notifiShowedRlt.getTitle().equals("localtest")) {
            // 本地通知
            broadcastIntent.putExtra("step", 1);
        } else {
            // 收到推送通知
            broadcastIntent.putExtra("step", 2);
        }
        context.sendBroadcast(broadcastIntent);
        
        // 发送广播去更新ListView
        Intent broadcastIntent2 = new Intent(UPDATE_LISTVIEW_ACTION);
        // Sent after the record is saved and the step broadcast has gone out, with no extras.
        context.sendBroadcast(broadcastIntent2);
        
        // 角标数量清零
        XGPushConfig.changeHuaweiBadgeNum(context, 0);
        
        String text = "您有1条新消息, 通知被展示 ， " + notifiShowedRlt.toString();
        show(context, text);
        // The log line adds the push channel to the text passed to show.
        Log.d(LogTag, "您有1条新消息, 通知被展示 ， " + notifiShowedRlt.toString()
                + ", PushChannel:" + notifiShowedRlt.getPushChannel());
    }

    // 反注册
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        // Error code 0 is reported as success; any other code is appended to the failure text.
        if (errorCode == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        Log.d(LogTag, text);
        show(context, text);

    }

    // 设置标签
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        // The tag name is quoted in the text, and a nonzero error code is appended on failure.
        if (errorCode == 0) {
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        Log.d(LogTag, text);
        show(context, text);
        // 发送广播通知
        Intent broadcastIntent = new Intent(TEST_ACTION);
        // Step 3 goes out whether the tag was set or not; the error code is not passed on.
        broadcastIntent.putExtra("step", 3);
        context.sendBroadcast(broadcastIntent);


    }

    // 删除标签
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        Log.d(LogTag, text);
        show(context, text);
        // 发送广播通知
        Intent broadcastIntent = new Intent(TEST_ACTION);
        // Step 4 is sent for tag deletion, again whatever the error code.
        broadcastIntent.putExtra("step", 4);
        context.sendBroadcast(broadcastIntent);

    }

    /**
     * Sends step 5 for any error code, with no other extras.
     */
    @Override
	public void onSetAccountResult(Context context, int errorCode, String account) {
        // 发送广播通知
        Intent broadcastIntent = new Intent(TEST_ACTION);
        broadcastIntent.putExtra("step", 5);
        context.sendBroadcast(broadcastIntent);
	}
    
    /**
     * Attribute results and tag-query results are received here but not acted on.
     */
    @Override
	public void onSetAttributeResult(Context context, int errorCode, String account) {
	}
    
    @Override
	public void onDeleteAttributeResult(Context context, int errorCode,
                                        String account) {
    }
    
    @Override
	public void onQueryTagsResult(Context context, int errorCode,
                                  String tags, String serialNum) {
    }
    /**
     * Step 6 is sent for account deletion, whatever the error code.
     */
    @Override
	public void onDeleteAccountResult(Context context, int errorCode,
                                      String account) {
        // 发送广播通知
        Intent broadcastIntent = new Intent(TEST_ACTION);
        broadcastIntent.putExtra("step", 6);
        context.sendBroadcast(broadcastIntent);
	}

    // 通知点击回调
    @Override
    public void onNotificationClickedResult(Context context,
            XGPushClickedResult message) {
        // Returns early on null input, so neither the routing nor the key logging runs.
        if (context == null || message == null) {
            return;
        }
        // Only a plain click that carries custom content is routed; other action types skip
        // straight to the key logging below.
        if (message.getActionType() == NotificationAction.clicked.getType()
                && message.getCustomContent() != null) {

            String customData = message.getCustomContent();

            try {
                // 按 redict 的值发送对应的跳转事件
                JSONObject jsonObj = new JSONObject(customData);
                // getInt throws when "redict" is missing or not numeric, which lands in the catch
                // so nothing is posted; relativeId defaults to 0 when absent.
                int category = jsonObj.getInt("redict");
                final int relativeId = jsonObj.optInt("relativeId", 0);
                // The values 1, 3, 4, 5, 7, 8 and 9 post the strings "11" to "17" in that order,
                // and any other value, including 6, posts nothing. Example: {"redict":4} posts
                // "13" about 200 ms later.
                switch (category) {
                    case 1: {
                        // new Handler() binds to the calling thread's Looper and throws if that
                        // thread has none; the delayed post then runs on that same thread.
                        new Handler().postDelayed(new Runnable() { //使用Handler的post延迟执行方法
                            @Override
                            public void run() {
                                // EventBus keeps sticky events per class, so each of these String
                                // events replaces whatever String was kept before.
                                EventBus.getDefault().postSticky("11");
                            }
                        }, 200);

                    }
                    break;
                    // Redirect 2 posts a ToforumEvent with no delay; for example
                    // {"redict":2,"relativeId":37} posts ToforumEvent(37), and a missing
                    // relativeId gives 0.
                    case 2: {
                        new Handler().post(new Runnable() { //使用Handler的post方法
                            @Override
                            public void run() {
                                EventBus.getDefault().postSticky(new ToforumEvent(relativeId));
                            }
                        });
                    }
                    break;
                    case 3: {
                        new Handler().postDelayed(new Runnable() { //使用Handler的post延迟执行方法
                            @Override
                            public void run() {
                                EventBus.getDefault().postSticky("12");
                            }
                        }, 200);
                    }
                    break;
                    case 4: {
                        new Handler().postDelayed(new Runnable() { //使用Handler的post延迟执行方法
                            @Override
                            public void run() {
                                EventBus.getDefault().postSticky("13");
                            }
                        }, 200);
                    }
                    break;
                    case 5: {
                        new Handler().postDelayed(new Runnable() { //使用Handler的post延迟执行方法
                            @Override
                            public void run() {
                                EventBus.getDefault().postSticky("14");
                            }
                        }, 200);
                    }
                    break;
                    case 7: {
                        new Handler().postDelayed(new Runnable() { //使用Handler的post延迟执行方法
                            @Override
                            public void run() {
                                EventBus.getDefault().postSticky("15");
                            }
                        }, 200);
                    }
                    break;
                    case 8: {
                        new Handler().postDelayed(new Runnable() { //使用Handler的post延迟执行方法
                            @Override
                            public void run() {
                                EventBus.getDefault().postSticky("16");
                            }
                        }, 200);
                    }
                    break;
                    case 9: {
                        new Handler().postDelayed(new Runnable() { //使用Handler的post延迟执行方法
                            @Override
                            public void run() {
                                EventBus.getDefault().postSticky("17");
                            }
                        }, 200);
                    }
                    break;

                    default:
                        break;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // 获取自定义key-value
        String customContent = message.getCustomContent();
        // Runs for every click that passed the null check, routed or not, and only logs the "key"
        // entry.
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    Log.d(LogTag, "get custom value:" + value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }

    private void show(Context context, String text) {
    }

	// 注册结果
	@Override
	public void onRegisterResult(Context context, int errorCode,
			XGPushRegisterResult message) {
        // On success the device token is logged; on failure the result object and the error code
        // are logged instead.
        if (context == null || message == null) {
            return;
        }
        String text;
        if (errorCode == 0) {
            text = "注册成功. token：" + message.getToken();
        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }
        Log.d(LogTag, text);
        show(context, text);
	}

}
