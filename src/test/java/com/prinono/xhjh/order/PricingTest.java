/*
 * Two tests fill in the form for a 德施曼 Q5 install in 深圳南山 using the test server's data. The first
 * changes the quantity with the picker and then with the custom dialog, checks price, total and
 * saving after each step, and then checks the stored order. The second switches the same form to a
 * measuring order and checks that its own price replaces the install price and that no coupon is
 * taken.
 */
package com.prinono.xhjh.order;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.prinono.xhjh.R;
import com.prinono.xhjh.view.addworkorder.ui.activity.AddWorkOrderAc;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;

import static org.junit.Assert.assertEquals;

/** Quantity: the picker and a custom quantity drive price, coupon saving and the order. Rule: a measuring order (type 3) has its own price and takes no coupon. */
public class PricingTest extends OrderTestBase {

    @Test
    public void quantityDrivesPriceCouponAndOrder() {
        AddWorkOrderAc add = openAddWorkOrder("广东省深圳市南山区科技园", 0);
        clickRow(add, R.id.addorder_recyclerview_ordertype, "安装单");
        product(add, "Q5");
        // One Q5 costs 180, and the 8折 coupon would save 36, but the saving is held at 30, so the
        // total reads 150.
        waitFor("install price, coupon applied", () -> "￥150.0".equals(text(add, R.id.addwork_tv_total)));
        click(add, R.id.addwork_ll_productnum);
        pick(1);                                                                // 2: 360, 8折 saves 72, capped at 30
        assertEquals("2", text(add, R.id.addwork_tv_productnum));
        assertEquals("￥360.0", text(add, R.id.addorder_tv_price));
        assertEquals("￥330.0", text(add, R.id.addwork_tv_total));
        click(add, R.id.addwork_ll_productnum);
        pick(3);                                                                // 自定义 → the quantity dialog
        android.app.Dialog custom = ShadowDialog.getLatestDialog();
        custom.findViewById(R.id.button_dialog_ok).performClick();
        // Confirming while the field is empty only raises this toast, and the same dialog can be
        // confirmed again afterwards.
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        ((EditText) custom.findViewById(R.id.dialog_product_ed)).setText("5");
        custom.findViewById(R.id.button_dialog_ok).performClick();
        assertEquals("5", text(add, R.id.addwork_tv_productnum));
        // 5 × 180 = 900; 20% off would be 180, but the saving stays at 30, so the total is 870.
        assertEquals("￥870.0", text(add, R.id.addwork_tv_total));
        assertEquals("省 ￥30.0", text(add, R.id.addwork_tv_economizeprice));

        // The balance is raised first so that submitting the 900 order does not stop at the
        // low-balance dialog.
        server.state().find("accounts", "partnerId", "10001").addProperty("balanceMoney", "2000.00");
        JsonObject order = submit(add, 0, "科技园一路1号");
        assertEquals("5", State.str(order, "num"));
        // The stored order keeps the full price as receivable and records the saving separately in
        // couponMoney.
        assertEquals("900.00", State.str(order, "receivableMoney"));
        assertEquals("30.00", State.str(order, "couponMoney"));
    }

    @Test
    public void measuringOrderHasItsOwnPriceAndNoCoupon() {
        AddWorkOrderAc add = openAddWorkOrder("广东省深圳市南山区科技园", 0);
        clickRow(add, R.id.addorder_recyclerview_ordertype, "安装单");
        product(add, "Q5");
        waitFor("install price, coupon applied", () -> "￥150.0".equals(text(add, R.id.addwork_tv_total)));

        clickRow(add, R.id.addorder_recyclerview_ordertype, "测量单");         // 50 + 20 + 10, no coupon row
        waitFor("survey price", () -> "￥80.0".equals(text(add, R.id.addorder_tv_price)));
        assertEquals("￥80.0", text(add, R.id.addwork_tv_total));
        // Measuring hides the coupon row and blanks the saving line, so no coupon can be chosen.
        assertEquals(View.GONE, add.findViewById(R.id.addwork_ll_coupon).getVisibility());
        assertEquals(View.INVISIBLE, add.findViewById(R.id.addwork_ll_discount).getVisibility());

        JsonObject order = submit(add, 0, "科技园一路1号");
        assertEquals("3", State.str(order, "type"));
        assertEquals("80.00", State.str(order, "receivableMoney"));
        assertEquals("0.00", State.str(order, "couponMoney"));
        // The coupon that the install price had applied is still at status 1 after the measuring
        // order is stored.
        assertEquals("1", State.str(server.state().find("coupons", "cpId", "1"), "excutionStatus"));
        // 500 in the account less the 80 of the measuring order.
        assertEquals("420.00", State.str(server.state().find("accounts", "partnerId", "10001"), "balanceMoney"));
    }
}
