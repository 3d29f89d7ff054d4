/*
 * Robolectric tests for curtain products on the add-work-order form. Each curtain row is built
 * through WindowInfoTwoAc, then ThreeAc, then FourAc. Each page's result is passed back through
 * the earlier pages to the form, which shows one row per curtain and prices the order per row. The
 * tests check field validation order, row edit and delete, totals under different coupons, and the
 * track attributes the server stores. The local `click` and `next` overloads advance the clock
 * around taps and assert each page's exact class.
 */
package com.prinono.xhjh.order;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.prinono.xhjh.R;
import com.prinono.xhjh.view.addworkorder.ui.activity.AddWorkOrderAc;
import com.prinono.xhjh.view.addworkorder.ui.activity.WindowInfoFourAc;
import com.prinono.xhjh.view.addworkorder.ui.activity.WindowInfoThreeAc;
import com.prinono.xhjh.view.addworkorder.ui.activity.WindowInfoTwoAc;

import org.junit.Test;

import stub.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The ProductAc picker with a curtain product, and curtain rows added, edited, deleted; totals follow; the order keeps them. */
public class CurtainTest extends OrderTestBase {

    @Test
    public void curtainRowsAndTotals() {
        server.state().find("coupons", "cpId", "1").addProperty("excutionStatus", "2");    // no coupon usable in 浙江
        // The region is Zhejiang, where coupon 1, now marked used, would otherwise apply.
        AddWorkOrderAc add = openAddWorkOrder("浙江省杭州市西湖区", 1);
        clickRow(add, R.id.addorder_recyclerview_ordertype, "安装单");
        product(add, "DT52");                                                   // opens on the 电动窗帘 tab
        assertEquals("电动窗帘-杜亚-DT52", text(add, R.id.addwork_ed_product_model));
        // For curtains the quantity field is hidden and the row list shown instead.
        assertEquals(View.GONE, add.findViewById(R.id.addwork_ll_productnum).getVisibility());
        RecyclerView rows = add.findViewById(R.id.addwork1_recyclerview);
        assertEquals(View.VISIBLE, rows.getVisibility());
        // The base price here is 100. With no usable coupon, the coupon field is empty and its
        // hint reads 暂无可用优惠券.
        waitFor("price, no coupon", () -> "￥100.0".equals(text(add, R.id.addorder_tv_price))
                && "暂无可用优惠券".equals(((android.widget.TextView) add.findViewById(R.id.addwork_tv_coupon)).getHint().toString()));

        // Child −1 means the footer's add button, so this opens a new, empty row.
        Activity two = openRow(add, rows, -1);
        // Each `expect` taps next and checks the toast for the first missing field. Page two
        // checks in order: room, track shape, motor position, track length, layer count.
        expect(two, R.id.windowinfo_two_btn_next, "请输入安装窗帘房间");
        type(two, R.id.windowinfo_two_ed_room, "客厅");
        expect(two, R.id.windowinfo_two_btn_next, "请选择轨道形状");
        check(two, R.id.windowinfo_two_rb_gdxz1);
        expect(two, R.id.windowinfo_two_btn_next, "请选择电机位置");
        check(two, R.id.windowinfo_two_rb_dj1);
        expect(two, R.id.windowinfo_two_btn_next, "请输入轨道长度");
        type(two, R.id.windowinfo_two_ed_gdlen, "3.2");
        expect(two, R.id.windowinfo_two_btn_next, "请选择轨道层数");
        check(two, R.id.windowinfo_two_rb_gdcs2);
        // Page two moves on only once every required field is set.
        Activity three = forward(two);
        // Page three checks in order: full wall, opening mode, box height, install method, surface
        // material, removal of the old track.
        expect(three, R.id.windowinfo_three_btn_next, "请选择是否满墙");
        check(three, R.id.windowinfo_three_rb_fullwall1);
        expect(three, R.id.windowinfo_three_btn_next, "请选择开合方式");
        check(three, R.id.windowinfo_three_rb_switch1);
        expect(three, R.id.windowinfo_three_btn_next, "请输入盒顶离地距离");
        type(three, R.id.windowinfo_three_ed_boxdistance, "2.6");
        expect(three, R.id.windowinfo_three_btn_next, "请选择安装方式");
        check(three, R.id.windowinfo_three_rb_install1);
        expect(three, R.id.windowinfo_three_btn_next, "请输入安装面材料");
        type(three, R.id.windowinfo_three_ed_installmaterials, "石膏板");
        expect(three, R.id.windowinfo_three_btn_next, "请选择是否拆旧");
        check(three, R.id.windowinfo_three_rb_extendold1);
        save(add, two, three, "落地窗");
        assertEquals("￥200.0", text(add, R.id.addwork_tv_total));              // 双层: 2 × 100

        two = openRow(add, rows, -1);                                           // a right-angle track, one layer
        type(two, R.id.windowinfo_two_ed_room, "卧室");
        check(two, R.id.windowinfo_two_rb_gdxz2);
        // The right-angle shape asks for direction, L1 and L2 instead of a single length. No motor
        // position is picked here, and page two still moves on.
        expect(two, R.id.windowinfo_two_btn_next, "请选择直角方向");
        check(two, R.id.windowinfo_two_rb_zj1);
        expect(two, R.id.windowinfo_two_btn_next, "请输入L1长度");
        type(two, R.id.windowinfo_two_ed_l1, "1.5");
        expect(two, R.id.windowinfo_two_btn_next, "请输入L2长度");
        type(two, R.id.windowinfo_two_ed_l2, "2");
        check(two, R.id.windowinfo_two_rb_gdcs1);
        three = forward(two);
        check(three, R.id.windowinfo_three_rb_fullwall2);
        check(three, R.id.windowinfo_three_rb_switch2);
        type(three, R.id.windowinfo_three_ed_boxdistance, "2.4");
        check(three, R.id.windowinfo_three_rb_install2);
        type(three, R.id.windowinfo_three_ed_installmaterials, "木板");
        check(three, R.id.windowinfo_three_rb_extendold2);
        // The second row is single layer: 200 + 100 = 300.
        save(add, two, three, "");
        assertEquals("￥300.0", text(add, R.id.addwork_tv_total));

        two = openRow(add, rows, R.id.item_gd_iv_edit);                        // edit row 1: one layer, saved as is after
        assertEquals("客厅", text(two, R.id.windowinfo_two_ed_room));
        check(two, R.id.windowinfo_two_rb_gdcs1);
        // Row 1 is now single layer too: 100 + 100 = 200.
        save(add, two, forward(two), "落地窗");
        assertEquals("￥200.0", text(add, R.id.addwork_tv_total));
        // The row text joins the fields with "-". Empty fields leave doubled dashes.
        assertTrue(find(rows, "客厅-直轨-左侧--3.2----单层") != null);
        // Deletes row 2. The adapter's count includes the footer, hence the −1. One single-layer
        // row leaves 100.
        click(rows.getChildAt(1), R.id.item_gd_iv_del);
        assertEquals(1, rows.getAdapter().getItemCount() - 1);
        assertEquals("￥100.0", text(add, R.id.addwork_tv_total));

        JsonObject order = submit(add, 1, "文三路1号");
        // num equals the single remaining row.
        assertEquals("1", State.str(order, "num"));
        assertEquals("100.00", State.str(order, "receivableMoney"));
        // Each row is stored in attributes under wom_supply_track, one fieldName/fieldVal pair per
        // field.
        JsonObject track = order.getAsJsonArray("attributes").get(0).getAsJsonObject().getAsJsonObject("wom_supply_track");
        assertEquals("单层", State.str(track.getAsJsonObject("hierarchy"), "fieldVal"));
        assertEquals("轨道层数", State.str(track.getAsJsonObject("hierarchy"), "fieldName"));
        assertEquals("落地窗", State.str(track.getAsJsonObject("remark"), "fieldVal"));
    }

