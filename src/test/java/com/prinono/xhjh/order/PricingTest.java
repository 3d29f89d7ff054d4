package com.prinono.xhjh.order;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prinono.xhjh.R;
import com.prinono.xhjh.view.addworkorder.ui.activity.AddWorkOrderAc;

import org.junit.Test;

import stub.server.State;

import static org.junit.Assert.assertEquals;

/** Rule: a measuring order (type 3) has its own price and takes no coupon. */
public class PricingTest extends OrderTestBase {

    @Test
    public void measuringOrderHasItsOwnPriceAndNoCoupon() {
        AddWorkOrderAc add = openAddWorkOrder("广东省深圳市南山区科技园", 0);
        clickRow(add, R.id.addorder_recyclerview_ordertype, "安装单");
        product(add, "Q5");
        waitFor("install price, coupon applied", () -> "￥150.0".equals(text(add, R.id.addwork_tv_total)));

        clickRow(add, R.id.addorder_recyclerview_ordertype, "测量单");         // 50 + 20 + 10, no coupon row
        waitFor("survey price", () -> "￥80.0".equals(text(add, R.id.addorder_tv_price)));
        assertEquals("￥80.0", text(add, R.id.addwork_tv_total));
        assertEquals(View.GONE, add.findViewById(R.id.addwork_ll_coupon).getVisibility());
        assertEquals(View.INVISIBLE, add.findViewById(R.id.addwork_ll_discount).getVisibility());

        shop(add, 0);
        type(add, R.id.addwork_ed_detailed_address, "科技园一路1号");
        click(add, R.id.addwork_tv_submit);
        waitForToast("创建成功！");
        JsonArray orders = server.state().list("workOrders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("3", State.str(order, "type"));
        assertEquals("80.00", State.str(order, "receivableMoney"));
        assertEquals("0.00", State.str(order, "couponMoney"));
        assertEquals("1", State.str(server.state().find("coupons", "cpId", "1"), "excutionStatus"));
        assertEquals("420.00", State.str(server.state().find("accounts", "partnerId", "10001"), "balanceMoney"));
    }
}
