/*
 * Exercises the main screen through the Robolectric host. Each test seeds server state or the
 * Places shadow, starts MainActivity, then waits on views, toasts and the intents that were
 * started. Helpers shape that input: order appends a work order to the server's workOrders list,
 * fix pushes a GPS fix through the shadowed LocationManager, and pickTip runs the address-tip
 * round trip. Places is cleared before every test so places added by one test never reach the
 * next. The drawer's slide only moves when the window draws, so frames advances the clock and
 * draws the window between drawer clicks.
 */
package com.prinono.xhjh.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinono.xhjh.AppTestBase;
import com.prinono.xhjh.R;
import com.prinono.xhjh.activity.MainActivity;
import com.prinono.xhjh.activity.WebViewAc;
import com.prinono.xhjh.amap.InputTipsActivity;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.bean.AddWorkOrderBean;
import com.prinono.xhjh.view.addworkorder.ui.activity.AddWorkOrderAc;
import com.prinono.xhjh.view.home.ui.activity.OrderListAc;
import com.prinono.xhjh.view.home.ui.fragment.HomeFragment;
import com.prinono.xhjh.view.my.ui.fragment.MyFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, the home dashboard, the map address and the quick order start. */
@Config(shadows = Places.class)
public class HomeTest extends AppTestBase {

    /**
     * Places is filled through static calls, so without this reset the places added by the h3 and
     * h4 tests would carry over into later tests.
     */
    @Before
    public void noPlaces() {
        Places.reset();
    }

