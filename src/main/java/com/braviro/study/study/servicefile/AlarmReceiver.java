/*
 * Turns a received broadcast into a short toast and a system notification. Tapping the
 * notification opens the app's launch activity. On API 26 and above the notification is built with
 * a channel; below that it uses the platform builder. Both branches post under id 1, so a later
 * alarm replaces the earlier notification instead of adding another.
 */
package com.braviro.study.study.servicefile;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.braviro.study.R;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Request code for the PendingIntent. With FLAG_UPDATE_CURRENT, repeated alarms reuse the one
     * PendingIntent for this code and refresh its extras rather than creating a new one.
     */
    private static final int REQUEST_CODE = 12;

    @Override
    public void onReceive(Context context, Intent intent) {
        ToastUtil.toastShortMessage("通知");
        //PendingIntent表示一个即将发生的意图.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // FLAG_IMMUTABLE is added only from API 23, where the constant exists; older versions get
        // FLAG_UPDATE_CURRENT alone.
        PendingIntent pi = PendingIntent.getActivity(context, REQUEST_CODE, launchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        if (Build.VERSION.SDK_INT >= 26) {
            Notification notification = new NotificationCompat.Builder(context.getApplicationContext())
                    .setChannelId("ChannelId")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("通知标题")
                    .setWhen(System.currentTimeMillis())
                    .setContentText("通知内容")
                    .setContentIntent(pi)
                    .build();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Calling createNotificationChannel on every receive does not create a second channel
            // when the id already exists. The id must match setChannelId above, or the
            // notification is not shown on API 26 and above.
            NotificationChannel notificationChannel = new NotificationChannel("ChannelId", "通知的渠道名称", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
            //通知时候显示消息已经消息内容
            notificationManager.notify(1, notification);
        } else {
            Notification notification = new Notification.Builder(context.getApplicationContext())
                    .setContentTitle("通知标题")
                    .setContentText("通知内容")
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .build();
            //得到系统通知管理器getNotificationService.
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            //发起通知notify
            manager.notify(1, notification);
        }
    }
}
