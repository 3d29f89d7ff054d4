/*
 * Builds a filled order form for a Q5 install. It is used to check coupon choice on the form and
 * the low-balance path on submit, either topping up or paying the gap by Alipay and letting the
 * form submit again.
 */
package com.prinono.xhjh.wallet;

import android.app.Dialog;

import com.google.gson.JsonObject;
import com.prinono.xhjh.R;
import com.prinono.xhjh.order.OrderTestBase;
import com.prinono.xhjh.view.addworkorder.ui.activity.AddWorkOrderAc;
import com.prinono.xhjh.view.my.ui.wallet.TopUpAc;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing a coupon on the order form, the balance running short on submit. */
public class OrderWalletTest extends OrderTestBase {

    /** The order form filled for a 德施曼 Q5 install in 深圳南山 (180, the 8折 coupon applied: 150). */
    private AddWorkOrderAc form() {
        // Starts from the home quick form, so the buyer's name and phone are already filled in.
        AddWorkOrderAc add = openAddWorkOrder("广东省深圳市南山区科技园");
        clickRow(add, R.id.addorder_recyclerview_ordertype, "安装单");
        shop(add, 0);
        product(add, "Q5");
        waitFor("price", () -> "￥150.0".equals(text(add, R.id.addwork_tv_total)));
        type(add, R.id.addwork_ed_detailed_address, "科技园一路1号");
        return add;
    }

    @Test
    public void couponUsedAndCancelledOnTheForm() {
        // A copy of coupon 1 under cpId 9, at 9.5折 with a 50 limit, adds a third usable coupon.
        JsonObject c = server.state().find("coupons", "cpId", "1").deepCopy();
        c.addProperty("cpId", "9");
        c.addProperty("discount", "0.95");
        c.addProperty("limitAmount", "50");
        server.state().list("coupons").add(c);
        AddWorkOrderAc add = form();
        // Row 2 is the added coupon: 180 × 0.95 = 171, a saving of 9, under the 50 limit.
        coupon(add, 3, 2, R.id.item_discountcoupon_tv_use);
        assertEquals("9.5折-折扣券", text(add, R.id.addwork_tv_coupon));
        assertEquals("￥171.0", text(add, R.id.addwork_tv_total));
        // Row 1 is the 20 voucher: 180 − 20 = 160.
        coupon(add, 3, 1, R.id.item_discountcoupon_tv_use);
        assertEquals("￥20-代金券", text(add, R.id.addwork_tv_coupon));
        assertEquals("￥160.0", text(add, R.id.addwork_tv_total));
        assertEquals("省 ￥20.0", text(add, R.id.addwork_tv_economizeprice));
        // Cancelling from row 0 clears the choice and restores the list price of 180.
        coupon(add, 3, 0, R.id.item_discountcoupon_tv_cancel);
        assertEquals("", text(add, R.id.addwork_tv_coupon));
        assertEquals("￥180.0", text(add, R.id.addwork_tv_total));
    }

    private Dialog shortOfMoney(AddWorkOrderAc add) {
        // A balance of 100 is below the 150 total, so submit stops with a toast and the
        // low-balance dialog.
        server.state().find("accounts", "partnerId", "10001").addProperty("balanceMoney", "100.00");
        click(add, R.id.addwork_tv_submit);
        waitForToast("余额不足");
        Dialog pop = ShadowDialog.getLatestDialog();
        assertTrue(pop.isShowing());
        // Lets pending answers arrive before the caller taps one of the dialog's buttons.
        advance(600);
        return pop;
    }

    @Test
    public void lowBalanceTopsUp() {
        AddWorkOrderAc add = form();
        shortOfMoney(add).findViewById(R.id.lackofbalance_tv_topup).performClick();
        waitFor("top-up", () -> shadowOf(add).peekNextStartedActivity() != null);
        assertEquals(TopUpAc.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lowBalancePaysByAlipayAndResubmits() {
        // From here on, the Alipay step ends in success rather than cancel.
        alipayPays();
        AddWorkOrderAc add = form();
        shortOfMoney(add).findViewById(R.id.lackofbalance_tv_pay).performClick();
        // The pay button leads to a price dialog whose OK button confirms the payment.
        waitFor("price dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialogpricetoast_tv_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogpricetoast_tv_ok).performClick();
        waitForToast("创建成功！");
        // 180 paid in by Alipay on top of 100, then the order's 150 taken off
        assertEquals("130.00", server.state().find("accounts", "partnerId", "10001").get("balanceMoney").getAsString());
        // The top-up record of 180 ends with recordStatus 2.0.
        assertEquals("2.0", server.state().find("records", "applyMoney", "180.00").get("recordStatus").getAsString());
    }
}
