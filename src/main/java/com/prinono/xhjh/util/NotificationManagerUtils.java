/*
 * Posts a system notification for a pushed work order. initNotification maps the order's status to
 * content text, ticker text and a raw sound resource URI. getNotice builds the Notification,
 * through a per-status channel on Android O and later or directly on the builder before that.
 * getDefalutIntent supplies the tap action that opens WorkOrderDetailsAc for that order.
 */
package com.prinono.xhjh.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import com.prinono.xhjh.R;
import com.prinono.xhjh.bean.PushOrderBean;
import com.prinono.xhjh.view.workorder.ui.activity.WorkOrderDetailsAc;

public class NotificationManagerUtils {

    /**
     * 发送通知栏信息
     * @param context 上下文
     * @param title 通知标题
     * @param b 传递值
     */
    public static void initNotification(Context context, String title, PushOrderBean b) {
        // A null context posts nothing; b must be non-null because its status is read below.
        if (context != null) {
            // These defaults stay when the status matches no case: empty content text, the
            // new-order ticker and the yuyue sound.
            String msg = "";
            String TickerStr = "您有新工单来啦";
            String viceoStr = "android.resource://" + context.getPackageName() + "/" + R.raw.yuyue;
            switch (b.getWorkorderStatus()) {
                case "SHARED":
                    msg = "工单分单";
                    TickerStr = "您有新工单来啦";
                    viceoStr = "android.resource://" + context.getPackageName() + "/" + R.raw.yuyue;
                    break;
                case "ASSIGNED":
                    msg = "工单预约";
                    TickerStr = "您的工单已预约成功";
                    viceoStr = "android.resource://" + context.getPackageName() + "/" + R.raw.yuyueok;

                    break;
                case "IDENTIFY":
                    msg = "工单核销";
                    TickerStr = "您的工单已核销啦";
                    viceoStr = "android.resource://" + context.getPackageName() + "/" + R.raw.hexiao;
                    break;
            }

            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification myNotification = getNotice(context, title, msg, TickerStr, viceoStr, b);
            // With the fixed id 1, each new push replaces the notification already shown instead
            // of stacking a second one.
            mNotificationManager.notify(1, myNotification);
        }
    }


    private static PendingIntent getDefalutIntent(int flags, Context context, PushOrderBean b) {
        // A tap opens the pushed work order's details.
        Intent appIntent = new Intent(context, WorkOrderDetailsAc.class);
        // The key matches IntentConstant.SERVICE_ID and IntentUtils.SERVICE_ID.
        appIntent.putExtra("serviceId", b.getWorkorderId());
        // NEW_TASK is required to start an activity from a non-activity context; CLEAR_TOP drops
        // activities above an existing WorkOrderDetailsAc in that task.
        appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        //参数一：上下文
        //参数二：标识
        //参数三：Intent对象
        //参数四：FLAG属性值；同一标识下更新为本次工单
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, appIntent, flags | PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    private static Notification getNotice(Context context, String title, String msg, String TickerStr, String viceoStr, PushOrderBean b) {


        Notification notification = null;
        // This is a substring test, so a status equal to any part of this text, such as SHARED,
        // counts as known and gets its own sound.
        String statusStr = "SHARED,ASSIGNED,IDENTIFY";


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId = "channel_id";
            String channelName = "channel_name";
            // A channel's sound is fixed once the channel exists, so each known status gets its
            // own channel, for example channel_id_SHARED; other statuses share the plain channel
            // with the default sound.
            boolean customSound = statusStr.contains(b.getWorkorderStatus() + "");
            if (customSound) {
                channelId = "channel_id_" + b.getWorkorderStatus();
                channelName = "channel_name_" + b.getWorkorderStatus();
            }
            // IMPORTANCE_HIGH lets the notification show as heads-up; re-creating an existing
            // channel id does not change its sound.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            if (customSound) {
                channel.setSound(Uri.parse(viceoStr), new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            }
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
            // The builder must name the channel created above, or Android O and later will not
            // show the notification.
            Notification.Builder mBuilder = new Notification.Builder(context, channelId);
            mBuilder.setContentTitle(title);
            mBuilder.setContentText(msg);
            mBuilder.setContentIntent(getDefalutIntent(Notification.FLAG_AUTO_CANCEL, context, b));
            mBuilder.setTicker(TickerStr);
            mBuilder.setWhen(System.currentTimeMillis());
            // On Android O and later, priority and sound come from the channel, so these builder
            // calls only take effect on older systems.
            mBuilder.setPriority(Notification.PRIORITY_DEFAULT);
            //点击之后关闭
            mBuilder.setAutoCancel(true);
            //点击清除按钮不会清除消息通知
            mBuilder.setOngoing(false);
            //通知时的音效
            if (customSound) {
                mBuilder.setSound(Uri.parse(viceoStr));
            }
            //小图标
            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notification = mBuilder.build();

        } else {
            // Before Android O there are no channels, so the builder's priority and setSound
            // decide importance and sound directly.
            Notification.Builder mBuilder = new Notification.Builder(context);
            mBuilder.setContentTitle(title);
            mBuilder.setContentText(msg);
            mBuilder.setContentIntent(getDefalutIntent(Notification.FLAG_AUTO_CANCEL, context, b));
            mBuilder.setTicker(TickerStr);
            mBuilder.setWhen(System.currentTimeMillis());
            mBuilder.setPriority(Notification.PRIORITY_DEFAULT);
            //点击之后关闭
            mBuilder.setAutoCancel(true);
            //点击清除按钮不会清除消息通知
            mBuilder.setOngoing(false);
            //通知时的音效
            if (statusStr.contains(b.getWorkorderStatus())) {
                mBuilder.setSound(Uri.parse(viceoStr));
            }

            //小图标
            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notification = mBuilder.build();
        }


        return notification;
    }

}
