/*
 * Two tests check the form's refusals. The first starts the form empty and fills it field by
 * field, checking that each submit tap names the first missing field; it then makes an image
 * upload fail by lowering the bucket's size limit and succeed on retry. The second takes every
 * shop away from the partner and expects the shop row to lead to the shop screen.
 */
package com.prinono.xhjh.order;

import android.widget.GridView;

import com.prinono.xhjh.R;
import com.prinono.xhjh.view.addworkorder.ui.activity.AddWorkOrderAc;

import org.junit.Test;

import stub.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The form's checks, in order, then the upload failure path and a successful retry. */
public class SubmitRulesTest extends OrderTestBase {

    @Test
    public void checksInOrderThenUploadFailsAndRetries() throws Exception {
        loggedIn();
        AddWorkOrderAc add = start(AddWorkOrderAc.class);                      // no quick-form data
        waitFor("order types", () -> rows(add, R.id.addorder_recyclerview_ordertype) == 2);
        expect(add, R.id.addwork_tv_submit, "请选择工单类型");
        clickRow(add, R.id.addorder_recyclerview_ordertype, "安装单");
        expect(add, R.id.addwork_tv_submit, "请选择店铺名称");
        shop(add, 0);
        // "请选择商品类型" can't show: the type row starts at 标准 (as initNull resets it)
        expect(add, R.id.addwork_tv_submit, "请输入商品名称");
        choose(add, "智能门锁", "德施曼", "Q5");                              // three submit taps: the popup
        expect(add, R.id.addwork_tv_submit, "请输入买家名称");
        type(add, R.id.addwork_ed_buyers_name, "李雷");
        expect(add, R.id.addwork_tv_submit, "请输入买家电话");
        type(add, R.id.addwork_ed_buyers_phone, "13900000009");
        expect(add, R.id.addwork_tv_submit, "请选择买家地址");
        pickArea(add, "浙江省", "杭州市", "滨江区");
        assertEquals("浙江省杭州市滨江区", text(add, R.id.addwork_tv_address));
        expect(add, R.id.addwork_tv_submit, "请输入详细地址");
        type(add, R.id.addwork_ed_detailed_address, "江南大道1号");

        // One image is added through the pick option of the photo dialog, so submit has to upload
        // it before the order is created.
        CreateOrderTest.photo(add, R.id.photo_choose_dialog_pick);
        server.state().object("oss").addProperty("fsizeLimit", 10);            // the bucket takes no file this big
        // The order count is saved to show that the failed upload creates no order and the retry
        // creates exactly one.
        int orders = server.state().list("workOrders").size();
        click(add, R.id.addwork_tv_submit);
        waitForToast("图片上传失败，请重新上传");
        GridView grid = add.findViewById(R.id.addorder_gr_img);
        // The first grid cell shows its retry mark after the failed upload.
        assertEquals(android.view.View.VISIBLE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.retry).getVisibility());
        assertEquals(orders, server.state().list("workOrders").size());

        server.state().object("oss").addProperty("fsizeLimit", 4194304);
        click(add, R.id.addwork_tv_submit);
        waitForToast("创建成功！");
        assertEquals(orders + 1, server.state().list("workOrders").size());
        com.google.gson.JsonObject order = server.state().list("workOrders").get(orders).getAsJsonObject();
        // The stored order carries the district chosen through pickArea.
        assertEquals("330108", State.str(order, "district"));
        assertEquals(1, order.getAsJsonObject("imgs").getAsJsonArray("CREATE").size());
        // Creating the order closes the form.
        assertTrue(add.isFinishing());
    }

    @Test
    public void noShopLeadsToMyShop() {
        // Moving every shop to partner 10002 leaves the logged-in partner 10001 with none.
        server.state().list("shops").forEach(e -> e.getAsJsonObject().addProperty("partnerId", "10002"));
        AddWorkOrderAc add = openAddWorkOrder("", 0);
        // The tap is repeated until the shop list has arrived and the empty-list toast shows.
        waitFor("shop list", () -> {
            click(add, R.id.addorder_ll_dianpu);
            return "请先添加店铺".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        });
        assertEquals(com.prinono.xhjh.view.my.ui.activity.MyShopAc.class, next(add).getClass());
    }
}
