/*
 * Drives the PaiDanAc form from the details screen in two modes. Dispatch shows the date row and
 * checks address, technician, name, phone, date and slot in that order. Transfer hides the date
 * row and needs only a technician. Each submit is judged by its toast, and success is confirmed in
 * the order's server fields and in the details screen reloading. paidan, submit and team hold the
 * open, press and pick steps.
 */
package com.prinono.xhjh.workorder;

import android.app.Activity;
import android.view.View;

import com.prinono.xhjh.R;
import com.prinono.xhjh.view.workorder.ui.activity.PaiDanAc;
import com.prinono.xhjh.view.workorder.ui.activity.WorkOrderDetailsAc;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
/** Dispatch (派单, with date and slot) and transfer (转单, technician only) from the details screen. */
public class DispatchTest extends OrderTestBase {

    private static Activity paidan(WorkOrderDetailsAc d, int button) {
        click(d, button);
        Activity p = next(d);
        assertTrue(p instanceof PaiDanAc);
        return p;
    }

    private static void submit(Activity p, String toast) {
        click(p, R.id.paidan_btn);
        waitForToast(toast);
    }

    /** Picks a technician once the region's list has arrived (the picker exists only then). */
    private static void team(Activity p, int index) {
        // oplist is read by name through member, and the tap waits until it holds at least one
        // technician.
        waitFor("technicians", () -> !((java.util.List<?>) member(p, "oplist")).isEmpty());
        click(p, R.id.paidan_tv_team);
        pick(index);
    }

    @Test
    public void dispatchNeedsDateAndSlotThenAssigns() {
        loggedIn();
        WorkOrderDetailsAc d = details("100001");
        Activity p = paidan(d, R.id.orderdetails_tv_sendorder);
        assertEquals("工单分派", text(p, R.id.title_text));
        assertEquals(View.VISIBLE, p.findViewById(R.id.paidan_ll_date).getVisibility());
        assertEquals("李雷", text(p, R.id.paidan_ed_buyers_name));
        // Clearing the address makes it the first failure; each later submit fixes one field and
        // reaches the next check.
        type(p, R.id.paidan_ed_detailed_address, "");
        submit(p, "请填写详细地址");
        type(p, R.id.paidan_ed_detailed_address, "科技园一路1号");
        submit(p, "请选择安装技师");
        // Guangdong's technicians only.
        team(p, 1);
        assertEquals("赵师傅", text(p, R.id.paidan_tv_team));
        type(p, R.id.paidan_ed_buyers_name, "");
        submit(p, "请填写姓名");
        type(p, R.id.paidan_ed_buyers_name, "李雷");
        type(p, R.id.paidan_ed_buyers_phone, "");
        submit(p, "请填写手机号");
        type(p, R.id.paidan_ed_buyers_phone, "13900000001");
        submit(p, "请选择预约日期");
        click(p, R.id.paidan1_ll_date);
        // The arguments 2025 - 1900, 6 and 0 pick 2025-07-01, as the next assertion checks.
        pick(2025 - 1900, 6, 0);
        assertEquals("2025-07-01", text(p, R.id.paidan1_tv_date));
        submit(p, "请选择预约时间");
        click(p, R.id.paidan1_ll_time);
        // Index 1 of the slot list is the afternoon slot.
        pick(1);
        assertEquals("下午(13:00-18:00)", text(p, R.id.paidan1_tv_time));
        submit(p, "派单成功！");
        assertTrue(p.isFinishing());
        // Dispatch stores ASSIGNED, technician T02 from pick index 1, the date at midnight and
        // slot 2 for the afternoon.
        assertEquals("ASSIGNED T02 2025-07-01 00:00:00 2", field("100001", "flowStatus") + " " + field("100001", "technicianId")
                + " " + field("100001", "planDate") + " " + field("100001", "timeSlot"));
        // OrderDeatilsEvent reloads the details.
        waitFor("reload", () -> "2025-07-01 下午(13:00-18:00)".equals(text(d, R.id.neworder_tv_worktime)));
        // Once assigned, transfer is hidden, as buttonsFollowTheStatus also expects for an
        // assigned order.
        assertEquals(View.GONE, d.findViewById(R.id.orderdetails_tv_fendan).getVisibility());
    }

    @Test
    public void transferNeedsOnlyTheTechnician() {
        loggedIn();
        WorkOrderDetailsAc d = details("100002");
        Activity p = paidan(d, R.id.orderdetails_tv_fendan);
        assertEquals(View.GONE, p.findViewById(R.id.paidan_ll_date).getVisibility());
        submit(p, "请选择安装技师");
        // Index 0 picks 王师傅, stored as T01.
        team(p, 0);
        assertEquals("王师傅", text(p, R.id.paidan_tv_team));
        submit(p, "分单成功！");
        assertEquals("SHARED T01", field("100002", "flowStatus") + " " + field("100002", "technicianId"));
        // After transfer the order is SHARED, and the reloaded details show the transfer button
        // again.
        waitFor("reload", () -> View.VISIBLE == d.findViewById(R.id.orderdetails_tv_fendan).getVisibility());
    }
}