    /** The curtain total, saving and struck-through sum follow the rows when the coupon or price changes: 8折 capped at 30, a 10 voucher, none. */
    @Test
    public void curtainTotalTakesTheCouponSaving() {
        server.state().find("coupons", "cpId", "3").addProperty("excutionStatus", "1");   // the 10 voucher, usable anywhere
        AddWorkOrderAc add = openAddWorkOrder("浙江省杭州市西湖区", 1);
        clickRow(add, R.id.addorder_recyclerview_ordertype, "安装单");
        product(add, "DT52");
        // With coupon 3 usable as well, the 8折 coupon is the one picked first.
        waitFor("8折 coupon applied", () -> "8.0折-折扣券".equals(text(add, R.id.addwork_tv_coupon)));
        RecyclerView rows = add.findViewById(R.id.addwork1_recyclerview);
        Activity two = openRow(add, rows, -1);                                   // one double-layer row: 200
        type(two, R.id.windowinfo_two_ed_room, "客厅");
        check(two, R.id.windowinfo_two_rb_gdxz1);
        check(two, R.id.windowinfo_two_rb_dj1);
        type(two, R.id.windowinfo_two_ed_gdlen, "3.2");
        check(two, R.id.windowinfo_two_rb_gdcs2);
        Activity three = forward(two);
        check(three, R.id.windowinfo_three_rb_fullwall1);
        check(three, R.id.windowinfo_three_rb_switch1);
        type(three, R.id.windowinfo_three_ed_boxdistance, "2.6");
        check(three, R.id.windowinfo_three_rb_install1);
        type(three, R.id.windowinfo_three_ed_installmaterials, "石膏板");
        check(three, R.id.windowinfo_three_rb_extendold1);
        save(add, two, three, "");
        assertTotal(add, "￥170.0", "省 ￥30.0");                                  // 200 × 0.8 saves 40, capped at 30

        coupon(add, 2, 1, R.id.item_discountcoupon_tv_use);                      // the rows keep pricing when the coupon changes
        assertEquals("￥10-代金券", text(add, R.id.addwork_tv_coupon));
        // 200 − 10 = 190.
        assertTotal(add, "￥190.0", "省 ￥10.0");
        clickRow(add, R.id.addorder_recyclerview_ordertype, "安装单");            // the price and first coupon answer again
        waitFor("price and 8折 again", () -> add.findViewById(R.id.addorder_ll_price).getVisibility() == View.VISIBLE
                && "8.0折-折扣券".equals(text(add, R.id.addwork_tv_coupon)));
        advance(600);
        // Reselecting the order type reloads the price and the 8折 coupon, and the row total again
        // saves 30.
        assertTotal(add, "￥170.0", "省 ￥30.0");

        coupon(add, 2, 0, R.id.item_discountcoupon_tv_cancel);
        // Cancelling the coupon leaves the full 200.
        assertEquals("￥200.0", text(add, R.id.addwork_tv_total));
    }

