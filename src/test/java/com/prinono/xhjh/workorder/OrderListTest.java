package com.prinono.xhjh.workorder;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.prinono.xhjh.R;
import com.prinono.xhjh.view.home.ui.activity.OrderListAc;
import com.prinono.xhjh.view.workorder.ui.activity.MyOrderListAc;
import com.prinono.xhjh.view.workorder.ui.activity.SearchAc;
import com.prinono.xhjh.view.workorder.ui.activity.WorkOrderDetailsAc;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My orders by status tab, the home counters' lists, the filter drawer, and paging. */
public class OrderListTest extends OrderTestBase {

    /**
     * A tabId of 0 taps nothing and keeps the tab the screen opened on. waitRows then waits until
     * the adapter holds exactly `rows` items, so a list that is still loading or holds too many
     * rows fails the wait.
     */
    private static RecyclerView tab(Activity list, int tabId, int rows) {
        if (tabId != 0) {
            click(list, tabId);
        }
        RecyclerView rv = list.findViewById(R.id.type_lv);
        waitRows(rv, rows);
        return rv;
    }

    @Test
    public void myOrdersByStatusTab() {
        Activity main = main();
        click(main, R.id.main_right_orderall_icon);
        Activity list = next(main);
        assertTrue(list instanceof MyOrderListAc);
        // All: the partner's 7 orders (not 10002's), newest first.
        RecyclerView rv = tab(list, 0, 7);
        assertEquals(Arrays.asList("100007", "100004", "100003", "100002", "100001", "100005", "100006"), ids(rv));
        assertEquals("100007", text(list, R.id.item_orderlist_tvworkid));
        assertEquals("待安装", text(list, R.id.item_main_todayorderwork_tvworkstatus));
        // Tabs → flowType DOING / flows [IDENTIFY, END] / ISSUE.
        assertEquals(Arrays.asList("100007", "100003", "100002", "100001"), ids(tab(list, R.id.fragment_order_ll_two, 4)));
        assertEquals(Arrays.asList("100005", "100006"), ids(tab(list, R.id.fragment_order_ll_three, 2)));
        rv = tab(list, R.id.fragment_order_ll_four, 1);
        assertEquals("100004", ids(rv).get(0));
        // Each list passes its own pullFlag to the details screen: 3 from this tab, and 10 from
        // the filter results below.
        clickRow(rv, 0);
        Activity details = next(list);
        assertTrue(details instanceof WorkOrderDetailsAc);
        assertEquals("100004", details.getIntent().getStringExtra("serviceId"));
        assertEquals(3, details.getIntent().getIntExtra("pullFlag", 0));
    }

    @Test
    public void pagesEndWithNoMoreData() {
        for (int i = 0; i < 25; i++) {
            // Each copy gets a new id (300000 to 300024) and its own REQUESTED second (10 to 34),
            // so the copies sort in a fixed order. With the partner's 7 orders this gives 32 in
            // all.
            JsonObject o = order("100001").deepCopy();
            o.addProperty("id", String.valueOf(300000 + i));
            o.getAsJsonObject("flowRecordingsMap").addProperty("REQUESTED", "2025-01-01 10:00:" + (10 + i));
            server.state().list("workOrders").add(o);
        }
        loggedIn();
        Activity list = start(MyOrderListAc.class);
        RecyclerView rv = tab(list, 0, 20);
        com.scwang.smartrefresh.layout.SmartRefreshLayout srl = list.findViewById(R.id.order_refresh);
        // The first page shows 20 rows, so one load-more brings the other 12, and 300000 is
        // expected as the last of the 32.
        srl.autoLoadmore();
        waitRows(rv, 32);
        assertEquals("300000", ids(rv).get(31));
        // There is nothing left to load, so the list only toasts and keeps its 32 rows.
        srl.autoLoadmore();
        waitForToast("没有更多数据了");
        assertEquals(32, ids(rv).size());
        // A refresh starts over from the first page of 20.
        srl.autoRefresh();
        waitRows(rv, 20);
    }

    @Test
    public void homeCounterListsOrders() {
        Activity main = main();
        click(main, R.id.home_ll_ongoing_ordernum);
        Activity list = next(main);
        assertTrue(list instanceof OrderListAc);
        assertEquals("进行中工单", text(list, R.id.title_text));
        RecyclerView rv = list.findViewById(R.id.homeorderlist_lv);
        waitRows(rv, 4);
        // The ongoing counter lists the same 4 orders as the second status tab of "my orders".
        assertEquals(Arrays.asList("100007", "100003", "100002", "100001"), ids(rv));
        clickRow(rv, 0);
        assertEquals("100007", next(list).getIntent().getStringExtra("serviceId"));

        // Started without the extras the counter sends, the screen has no query type and only
        // toasts.
        start(OrderListAc.class);
        waitForToast("查询类型为空");
    }

    private static void date(Activity ac, int id, int y, int m, int d) {
        click(ac, id);
        DatePickerDialog dlg = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's month is zero-based, so the 1-based m is shifted down: June (6) becomes 5.
        dlg.updateDate(y, m - 1, d);
        dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        advance(10);
    }

    @Test
    public void filterDrawerFindsOrders() {
        loggedIn();
        Activity list = start(MyOrderListAc.class);
        click(list, R.id.title_right);
        GridView pay = list.findViewById(R.id.pop_workoder_screening_gr_pay_type);
        GridView type = list.findViewById(R.id.pop_workoder_screening_gr_workorder_type);
        // The drawer fills its grids from answers that arrive later, so the test waits for both
        // pay types and at least one order type.
        waitFor("dictionaries", () -> pay.getCount() == 2 && type.getCount() > 0);

        // Date range checks.
        date(list, R.id.pop_workoder_screening_tv_startdate, 2025, 6, 1);
        click(list, R.id.search_tv_ok);
        waitForToast("请选择结束时间");
        // The stop date is before the start date, so the search is refused and both date fields
        // are cleared.
        date(list, R.id.pop_workoder_screening_tv_stopdate, 2025, 5, 1);
        click(list, R.id.search_tv_ok);
        waitForToast("开始日期不能大于结束日期");
        assertEquals("", text(list, R.id.pop_workoder_screening_tv_startdate));
        assertEquals("", text(list, R.id.pop_workoder_screening_tv_stopdate));
        date(list, R.id.pop_workoder_screening_tv_stopdate, 2025, 6, 30);
        click(list, R.id.search_tv_ok);
        waitForToast("请选择开始时间");

        // 预付 + 李 + June → 100001 only.
        date(list, R.id.pop_workoder_screening_tv_startdate, 2025, 6, 1);
        // Picks the second pay type, 预付 per the comment above.
        pay.performItemClick(pay.getAdapter().getView(1, null, pay), 1, 1);
        type(list, R.id.search_ed_name, "李");
        click(list, R.id.search_tv_ok);
        // Searching clears the name field of the drawer even though the result screen got the
        // name.
        assertEquals("", text(list, R.id.search_ed_name));
        Activity result = next(list);
        assertTrue(result instanceof SearchAc);
        assertEquals("筛选结果", text(result, R.id.title_text));
        RecyclerView rv = result.findViewById(R.id.search_lv);
        waitRows(rv, 1);
        assertEquals("100001", ids(rv).get(0));
        clickRow(rv, 0);
        assertEquals(10, next(result).getIntent().getIntExtra("pullFlag", 0));
    }
}
