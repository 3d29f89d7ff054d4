/*
 * Drives the message centre, opened from the home badge, along with a message's details screen.
 * The list helper finds the current tab's list by matching page index + 1 against the n_type of
 * each MsgNoticeFragment's bean. The read helper checks the server's noticeReads record. Tests
 * change the server's notices between steps so that refreshes, load-more and mark-all-read can be
 * seen reloading the lists.
 */
package com.prinono.xhjh.home;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.prinono.xhjh.AppTestBase;
import com.prinono.xhjh.R;
import com.prinono.xhjh.activity.MainActivity;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.bean.MsgBean;
import com.prinono.xhjh.bean.MsgListBean;
import com.prinono.xhjh.util.GsonUtils;
import com.prinono.xhjh.view.home.ui.activity.MsgAc;
import com.prinono.xhjh.view.home.ui.activity.MsgDetailsAc;
import com.prinono.xhjh.view.home.ui.fragment.HomeFragment;
import com.prinono.xhjh.view.home.ui.fragment.MsgNoticeFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre and a message's details. */
public class MsgTest extends AppTestBase {

    /** The list of the current tab. */
    private static RecyclerView list(Activity msg) {
        // Page 0 matches n_type "1" (通知) and page 1 matches "2" (消息). Fragments without a view are
        // skipped, and an AssertionError is thrown when nothing matches.
        int page = ((ViewPager) msg.findViewById(R.id.viewpager)).getCurrentItem();
        for (Fragment f : ((FragmentActivity) msg).getSupportFragmentManager().getFragments()) {
            if (f instanceof MsgNoticeFragment && f.getView() != null
                    && ((MsgListBean) f.getArguments().getSerializable("bean")).getN_type().equals(String.valueOf(page + 1))) {
                return f.getView().findViewById(R.id.msg_recyclerview);
            }
        }
        throw new AssertionError("no list for page " + page);
    }

    private static View row(RecyclerView list, int pos) {
        // Lays the list out first, because findViewHolderForAdapterPosition returns null for rows
        // that are not laid out.
        layout(list);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private boolean read(String noticeId) {
        // This is a text search on the list's JSON. Because the closing quote is included,
        // read("1") does not match noticeId "10".
        return server.state().list("noticeReads").toString().contains("\"noticeId\":\"" + noticeId + "\"");
    }

    /** A finger pulling the view down. */
    private static void pull(View v) {
        // Drags 390 px downward from (10,10) to (10,400) over 200 ms, with the same start time on
        // all three events.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 400, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 10, 400, 0));
    }

    @Test
    public void m1ListsRefreshAndMarkAllRead() {
        loggedIn();
        Activity before = start(MainActivity.class);
        waitFor("badge", () -> before.findViewById(R.id.main_right_msg_num).getVisibility() == View.VISIBLE);
        click(before, R.id.main_right_msg_icon);
        Activity msg = next(before);
        assertTrue(msg instanceof MsgAc);
        // Two notices are in the list at first.
        waitFor("notices", () -> list(msg).getAdapter().getItemCount() == 2);
        View first = row(list(msg), 0);
        assertEquals("系统升级通知", ((TextView) first.findViewById(R.id.item_msg_tv_title)).getText().toString());
        assertEquals("2024-05-01 10:00:00", ((TextView) first.findViewById(R.id.item_msg_tv_date)).getText().toString());
        // The label is the unread marker: visible here, GONE for the read notice below.
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_msg_iv_label).getVisibility());
        // Notice 2 is read; its grant time is empty, so the creation time shows.
        View second = row(list(msg), 1);
        assertEquals(View.GONE, second.findViewById(R.id.item_msg_iv_label).getVisibility());
        assertEquals("2024-04-28 09:00:00", ((TextView) second.findViewById(R.id.item_msg_tv_date)).getText().toString());

        // Pull to refresh shows a notice published meanwhile.
        server.state().list("notices").add(new JsonParser().parse("{\"noticeId\":\"4\",\"noticeType\":\"1\",\"target\":\"2\","
                + "\"targetId\":null,\"notifyTitle\":\"新通知\",\"notifyDescribe\":\"\",\"content\":\"x\",\"crtTime\":\"2024-05-03 09:00:00\",\"grantTime\":\"\"}"));
        // The pull goes to the list's parent, the SmartRefreshLayout cast later, not to the
        // RecyclerView itself.
        pull((View) list(msg).getParent());
        waitFor("refreshed", () -> list(msg).getAdapter().getItemCount() == 3);