    /**
     * Casts to MainActivity, so a different activity throws ClassCastException instead of
     * returning null.
     */
    private static Fragment home(Activity main) {
        return ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Tests compare this camera target against expected coordinates, mostly with a 1e-9 tolerance.
     */
    private static LatLng camera(Activity main) {
        return ((MapView) main.findViewById(R.id.home_map)).getMap().getCameraPosition().target;
    }

    /**
     * The base JSON already has partnerId 10001 and an empty flowRecordingsMap, and the arguments
     * are added to it. IDENTIFY is written only when identified is non-null. The order is appended
     * to the server list, so only a later dashboard load sees it.
     */
    private void order(String id, String status, String requested, String identified) {
        JsonObject o = new JsonParser().parse("{\"partnerId\":\"10001\",\"flowRecordingsMap\":{}}").getAsJsonObject();
        o.addProperty("id", id);
        o.addProperty("flowStatus", status);
        o.getAsJsonObject("flowRecordingsMap").addProperty("REQUESTED", requested);
        if (identified != null) {
            o.getAsJsonObject("flowRecordingsMap").addProperty("IDENTIFY", identified);
        }
        server.state().list("workOrders").add(o);
    }

    /**
     * Stamps the fix with the current time and hands it to simulateLocation on the application's
     * shadowed LocationManager.
     */
    private static void fix(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
    }

    /** Lets the drawer's slide run: it moves on when the window draws. */
    private static void frames(Activity a) {
        // A 1x1 bitmap is enough because only the draw pass matters, not the pixels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // 40 steps of 20 ms each give 800 ms of clock, with a window draw after every step.
        for (int i = 0; i < 40; i++) {
            advance(20);
            a.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void h1MainShell() {
        Activity main = main();
        assertTrue(main instanceof MainActivity);
        assertTrue(home(main) instanceof HomeFragment);
        // The drawer container holds MyFragment, which is separate from the home fragment in
        // R.id.container.
        Fragment drawer = ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.drawlayout_search_container);
        assertTrue(drawer instanceof MyFragment);
        // Seed: notice 1 and message 3 are unread for 10001.
        waitFor("badge", () -> main.findViewById(R.id.main_right_msg_num).getVisibility() == View.VISIBLE);

        DrawerLayout layout = main.findViewById(R.id.fragment_order_draw);
        View right = main.findViewById(R.id.fragment_order_right);
        // The same icon toggles the drawer. frames runs after each click so the slide has finished
        // before its state is checked.
        click(main, R.id.main_left_me_icon);
        frames(main);
        assertTrue(layout.isDrawerOpen(right));
        click(main, R.id.main_left_me_icon);
        frames(main);
        // isDrawerVisible is stricter than !isDrawerOpen: it is false only once the drawer has
        // fully slid out.
        assertFalse(layout.isDrawerVisible(right));

        // No clock advance happens between the two back presses. The first press only shows the
        // exit toast, and the second press finishes the activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitForToast("再按一次退出程序");
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void h2DashboardCountersAndBanner() {
        // The first 8 characters of the ISO date are the year, the month and a trailing dash.
        // Appending "03 10:00:00" to them gives a timestamp in the current month.
        String month = LocalDate.now().toString().substring(0, 8);
        // Empties the list so that only the four orders below feed the counters.
        while (server.state().list("workOrders").size() > 0) {
            server.state().list("workOrders").remove(0);
        }
        // Worked count: 900001 (END, identified this month) gives the month's done count 1. 900002
        // (ASSIGNED) and 900003 (REFUSED) were requested this month, so the new count is 2,
        // ongoing is 1 and bug is 1. 900004 is excluded below.
        order("900001", "END", "2020-01-02 10:00:00", month + "03 10:00:00");
        order("900002", "ASSIGNED", month + "01 09:00:00", null);
        order("900003", "REFUSED", month + "02 09:00:00", null);
        order("900004", "REFUSED", month + "02 09:00:00", null);
        // Index 3 is 900004 because the list was emptied first. Moving it to partner 10002 keeps
        // it out of every counter.
        server.state().list("workOrders").get(3).getAsJsonObject().addProperty("partnerId", "10002");
        Activity main = main();
        waitFor("counters", () -> text(main, R.id.home_tv_tomonthnew_ordernum).equals("2"));
        assertEquals("1", text(main, R.id.home_tv_tomonthhexiao_ordernum));
        assertEquals("1", text(main, R.id.home_tv_ongoing_ordernum));
        assertEquals("1", text(main, R.id.home_tv_bug_ordernum));

        // ids and expect are paired by index. Each click should start OrderListAc with the
        // matching statisType and title.
        int[] ids = {R.id.home_ll_tomonthhexiao_ordernum, R.id.home_ll_tomonthnew_ordernum, R.id.home_ll_ongoing_ordernum, R.id.home_ll_bug_ordernum};
        String[][] expect = {{"M_DONE", "本月核销工单"}, {"M_ADD", "本月新增工单"}, {"DOING", "进行中工单"}, {"ISSUE", "异常工单"}};
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            // getNextStartedActivity consumes the intent, so each loop pass checks only the
            // activity its own click started.
            Intent list = shadowOf(main).getNextStartedActivity();
            assertEquals(OrderListAc.class.getName(), list.getComponent().getClassName());
            assertEquals(expect[i][0], list.getStringExtra("statisType"));
            assertEquals(expect[i][1], list.getStringExtra("title"));
        }

        // Banners of client 1 by priority; a tap opens WebViewAc with openUrl (type 1) or openPage (type 2).
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.id_banner)).getChildAt(0);
        // Waits until both banner pages exist as children, not just until the adapter is set.
        waitFor("banners", () -> pager.getAdapter() != null && pager.getChildCount() == 2);
        assertEquals(2, pager.getAdapter().getCount());
        pager.getChildAt(0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewAc.class.getName(), web.getComponent().getClassName());
        assertEquals("新品上市", web.getStringExtra("title"));
        assertEquals("https://www.example.com/new", web.getStringExtra("url"));
        pager.getChildAt(1).performClick();
        web = shadowOf(main).getNextStartedActivity();
        // The second banner opens with type 2, and its url extra carries HTML markup instead of an
        // address.
        assertEquals(2, web.getIntExtra("openType", 0));
        assertEquals("<p>安装前请确认门厚</p>", web.getStringExtra("url"));
    }

    @Test
    public void h2ProductClassesFallBackOnError() {
        loggedIn();
        // The session still looks logged in, but the server rejects this token. Per the waits
        // below, the product classes then fall back to four items and a 未登录 toast appears.
        LasDApplication.mApp.getSession().set("authentication_token", "expired");
        Activity main = start(MainActivity.class);
        RecyclerView classes = main.findViewById(R.id.home_recyclerview);
        waitFor("fallback classes", () -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 4);
        waitForToast("未登录");
    }

    /** Address field → InputTipsActivity (tips for the fix's city) → the tip at index comes back as result 101. */
    private static void pickTip(Activity main, int index) {
        // The tips intent carries the fix's city, 深圳. Typing 深圳 then lists the three places that
        // h3 adds, and result hands the chosen tip back to main.
        click(main, R.id.home1_tv_address);
        Intent tipsIntent = shadowOf(main).getNextStartedActivity();
        assertEquals("深圳", tipsIntent.getStringExtra("address"));
        Activity tips = start(InputTipsActivity.class, tipsIntent);
        type(tips, R.id.inputtips_ed, "深圳");
        ListView lv = tips.findViewById(R.id.inputtips_lv);
        // 3 matches the three Places.add calls in h3MapAddress, so this helper only fits that
        // setup.
        waitFor("tips", () -> lv.getCount() == 3);
        shadowOf(lv).performItemClick(index);
        result(tips, main);
    }

