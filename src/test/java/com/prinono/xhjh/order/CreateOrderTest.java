/*
 * Robolectric end-to-end test that fills the add-work-order form, submits it and checks what the
 * stub server stored. `openAddWorkOrder`, `shop`, `product` and `result` come from OrderTestBase.
 * `photo` drives the add tile, the choose dialog and the camera or gallery result. `waitListed`
 * polls the order list that opens after submission.
 */
package com.prinono.xhjh.order;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.prinono.xhjh.R;
import com.prinono.xhjh.activity.ShowImgAc;
import com.prinono.xhjh.view.addworkorder.ui.activity.AddWorkOrderAc;
import com.prinono.xhjh.view.workorder.ui.activity.MyOrderListAc;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stub.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A work order from the home quick form to "创建成功！" and the order list. */
public class CreateOrderTest extends OrderTestBase {

    @Test
    public void createsInstallOrderWithPhotos() throws Exception {
        AddWorkOrderAc add = openAddWorkOrder("广东省深圳市南山区科技园");
        assertEquals("韩梅梅", text(add, R.id.addwork_ed_buyers_name));
        clickRow(add, R.id.addorder_recyclerview_ordertype, "安装单");
        // Picks shop 0 from the shop picker, the Tmall flagship shown on the next line.
        shop(add, 0);
        assertEquals("示例天猫旗舰店", text(add, R.id.addorder_tv_dianpu));

        product(add, "Q5");                                             // C2 picker mode
        assertEquals("智能门锁-德施曼-Q5", text(add, R.id.addwork_ed_product_model));
        assertEquals("标准", text(add, R.id.addwork_tv_producttpye));
        // 深圳南山: 150 + 20 + 10; the first usable coupon (8折, at most 30 off) is applied
        waitFor("price", () -> "￥180.0".equals(text(add, R.id.addorder_tv_price)) && "￥150.0".equals(text(add, R.id.addwork_tv_total)));
        assertEquals("8.0折-折扣券", text(add, R.id.addwork_tv_coupon));
        assertEquals("省 ￥30.0", text(add, R.id.addwork_tv_economizeprice));

        click(add, R.id.addwork_iv_sncode);                             // the scan screen stand-in
        Activity scan = next(add);
        assertTrue(scan instanceof CaptureActivity);
        // The scan screen takes the code typed into android.R.id.edit and returns it when button1
        // is tapped.
        type(scan, android.R.id.edit, "SN20250601");
        click(scan, android.R.id.button1);
        result(scan, add);
        assertEquals("SN20250601", text(add, R.id.addwork_ed_sncode));
        type(add, R.id.addwork_ed_detailed_address, "科技园一路1号");
        type(add, R.id.addwork_ed_rework, "周末上门");

        photo(add, R.id.photo_choose_dialog_camera);
        photo(add, R.id.photo_choose_dialog_pick);
        GridView grid = add.findViewById(R.id.addorder_gr_img);
        assertEquals(3, grid.getAdapter().getCount());                  // two photos and the add tile
        // Position 1 is a photo, not the add tile. The preview receives the paths of both photos.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.itemImage).performClick();
        Activity preview = next(add);
        assertTrue(preview instanceof ShowImgAc);
        assertEquals(2, preview.getIntent().getStringArrayListExtra("list").size());

        Events events = new Events();
        // Registers a collector for EventBus posts during submission and unregisters it right
        // after the toast, so it records nothing later.
        EventBus.getDefault().register(events);
        click(add, R.id.addwork_tv_submit);
        waitForToast("创建成功！");
        EventBus.getDefault().unregister(events);
        assertTrue(events.seen.containsAll(List.of("HomeEvent", "MyEvent", "HomeInitEvent")));
        assertTrue(add.isFinishing());

        // The newest order is the last element of the server's workOrders list.
        JsonObject order = last(server.state().list("workOrders"));
        assertEquals("REQUESTED", State.str(order, "flowStatus"));
        assertEquals("韩梅梅", State.str(order, "linkmanName"));
        // The stored address is the quick-form address with the detailed address appended
        // directly.
        assertEquals("广东省深圳市南山区科技园科技园一路1号", State.str(order, "address"));
        assertEquals("440305", State.str(order, "district"));
        assertEquals("SN20250601", State.str(order, "sourceNo"));
        // receivableMoney is the price before the coupon, and couponMoney is the capped 30.
        assertEquals("180.00", State.str(order, "receivableMoney"));
        assertEquals("30.00", State.str(order, "couponMoney"));
        assertEquals(2, order.getAsJsonObject("imgs").getAsJsonArray("CREATE").size());
        // The applied coupon's excutionStatus becomes "2", the value CurtainTest sets to mark a
        // coupon unusable.
        assertEquals("2", State.str(server.state().find("coupons", "cpId", "1"), "excutionStatus"));
        assertEquals("350.00", State.str(server.state().find("accounts", "partnerId", "10001"), "balanceMoney"));
        String img = State.str(order.getAsJsonObject("imgs").getAsJsonArray("CREATE").get(0).getAsJsonObject(), "path");
        // Fetches the first uploaded image's path over HTTP. The URL is the failure message.
        assertTrue(img, new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(img).build()).execute().isSuccessful());

        // After submitting, the form has started the order list screen.
        Activity list = next(add);
        assertTrue(list instanceof MyOrderListAc);
        waitListed(list, State.str(order, "id"));
    }

    /**
     * Returns the last element. It throws on an empty array.
     */
    private static JsonObject last(com.google.gson.JsonArray a) {
        return a.get(a.size() - 1).getAsJsonObject();
    }

    /**
     * Searches only the RecyclerView's attached children, polling until one contains a view
     * matching the order id.
     */
    private void waitListed(Activity list, String id) {
        android.support.v7.widget.RecyclerView rv = list.findViewById(R.id.type_lv);
        waitFor("order " + id + " listed", () -> {
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (find(rv.getChildAt(i), id) != null) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Adds a photo through the add tile: the camera writes the file it was given, the gallery answers a file Uri. */
    static void photo(Activity add, int choice) throws Exception {
        GridView grid = add.findViewById(R.id.addorder_gr_img);
        // The add tile is always the last grid item, so its index is count − 1.
        int last = grid.getAdapter().getCount() - 1;
        grid.getAdapter().getView(last, null, grid).findViewById(R.id.itemImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        Intent request = shadowOf(add).getNextStartedActivityForResult().intent;
        Intent data = null;
        // The camera answers with null data after a 40×30 picture is written to the output it
        // asked for. The gallery answers with a file Uri of a new 40×30 picture.
        if (choice == R.id.photo_choose_dialog_camera) {
            shoot(request, 40, 30);
        } else {
            data = new Intent().setData(Uri.fromFile(picture(40, 30)));
        }
        shadowOf(add).receiveResult(request, Activity.RESULT_OK, data);
        // Advances the clock by 10 after the result so the grid can update.
        advance(10);
    }
}
