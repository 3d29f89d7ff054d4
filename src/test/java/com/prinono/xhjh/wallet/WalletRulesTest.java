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
import com.prinono.xhjh.view.my.ui.wallet.WalletAc;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Rules under the wallet jobs: a pending top-up's time-out, record labels by type. */
public class WalletRulesTest extends AppTestBase {

    /** A pending Alipay top-up of partner 10001 created secondsAgo seconds ago (time-out 30 minutes). */
    private JsonObject pending(long secondsAgo) {
        JsonObject r = new Gson().fromJson("{recordId:'50',recordNo:'R50',partnerId:'10001',recordType:'1.0',childType:'20.0',"
                + "recordStatus:'1.0',timeOut:'30',applyMoney:'88.00',actualMoney:'88.00',giftMoney:'0.00',currentBalanceMoney:'500.00',"
                + "sign:'{\"type\":\"APP\",\"SDK\":\"out_trade_no=R50\"}'}", JsonObject.class);
        r.addProperty("crtTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - secondsAgo * 1000)));
        server.state().list("records").add(r);
        return r;
    }

    @Test
    public void pendingTopUpExpires() {
        loggedIn();
        JsonObject r = pending(1790);                       // 1800 s allowed + 15 s grace: 25 s left
        Activity paid = start(TobePaidAc.class);
        waitFor("record", () -> text(paid, R.id.tobepaid_tv_money).equals("￥88.00元"));
        for (int i = 0; i < 26; i++) {
            advance(1000);
        }
        waitForToast("交易取消");
        assertEquals("4.0", r.get("recordStatus").getAsString());
        assertEquals(TopUpAc.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());

        JsonObject old = pending(1801);                     // past its time-out at the server: not pending any more
        old.addProperty("recordId", "51");
        Activity wallet = start(WalletAc.class);
        click(wallet, R.id.wallet_ll_topup);
        waitFor("top-up", () -> shadowOf(wallet).peekNextStartedActivity() != null);
        assertEquals(TopUpAc.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        assertEquals("4.0", old.get("recordStatus").getAsString());
    }

    private Activity detail(String type, String child, String money) {
        RecordListBean.ListBean bean = new Gson().fromJson("{recordNo:'R1',recordType:'" + type + "',childType:'" + child
                + "',crtTime:'2024-05-01 09:00:00',actualMoney:'" + money + "',currentBalanceMoney:'500.00'}", RecordListBean.ListBean.class);
        return start(BillingDetailsAc.class, new Intent(LasDApplication.mApp, BillingDetailsAc.class).putExtra("bean", bean));
    }

    @Test
    public void recordLabelsByType() {
        String[][] cases = {
                {"1.0", "21.0", "进账金额", "+100.00", "充值", "微信充值"},
                {"2.0", "13.0", "进账金额", "+100.00", "退款", "维修单"},
                {"3.0", "1.0", "出账金额", "-100.00", "消费", ""},
                {"4.0", "12.0", "出账金额", "-100.00", "工单", "基础单"},
                {"5.0", "51.0", "进账金额", "+100.00", "", "附加费用账单"}};
        for (String[] c : cases) {
            Activity a = detail(c[0], c[1], "100.00");
            assertEquals(c[2], text(a, R.id.billingdetails_tv_moneystr));
            assertEquals(c[3], text(a, R.id.billingdetails_tv_money));
            assertEquals(c[4], text(a, R.id.billingdetails_tv_instructions));
            assertEquals(c[5], text(a, R.id.billingdetails_tv_type));
            assertEquals("￥500.00", text(a, R.id.billingdetails_tv_accountbalance));
        }
    }
}
