package com.prinono.xhjh.workorder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.prinono.xhjh.R;
import com.prinono.xhjh.activity.LoginAc;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.view.workorder.ui.activity.RepairAc;
import com.prinono.xhjh.view.workorder.ui.activity.WorkOrderDetailsAc;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import stub.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A repair order for a finished order, with its checks, photo upload/delete and the low-balance path. */
public class RepairTest extends OrderTestBase {

    private static Activity repairOf(String id) {
        WorkOrderDetailsAc d = details(id);
        click(d, R.id.orderdetails_tv_sendorder);
        Activity r = next(d);
        assertTrue(r instanceof RepairAc);
        return r;
    }

    private static void submit(Activity r, String toast) {
        click(r, R.id.repairorder_btn);
        waitForToast(toast);
    }

    /** A grid tile's image or delete icon. */
    private static View tile(Activity r, int pos, int id) {
        // The tile is built anew from the adapter, so its visibility reflects the adapter's
        // current data rather than a laid-out view.
        GridView gr = r.findViewById(R.id.repair_gr);
        return gr.getAdapter().getView(pos, null, gr).findViewById(id);
    }

    /** Adds a gallery photo through the add tile and waits for its upload. */
    private static void addPhoto(Activity r, int uploaded) throws Exception {
        File photo = picture(16, 16 + uploaded);
        // The add tile sits at the index equal to the photos already uploaded: 0 before the first
        // and 1 before the second.
        tile(r, uploaded, R.id.itemImage).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.photo_choose_dialog_pick).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(r).getNextStartedActivityForResult();
        // Answers the gallery request as if the user had picked the file.
        shadowOf(r).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The photo can be deleted only once its upload has come back.
        assertEquals(View.GONE, tile(r, uploaded, R.id.delete).getVisibility());
        waitFor("upload", () -> ((List<?>) member(r, "upLoadFileBeanList")).size() == uploaded + 1);
        assertEquals(View.VISIBLE, tile(r, uploaded, R.id.delete).getVisibility());
    }

    /** Fills the form: type 其他 with its reason, details, one uploaded photo. */
    private void fill(Activity r) throws Exception {
        // The type picker exists only once the repair types have loaded. Entry 3 is 其他, which
        // shows the reason row.
        waitFor("repair types", () -> member(r, "pvRepairTypeOptions") != null);
        click(r, R.id.repairorder_tv_type);
        pick(3);
        assertEquals("其他", text(r, R.id.repairorder_tv_type));
        assertEquals(View.VISIBLE, r.findViewById(R.id.repairorder_ll_qita).getVisibility());
        type(r, R.id.repairorder_ed_qita, "门铃不响");
        type(r, R.id.repairorder_ed_remark, "按门铃无声音");
        addPhoto(r, 0);
    }

    @Test
    public void repairOrderForFinishedOrder() throws Exception {
        loggedIn();
        Activity r = repairOf("100006");
        assertEquals("新增维修单", text(r, R.id.title_text));
        // Each submit reports the first field still missing, in this order: type, reason, details,
        // photo.
        submit(r, "请选择维修类型");
        waitFor("repair types", () -> member(r, "pvRepairTypeOptions") != null);
        click(r, R.id.repairorder_tv_type);
        pick(3);
        submit(r, "请填写其他原因");
        type(r, R.id.repairorder_ed_qita, "门铃不响");
        submit(r, "请输入维修明细详情");
        type(r, R.id.repairorder_ed_remark, "按门铃无声音");
        submit(r, "请上传图片");

        // Two photos uploaded, the second deleted again.
        addPhoto(r, 0);
        addPhoto(r, 1);
        int files = server.state().list("files").size();
        tile(r, 1, R.id.delete).performClick();
        waitFor("delete", () -> server.state().list("files").size() == files - 1);
        assertEquals(1, ((List<?>) member(r, "upLoadFileBeanList")).size());

        submit(r, "维修单创建成功，工单号为：\"100009\"");
        assertTrue(r.isFinishing());
        JsonObject n = order("100009");
        // The remark joins the reason and the details with "：". The order is linked to 100006 and
        // carries a receivable of 50.00.
        assertEquals("LINK 2 REQUESTED 100006 陈静 门铃不响：按门铃无声音 50.00 3", String.join(" ", State.str(n, "sourceType"),
                State.str(n, "type"), State.str(n, "flowStatus"), State.str(n, "linkId"), State.str(n, "linkmanName"),
                State.str(n, "remark"), State.str(n, "receivableMoney"), State.str(n, "receivableFlag")));
        // The partner account 10001 is expected to hold 450.00 after the order is created.
        assertEquals("450.00", State.str(server.state().find("accounts", "partnerId", "10001"), "balanceMoney"));
        Activity d = next(r);
        assertEquals("100009", d.getIntent().getStringExtra("serviceId"));
        // The screen opened after creation shows the new order once its details have loaded.
        waitFor("new order", () -> "工单信息:维修单".equals(text(d, R.id.neworder_tv_ordertypestr)));
        assertEquals(1, ((GridView) d.findViewById(R.id.neworder_gr_remarkimg)).getCount());
    }

    @Test
    public void lowBalanceTopsUpTheBaseCost() throws Exception {
        // A real login keeps the partner's baseCost in the session.
        login(start(LoginAc.class), "13800000001", "12345678");
        assertEquals("50", LasDApplication.mApp.getSession().get("baseCost"));
        // A balance of 20.00 is below the session's baseCost of 50, which leads the submit into
        // the low-balance popup.
        server.state().find("accounts", "partnerId", "10001").addProperty("balanceMoney", "20.00");

        Activity r = repairOf("100006");
        fill(r);
        submit(r, "余额不足");
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        advance(600);
        popup.findViewById(R.id.lackofbalance_tv_pay).performClick();
        // The top-up is for 50.00, the base cost, not the amount missing from the balance.
        waitFor("top-up record", () -> server.state().find("records", "applyMoney", "50.00") != null);
        JsonObject rec = server.state().find("records", "applyMoney", "50.00");
        assertEquals("1.0 1.0 20.0", State.str(rec, "recordType") + " " + State.str(rec, "recordStatus") + " " + State.str(rec, "childType"));
        // No order is created while the balance stays short.
        assertEquals(null, order("100009"));
    }
}
