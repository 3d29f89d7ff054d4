/*
 * Drives the app's push handling end to end. Each test broadcasts a JPush custom-message intent
 * whose JSON body carries a work order id and a status. It then idles the main looper so the app's
 * receiver can post a notification, and reads notification id 1 back from the shadowed
 * NotificationManager. The first test checks, status by status, the channel, text, ticker and raw
 * sound the notification gets, including a status with no mapping. The second checks that tapping
 * the notification opens the details screen for the most recently pushed order.
 */
package com.prinono.xhjh.misc;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.prinono.xhjh.AppTestBase;
import com.prinono.xhjh.R;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.view.workorder.ui.activity.WorkOrderDetailsAc;

import org.junit.Test;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A work-order push arrives as JPush's custom-message broadcast; the app's receiver shows it (the alias: MyPageTest). */
public class PushTest extends AppTestBase {

    /**
     * Pushes for order "100001"; only the tap test, which cares which order was pushed, uses the
     * three-argument form.
     */
    private static Notification push(String title, String status) {
        return push(title, status, "100001");
    }

    private static Notification push(String title, String status, String order) {
        Context app = LasDApplication.mApp;
        // setPackage limits the broadcast to the app's own receivers. The body is built by
        // concatenation, so status and order must not contain quotes: status "SHARED" and order
        // "100001" give {"workorderId":"100001","workorderStatus":"SHARED"}.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_TITLE, title)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "{\"workorderId\":\"" + order + "\",\"workorderStatus\":\"" + status + "\"}"));
        // Delivery waits on the main looper; idling it runs the receiver first, or getNotification
        // would not find the notification yet.
        shadowOf(Looper.getMainLooper()).idle();
        // Id 1 is read every time, so each push replaces the previous notification and the caller
        // gets the latest one.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    /**
     * Builds the android.resource URI of a raw resource in the app's package, the form the
     * notification and channel sounds are compared against.
     */
    private static Uri sound(int raw) {
        return Uri.parse("android.resource://com.prinono.xhjh/" + raw);
    }

    @Test
    public void pushShowsANotificationByStatus() {
        Notification n = push("新工单", "SHARED");
        // Each status gets its own channel, named after the status here.
        assertEquals("channel_id_SHARED", n.getChannelId());
        // From Android 8 the channel's sound is the one that plays.
        NotificationManager manager = (NotificationManager) LasDApplication.mApp.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(sound(R.raw.yuyue), manager.getNotificationChannel("channel_id_SHARED").getSound());
        assertEquals("新工单", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("工单分单", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertEquals(sound(R.raw.yuyue), n.sound);

        n = push("工单", "ASSIGNED");
        assertEquals("工单预约", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertEquals("您的工单已预约成功", n.tickerText.toString());
        assertEquals(sound(R.raw.yuyueok), n.sound);
        // The channel is looked up through n.getChannelId() rather than a literal, so this holds
        // whatever id this status uses.
        assertEquals(sound(R.raw.yuyueok), manager.getNotificationChannel(n.getChannelId()).getSound());

        n = push("工单", "IDENTIFY");
        assertEquals("工单核销", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertEquals("您的工单已核销啦", n.tickerText.toString());
        assertEquals(sound(R.raw.hexiao), n.sound);

        n = push("工单", "END");   // not a pushed status: no text, default ticker, no sound
        assertEquals("", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertEquals("您有新工单来啦", n.tickerText.toString());
        assertNull(n.sound);
    }

    @Test
    public void tapOpensThePushedOrder() throws Exception {
        push("新工单", "SHARED", "100001");
        // Both pushes land on notification 1, so the tap must carry the second order's extras for
        // the "100002" check below to pass.
        push("新工单", "SHARED", "100002").contentIntent.send();
        // Pops the intent that sending the content intent started on the application context.
        Intent opened = shadowOf(LasDApplication.mApp).getNextStartedActivity();
        assertEquals(WorkOrderDetailsAc.class.getName(), opened.getComponent().getClassName());
        assertEquals("100002", opened.getStringExtra("serviceId"));
    }
}