    /**
     * Checks total, saving and the struck-through original in one assertion, so a failure shows
     * all three. The original is always 200 here.
     */
    private static void assertTotal(AddWorkOrderAc add, String total, String saving) {
        assertEquals(total + " " + saving + " ￥200.0", text(add, R.id.addwork_tv_total) + " " + text(add, R.id.addwork_tv_economizeprice)
                + " " + text(add, R.id.addwork_tv_originalprice));
    }

    /** The footer's add (child -1) or a row icon of the first row → page two. */
    private static Activity openRow(AddWorkOrderAc add, RecyclerView rows, int icon) {
        // Lays the list out first so `getChildAt(0)` finds a row.
        layout(rows);
        if (icon < 0) {
            click(add, R.id.window_ll_add);
        } else {
            click(rows.getChildAt(0), icon);
        }
        return next(add, WindowInfoTwoAc.class);
    }

    /** Page four saves with a remark; the result goes back through pages three and two to the form. */
    private static void save(AddWorkOrderAc add, Activity two, Activity three, String remark) {
        // Page three's next opens page four, where the remark is typed and saved.
        click(three, R.id.windowinfo_three_btn_next);
        Activity four = next(three, WindowInfoFourAc.class);
        type(four, R.id.windowinfo_four_ed_remark, remark);
        click(four, R.id.windowinfo_four_btn_next);
        // Results go back innermost first: four to three, three to two, two to the form. Each page
        // passes the row on to its opener.
        result(four, three);
        result(three, two);
        result(two, add);
    }

    private static Activity forward(Activity two) {
        click(two, R.id.windowinfo_two_btn_next);
        return next(two, WindowInfoThreeAc.class);
    }

    /**
     * Compares classes with equals, so a subclass fails too.
     */
    private static Activity next(Activity from, Class<?> cls) {
        Activity a = next(from);
        assertEquals(cls, a.getClass());
        return a;
    }

    /**
     * Advances the clock by 600 before the tap and by 10 after, letting the tap's follow-up work
     * run before the next assertion.
     */
    private static void click(View root, int id) {
        advance(600);
        root.findViewById(id).performClick();
        advance(10);
    }
}
