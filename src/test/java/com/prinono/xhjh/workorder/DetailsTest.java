/*
 * Covers the work order details screen and the install-info editor. It checks a seeded order's
 * fields and status steps, which buttons each order state shows, and what each clickable id
 * starts. For the editor, it covers failing checks and a saved change. details(id) opens the
 * screen for an order, clicked gives the intent a tap starts or null, and field reads an order
 * value back from the server. The last test reaches the order through the main screen and its list
 * instead.
 */
package com.prinono.xhjh.workorder;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.prinono.xhjh.R;
import com.prinono.xhjh.adapter.WorkOrderStatusAdapter;
import com.prinono.xhjh.bean.WorkOrderDetailsBean;
import com.prinono.xhjh.view.workorder.ui.activity.ChoosePaymentAc;
import com.prinono.xhjh.view.workorder.ui.activity.LookSamplelAc;
import com.prinono.xhjh.view.workorder.ui.activity.PaiDanAc;
import com.prinono.xhjh.view.workorder.ui.activity.RepairAc;
import com.prinono.xhjh.view.workorder.ui.activity.UpdateInstallInfoAc;
import com.prinono.xhjh.view.workorder.ui.activity.WorkOrderDetailsAc;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Details, its buttons by status and the literal-id clicks; install info; the sample page. */
public class DetailsTest extends OrderTestBase {

    @Test
    public void detailsShowOrderAndOpenEachAction() {
        loggedIn();
        WorkOrderDetailsAc d = details("100001");
        assertEquals("工单信息:天猫单", text(d, R.id.neworder_tv_ordertypestr));
        assertEquals("￥100.00", text(d, R.id.orderdetails_tv_money));
        assertEquals("李雷", text(d, R.id.neworder_tv_username));
        assertEquals("13900000001", text(d, R.id.neworder_tv_userphone));
        assertEquals("广东省深圳市南山区科技园一路1号", text(d, R.id.neworder_tv_workadress));
        // This order has no planned time, so the placeholder 暂无信息 shows; the assigned order below
        // shows date and slot.
        assertEquals("暂无信息", text(d, R.id.neworder_tv_worktime));
        // Four product fields are joined with spaces and compared in one assertion.
        assertEquals("德施曼 智能门锁 Q5 标准", text(d, R.id.orderdetails_tv_brandname) + " " + text(d, R.id.orderdetails_tv_productname)
                + " " + text(d, R.id.orderdetails_tv_productmodel) + " " + text(d, R.id.orderdetails_tv_productkind));
        assertEquals("周末上门", text(d, R.id.neworder_tv_beizhu));
        // The order carries two lock-info images and one remark image, while the work-image block
        // stays hidden in this state.
        assertEquals(2, ((GridView) d.findViewById(R.id.mensuoinfo_gr)).getCount());
        assertEquals(1, ((GridView) d.findViewById(R.id.neworder_gr_remarkimg)).getCount());
        assertEquals(View.GONE, d.findViewById(R.id.orderdetails_ll_imgs).getVisibility());
        WorkOrderStatusAdapter steps = (WorkOrderStatusAdapter) ((RecyclerView) d.findViewById(R.id.workdetails_hsv)).getAdapter();
        // Seven steps are listed. A step without a time shows 暂无时间, and the first two steps have
        // types 1 and 2.
        assertEquals(7, steps.getItemCount());
        assertEquals("已创建 2025-06-02 10:00:00 1", steps.getItem(0).getStatusStr() + " " + steps.getItem(0).getDateStr() + " " + steps.getItem(0).getType());
        assertEquals("待接单 暂无时间 2", steps.getItem(1).getStatusStr() + " " + steps.getItem(1).getDateStr() + " " + steps.getItem(1).getType());
        // Buttons of an unpaid prepaid REQUESTED order.
        assertEquals(View.VISIBLE, d.findViewById(R.id.orderdetails_pay).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.orderdetails_tv_fendan).getVisibility());
        assertEquals("派单", text(d, R.id.orderdetails_tv_sendorder));

