/*
 * Builds the address dialog and the call chooser directly over the details screen of work order
 * 100001 and drives their buttons. tap() clicks and then idles the main looper, so the toasts,
 * dismissals and detail updates that follow a click have run before each assertion. The address
 * dialog is checked for its field order, for trimming and for leaving the details unchanged on
 * cancel. The call chooser is checked for its labels, its two dial targets, an empty customer
 * phone and the close icon.
 */
package com.prinono.xhjh.misc;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.prinono.xhjh.R;
import com.prinono.xhjh.view.workorder.ui.activity.WorkOrderDetailsAc;
import com.prinono.xhjh.widgets.CallPhoneDialog;
import com.prinono.xhjh.widgets.UpdateAddressDialog;
import com.prinono.xhjh.workorder.OrderTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The call chooser and the address dialog, shown over the work-order details screen. */
public class DialogsTest extends OrderTestBase {

    private WorkOrderDetailsAc details() {
        // The details screen loads order data for the logged-in partner, so the login comes first.
        loggedIn();
        return details("100001");
    }

    private static void tap(Dialog d, int id) {
        d.findViewById(id).performClick();
        // Idling runs every task queued on the main thread, including any posted by the click
        // handler.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addressDialogChecksItsFieldsThenUpdatesTheDetails() {
        WorkOrderDetailsAc ac = details();
        UpdateAddressDialog d = new UpdateAddressDialog(ac);
        d.show();
        // The fields are checked in the order name, phone, address, and the dialog stays open
        // while any one is empty.
        tap(d, R.id.updateaddress_btn_ok);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.updateaddress_ed_username)).setText(" 韩梅梅 ");
        tap(d, R.id.updateaddress_btn_ok);
        assertEquals("请输入手机", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.updateaddress_ed_linkmobile)).setText("13900000009");
        tap(d, R.id.updateaddress_btn_ok);
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        ((EditText) d.findViewById(R.id.updateaddress_ed_address)).setText("深圳市福田区1号");
        tap(d, R.id.updateaddress_btn_ok);
        // A full form closes the dialog and writes the three values into the details views.
        assertFalse(d.isShowing());
        assertEquals("韩梅梅", text(ac, R.id.neworder_tv_username));
        assertEquals("13900000009", text(ac, R.id.neworder_tv_userphone));
        assertEquals("深圳市福田区1号", text(ac, R.id.neworder_tv_workadress));

        UpdateAddressDialog cancel = new UpdateAddressDialog(ac);
        cancel.show();
        ((EditText) cancel.findViewById(R.id.updateaddress_ed_username)).setText("王五");
        // Cancel closes the dialog without copying the typed name, so the details keep the earlier
        // one.
        tap(cancel, R.id.updateaddress_btn_cancel);
        assertFalse(cancel.isShowing());
        assertEquals("韩梅梅", text(ac, R.id.neworder_tv_username));
    }

    @Test
    public void callDialogDialsTheCustomerOrTheServiceLine() {
        WorkOrderDetailsAc ac = details();
        // The customer phone is taken from the details view, so the dialog shows whatever the
        // loaded order holds.
        String phone = text(ac, R.id.neworder_tv_userphone);
        CallPhoneDialog d = new CallPhoneDialog(ac, phone);
        d.show();
        assertEquals("客户：13900000001", ((TextView) d.findViewById(R.id.pop_choose_tv_client)).getText().toString());
        assertEquals("客服：400-000-0000", ((TextView) d.findViewById(R.id.pop_choose_tv_service)).getText().toString());
        tap(d, R.id.pop_choose_ll_client);
        assertFalse(d.isShowing());
        Intent dial = shadowOf(ac).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        // Each case uses a new dialog because the previous one was dismissed by its tap.
        d = new CallPhoneDialog(ac, phone);
        d.show();
        tap(d, R.id.pop_choose_ll_service);
        assertEquals("tel:400-000-0000", shadowOf(ac).getNextStartedActivity().getDataString());

        // With an empty phone the customer row shows a placeholder, and tapping it shows that text
        // as a toast and starts no dial.
        d = new CallPhoneDialog(ac, "");
        d.show();
        assertEquals("客户：接单后可拨打", ((TextView) d.findViewById(R.id.pop_choose_tv_client)).getText().toString());
        tap(d, R.id.pop_choose_ll_client);
        assertEquals("接单后可拨打", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(ac).getNextStartedActivity());

        d = new CallPhoneDialog(ac, phone);
        d.show();
        // The close icon dismisses the dialog and dials nothing.
        tap(d, R.id.pop_choose_iv_close);
        assertFalse(d.isShowing());
        assertNull(shadowOf(ac).getNextStartedActivity());
    }
}
