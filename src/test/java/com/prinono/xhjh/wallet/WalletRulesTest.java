/*
 * Checks two wallet rules without the payment screens: a pending top-up injected straight into
 * server state times out by itself, and the record detail labels follow recordType and childType.
 * Both tests start their activity directly. The detail screen gets a Gson-built
 * RecordListBean.ListBean as its bean extra.
 */
package com.prinono.xhjh.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prinono.xhjh.AppTestBase;
import com.prinono.xhjh.R;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.bean.RecordListBean;
import com.prinono.xhjh.view.my.ui.wallet.BillingDetailsAc;
import com.prinono.xhjh.view.my.ui.wallet.TobePaidAc;
import com.prinono.xhjh.view.my.ui.wallet.TopUpAc;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Rules under the wallet jobs: a pending top-up's time-out, record labels by type. */
public class WalletRulesTest extends AppTestBase {

    @Test
    public void pendingTopUpExpires() {
        loggedIn();
        // An Alipay top-up made 1790 s ago: 30 minutes allowed + 15 s grace leave 25 s.
        JsonObject r = new Gson().fromJson("{recordId:'50',recordNo:'R50',partnerId:'10001',recordType:'1.0',childType:'20.0',"
                + "recordStatus:'1.0',timeOut:'30',applyMoney:'88.00',actualMoney:'88.00',giftMoney:'0.00',currentBalanceMoney:'500.00',"
                + "sign:'{\"type\":\"APP\",\"SDK\":\"out_trade_no=R50\"}'}", JsonObject.class);
        // crtTime is set 1790 s before now, in yyyy-MM-dd HH:mm:ss, so the expiry falls within the
        // test's clock advance.
        r.addProperty("crtTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 1790_000L)));
        // Adding r to the live records list lets the screen load it, and lets the test read the
        // status change on r itself.
        server.state().list("records").add(r);
        Activity paid = start(TobePaidAc.class);
        waitFor("record", () -> text(paid, R.id.tobepaid_tv_money).equals("￥88.00元"));
        // 26 s passes the 25 s left. Then the 交易取消 toast shows, r gets status "4.0" and the screen
        // returns to top-up.
        advance(26_000);
        waitForToast("交易取消");
        assertEquals("4.0", r.get("recordStatus").getAsString());
        assertEquals(TopUpAc.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Gson sets only recordNo, the two type codes, crtTime and the amounts; all other bean fields
     * keep their defaults.
     */
    private Activity detail(String type, String child) {
        RecordListBean.ListBean bean = new Gson().fromJson("{recordNo:'R1',recordType:'" + type + "',childType:'" + child
                + "',crtTime:'2024-05-01 09:00:00',actualMoney:'100.00',currentBalanceMoney:'500.00'}", RecordListBean.ListBean.class);
        return start(BillingDetailsAc.class, new Intent(LasDApplication.mApp, BillingDetailsAc.class).putExtra("bean", bean));
    }

    @Test
    public void recordLabelsByType() {
        // Columns are recordType, childType, amount label, signed amount, instruction and type
        // text. Types 1, 2 and 5 come in with a plus sign, and type 4 goes out with a minus.
        String[][] cases = {
                {"1.0", "21.0", "进账金额", "+100.00", "充值", "微信充值"},
                {"2.0", "13.0", "进账金额", "+100.00", "退款", "维修单"},
                {"4.0", "12.0", "出账金额", "-100.00", "工单", "基础单"},     // 3 消费: RecordsTest
                {"5.0", "51.0", "进账金额", "+100.00", "", "附加费用账单"}};
        for (String[] c : cases) {
            Activity a = detail(c[0], c[1]);
            assertEquals(c[2], text(a, R.id.billingdetails_tv_moneystr));
            assertEquals(c[3], text(a, R.id.billingdetails_tv_money));
            assertEquals(c[4], text(a, R.id.billingdetails_tv_instructions));
            assertEquals(c[5], text(a, R.id.billingdetails_tv_type));
            // Here the balance has no parenthesized figure, unlike the detail opened from the list
            // in RecordsTest.
            assertEquals("￥500.00", text(a, R.id.billingdetails_tv_accountbalance));
        }
    }
}