    @Test
    public void h3MapAddress() {
        Places.add("科技园", "广东省深圳市南山区科技园", "深圳市", 22.54, 113.95);
        Places.add("海岸城", "广东省深圳市南山区海岸城", "深圳市", 22.52, 113.94);
        // This place has null coordinates, which makes it the tip without a position.
        Places.add("广东省深圳市福田区", "广东省深圳市福田区", "深圳市", null, null);
        fix(22.54, 113.95);
        Activity main = main();
        waitFor("address of the fix", () -> text(main, R.id.home1_tv_address).equals("广东省深圳市南山区科技园"));
        assertEquals(22.54, camera(main).latitude, 1e-9);

        // A tip with a position moves the camera there; the address follows the settled camera.
        pickTip(main, 1);
        waitFor("address of the tip", () -> text(main, R.id.home1_tv_address).equals("广东省深圳市南山区海岸城"));
        assertEquals(22.52, camera(main).latitude, 1e-9);
        // One without a position is placed by the stand-in's region codes (福田区).
        pickTip(main, 2);
        // The latitude is compared exactly here, while the longitude below uses a 1e-9 tolerance.
        waitFor("region of the tip", () -> camera(main).latitude == 22.521);
        assertEquals(114.055, camera(main).longitude, 1e-9);

        // The location button brings the camera back to the fix.
        click(main, R.id.home_btn_location);
        // 600 ms of clock lets the camera move back before the address is read.
        advance(600);
        waitFor("re-centred", () -> text(main, R.id.home1_tv_address).equals("广东省深圳市南山区科技园"));
        assertEquals(113.95, camera(main).longitude, 1e-9);
    }

    @Test
    public void h3NoFixYet() {
        // With no fix simulated, the home shows a wait toast and leaves the address empty.
        Activity main = main();
        waitForToast("正在获取定位中，请稍等...");
        assertEquals("", text(main, R.id.home1_tv_address));
        LatLng before = camera(main);
        click(main, R.id.home_btn_location);
        advance(600);
        // The location button leaves the camera where it was when there is no fix.
        assertEquals(before.latitude, camera(main).latitude, 1e-9);
        assertEquals(before.longitude, camera(main).longitude, 1e-9);
    }

    @Test
    public void h4QuickOrderChecksThenStarts() {
        Places.add("科技园", "广东省深圳市南山区科技园", "深圳市", 22.54, 113.95);
        Activity main = main();
        RecyclerView classes = main.findViewById(R.id.home_recyclerview);
        // Three classes load on a normal login, compared with the four fallback classes in
        // h2ProductClassesFallBackOnError.
        waitFor("classes", () -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 3);
        click(main, R.id.home1_iv_addorder);
        waitForToast("请输入姓名");
        type(main, R.id.home1_ed_name, "张三");
        click(main, R.id.home1_iv_addorder);
        waitForToast("请输入手机号");
        type(main, R.id.home1_ed_mobile, "13900000009");
        click(main, R.id.home1_iv_addorder);
        waitForToast("请选择地址");
        // Confirms that none of the three rejected clicks started an activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        fix(22.54, 113.95);
        // 2000 ms gives the fix time to arrive and the address lookup time to fill the field.
        advance(2000);
        waitFor("address", () -> text(main, R.id.home1_tv_address).length() > 0);
        // Row 2 is selected, so productClassPos is expected to be 2.
        clickRow(classes, 2);
        click(main, R.id.home1_iv_addorder);
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(AddWorkOrderAc.class.getName(), add.getComponent().getClassName());
        AddWorkOrderBean bean = add.getParcelableExtra("HOME_ADDWORKORDER");
        assertEquals("张三", bean.getName());
        assertEquals("13900000009", bean.getMobile());
        assertEquals("广东省深圳市南山区科技园", bean.getAddress());
        assertEquals(2, add.getIntExtra("productClassPos", 0));
        // The quick order passes no areas array.
        assertNull(add.getStringArrayExtra("areas"));
    }
}