        // Every literal id of @OnClick reaches its case.
        Intent call = clicked(d, R.id.neworder_tv_userphone);
        // The dial intent carries the phone as a tel: URI, so action and data are checked
        // together.
        assertEquals(Intent.ACTION_DIAL + " tel:13900000001", call.getAction() + " " + call.getData());
        Intent pay = clicked(d, R.id.orderdetails_pay);
        // pay_no is the order id with WO in front.
        assertEquals(ChoosePaymentAc.class.getName() + " WO100001", pay.getComponent().getClassName() + " " + pay.getStringExtra("pay_no"));
        Intent share = clicked(d, R.id.orderdetails_tv_fendan);
        assertEquals(PaiDanAc.class.getName(), share.getComponent().getClassName());
        // The transfer intent carries plan_date_flag with its own name as value. The dispatch
        // intent below leaves it unset, the only difference asserted between them.
        assertEquals("plan_date_flag", share.getStringExtra("plan_date_flag"));
        assertEquals("100001", share.<WorkOrderDetailsBean>getParcelableExtra("bean").getId());
        Intent assign = clicked(d, R.id.orderdetails_tv_sendorder);
        assertEquals(PaiDanAc.class.getName(), assign.getComponent().getClassName());
        assertNull(assign.getStringExtra("plan_date_flag"));
        // The address and reminder ids start nothing, so clicked returns null for both.
        assertNull(clicked(d, R.id.neworder_tv_workadress));
        assertNull(clicked(d, R.id.orderdetails_tv_reminder));
        Intent sample = clicked(d, R.id.orderdetails_ll_looksample);
        // The sample intent is started by hand to check the page it opens.
        Activity look = start(LookSamplelAc.class, sample);
        assertEquals("查看示例", text(look, R.id.title_text));
        click(d, R.id.orderdetail_tv_update_address);
        // The install editor is opened for a result, and its class and request code are checked in
        // one string.
        ShadowActivity.IntentForResult install = shadowOf(d).getNextStartedActivityForResult();
        assertEquals(UpdateInstallInfoAc.class.getName() + " 2443", install.intent.getComponent().getClassName() + " " + install.requestCode);
    }

    @Test
    public void buttonsFollowTheStatus() {
        loggedIn();
        WorkOrderDetailsAc assigned = details("100003");
        // An assigned order hides transfer and pay, keeps 派单, and shows its planned date with the
        // slot text.
        assertEquals(View.GONE, assigned.findViewById(R.id.orderdetails_tv_fendan).getVisibility());
        assertEquals("派单", text(assigned, R.id.orderdetails_tv_sendorder));
        assertEquals(View.GONE, assigned.findViewById(R.id.orderdetails_pay).getVisibility());
        assertEquals("2025-06-10 上午(09:00-12:00)", text(assigned, R.id.neworder_tv_worktime));

        // Order 100004 shows transfer again and the 微信单 type label.
        WorkOrderDetailsAc refused = details("100004");
        assertEquals(View.VISIBLE, refused.findViewById(R.id.orderdetails_tv_fendan).getVisibility());
        assertEquals("工单信息:微信单", text(refused, R.id.neworder_tv_ordertypestr));

        WorkOrderDetailsAc done = details("100006");
        // This order labels the dispatch button 维修, which opens RepairAc with the serviceId. It
        // also shows the work-image block and 110.00.
        assertEquals("维修", text(done, R.id.orderdetails_tv_sendorder));
        assertEquals(View.GONE, done.findViewById(R.id.orderdetails_tv_fendan).getVisibility());
        assertEquals(View.VISIBLE, done.findViewById(R.id.orderdetails_ll_imgs).getVisibility());
        assertEquals("￥110.00", text(done, R.id.orderdetails_tv_money));
        Intent repair = clicked(done, R.id.orderdetails_tv_sendorder);
        assertEquals(RepairAc.class.getName() + " 100006", repair.getComponent().getClassName() + " " + repair.getStringExtra("serviceId"));

        // An id with no matching order ends in the 工单不存在 toast.
        start(WorkOrderDetailsAc.class, new Intent().putExtra("serviceId", "100008"));
        waitForToast("工单不存在");
    }

    @Test
    public void installInfoChecksAndReturn() {
        loggedIn();
        WorkOrderDetailsAc d = details("100001");
        click(d, R.id.orderdetail_tv_update_address);
        Activity edit = next(d);
        assertEquals("修改安装地址", text(edit, R.id.title_text));
        assertEquals("李雷", text(edit, R.id.updateinstall_ed_name));
        // Ids are kept as strings so each row fits one String array next to its toast; they are
        // parsed back before use.
        String[][] checks = {{"" + R.id.updateinstall_ed_name, "请输入客户名称"}, {"" + R.id.updateinstall_ed_phone, "请输入联系方式"},
                {"" + R.id.updateinstall_ed_address, "请输入安装地址"}};
        for (String[] c : checks) {
            int id = Integer.parseInt(c[0]);
            // Each field's text is saved and typed back after its check, so only one field is
            // blank at a time and each check reaches its own toast.
            String was = text(edit, id);
            // Two spaces must still count as empty, so the value is trimmed before the check.
            type(edit, id, "  ");
            click(edit, R.id.updateinstall_btn);
            waitForToast(c[1]);
            type(edit, id, was);
        }
        // Unchanged values close the screen without a result.
        click(edit, R.id.updateinstall_btn);
        // The screen is finishing right after the click, while the result code stays
        // RESULT_CANCELED.
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(edit).getResultCode());
    }

    /** From the launcher: 全部工单 → the newest order → 修改安装信息; the change is saved trimmed and shown. */
    @Test
    public void installInfoSaved() {
        Activity main = main();
        click(main, R.id.main_right_orderall_icon);
        Activity list = next(main);
        RecyclerView rv = list.findViewById(R.id.type_lv);
        // Waits for all seven orders before tapping row 0, which the detail check shows is 100007.
        waitRows(rv, 7);
        clickRow(rv, 0);
        Activity d = next(list);
        waitFor("details", () -> "100007".equals(text(d, R.id.neworder_tv_workid)));
        click(d, R.id.orderdetail_tv_update_address);
        Activity edit = next(d);
        type(edit, R.id.updateinstall_ed_name, "韩梅梅");
        // The leading space in the phone checks that the value is saved trimmed.
        type(edit, R.id.updateinstall_ed_phone, " 13900000009");
        type(edit, R.id.updateinstall_ed_address, "浙江省杭州市西湖区文三路8号");
        click(edit, R.id.updateinstall_btn);
        waitFor("saved", edit::isFinishing);
        // result passes the editor's result to d, which then shows the new values; the phone view
        // is trimmed in the comparison.
        result(edit, d);
        assertEquals("韩梅梅 13900000009 浙江省杭州市西湖区文三路8号", text(d, R.id.neworder_tv_username) + " "
                + text(d, R.id.neworder_tv_userphone).trim() + " " + text(d, R.id.neworder_tv_workadress));
        // field reads the saved order back from server state, confirming the stored phone has no
        // space.
        assertEquals("韩梅梅 13900000009 浙江省杭州市西湖区文三路8号",
                field("100007", "linkmanName") + " " + field("100007", "linkmanMobile") + " " + field("100007", "address"));
        // Opening row 0 again loads the details fresh and shows the saved contact.
        clickRow(rv, 0);
        Activity again = next(list);
        waitFor("details again", () -> "13900000009".equals(text(again, R.id.neworder_tv_userphone)));
        assertEquals("韩梅梅", text(again, R.id.neworder_tv_username));
    }
}
