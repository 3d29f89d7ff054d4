/*
 * Turns each JPush custom-message broadcast into a local notification: the message body is parsed
 * as JSON into an order bean and handed, with the message title, to the notification helper.
 */
package com.prinono.xhjh.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prinono.xhjh.bean.PushOrderBean;
import com.prinono.xhjh.util.GsonUtils;
import com.prinono.xhjh.util.NotificationManagerUtils;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送自定义消息：消息内容是工单推送（PushOrderBean 的 JSON），以通知栏提示。
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other broadcast action falls through with nothing done.
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            PushOrderBean bean = GsonUtils.getInstance().fromJson(intent.getStringExtra(JPushInterface.EXTRA_MESSAGE), PushOrderBean.class);
            NotificationManagerUtils.initNotification(context, intent.getStringExtra(JPushInterface.EXTRA_TITLE), bean);
        }
    }
}