        // Marks all read on the 通知 tab: notices 1 and 4 get read records, while message 3 on the
        // other tab does not.
        click(msg, R.id.title_right);
        waitForToast("全部已读");
        assertTrue(read("1") && read("4"));
        assertFalse(read("3"));
        // The list is rebuilt, and the former unread first row now has no label.
        waitFor("rebuilt list read", () -> list(msg).getAdapter().getItemCount() == 3
                && row(list(msg), 0).findViewById(R.id.item_msg_iv_label).getVisibility() == View.GONE);

        // 消息 tab: message 3 unread until marked; then the home, loading its data, shows no badge.
        ((ViewPager) msg.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The 消息 tab holds only message 3.
        waitFor("messages", () -> list(msg).getAdapter().getItemCount() == 1);
        click(msg, R.id.title_right);
        waitFor("message read", () -> read("3"));
        ((HomeFragment) ((MainActivity) before).getSupportFragmentManager().findFragmentById(R.id.container)).requestData();
        waitFor("badge gone", () -> before.findViewById(R.id.main_right_msg_num).getVisibility() == View.GONE);

        // Marking all read rebuilt the tabs on 通知. With 20 more notices a refresh shows the first 20, pulling up adds the other 3.
        waitFor("rebuilt on 通知", () -> ((ViewPager) msg.findViewById(R.id.viewpager)).getCurrentItem() == 0
                && list(msg).getAdapter().getItemCount() == 3);
        // i from 10 to 29 adds 20 notices, making 23 in total. A refresh shows 20 of them, so 20
        // is the page size.
        for (int i = 10; i < 30; i++) {
            server.state().list("notices").add(new JsonParser().parse("{\"noticeId\":\"" + i + "\",\"noticeType\":\"1\",\"target\":\"2\","
                    + "\"targetId\":null,\"notifyTitle\":\"通知" + i + "\",\"content\":\"x\",\"crtTime\":\"2024-05-04 09:00:00\"}"));
        }
        pull((View) list(msg).getParent());
        waitFor("first page", () -> list(msg).getAdapter().getItemCount() == 20);
        ((SmartRefreshLayout) list(msg).getParent()).autoLoadmore();
        waitFor("second page", () -> list(msg).getAdapter().getItemCount() == 23);
    }

    @Test
    public void m2UnreadDetailLoadsAndMarksRead() {
        loggedIn();
        // The row bean MsgNoticeFragment passes for the unread notice 1.
        MsgBean.ListBean bean = GsonUtils.getInstance().fromJson("{\"noticeId\":\"1\",\"noticeType\":\"1\",\"notifyTitle\":\"系统升级通知\","
                + "\"content\":\"\",\"record\":{\"isActive\":0}}", MsgBean.ListBean.class);
        Activity details = start(MsgDetailsAc.class, new Intent(LasDApplication.mApp, MsgDetailsAc.class).putExtra("bean", bean));
        waitFor("detail", () -> text(details, R.id.msgdetails_tv_date).equals("2024-05-01 09:00:00"));
        assertEquals("系统升级通知", text(details, R.id.msgdetails_tv_msgtitle));
        assertEquals("今晚系统升级", text(details, R.id.msgdetails_tv_remark));
        // The content is loaded as HTML through loadDataWithBaseURL, so the check looks for the
        // bold markup in that data.
        assertTrue(shadowOf((WebView) details.findViewById(R.id.msgdetails_tv_content)).getLastLoadDataWithBaseURL().data.contains("<b>22:00</b>"));
        // Opening an unread notice records it as read on the server.
        assertTrue(read("1"));
    }

    @Test
    public void m2ReadMessageShowsItsOwnFields() {
        loggedIn();
        Activity main = start(MainActivity.class);
        click(main, R.id.main_right_msg_icon);
        Activity msg = next(main);
        waitFor("notices", () -> list(msg).getAdapter().getItemCount() == 2);
        // Changes the server's title after the list has loaded. The details screen below still
        // shows the old title, so it uses the row's data for this read notice.
        server.state().list("notices").get(1).getAsJsonObject().addProperty("notifyTitle", "改过的标题");
        row(list(msg), 1).performClick();
        Activity details = next(msg);
        // A fixed 100 ms advance is used instead of waitFor, since nothing here waits on a server
        // load.
        advance(100);
        assertEquals("五一放假通知", text(details, R.id.msgdetails_tv_msgtitle));
        assertEquals("放假安排", text(details, R.id.msgdetails_tv_remark));
        assertTrue(shadowOf((WebView) details.findViewById(R.id.msgdetails_tv_content)).getLastLoadDataWithBaseURL().data.contains("五一放假三天"));
    }
}
