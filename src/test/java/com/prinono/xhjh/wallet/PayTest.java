/*
 * Tests the payment screens against the account data. One test tries a large order by wallet,
 * WeChat and Alipay before Alipay succeeds, then pays a smaller order from the wallet. Another
 * opens the result screen while a payment is still processing. The last feeds WeChat pay answers
 * into WXPayEntryActivity the way the SDK delivers them. Events posted on EventBus are collected
 * by a recorder that is registered just before the steps whose events are checked.
 */
package com.prinono.xhjh.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.prinono.xhjh.AppTestBase;
import com.prinono.xhjh.R;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.view.my.ui.wallet.PayResultAc;
import com.prinono.xhjh.view.my.ui.wallet.TobePaidAc;
import com.prinono.xhjh.view.workorder.ui.activity.ChoosePaymentAc;
import com.prinono.xhjh.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying a work order, a payment still processing, WeChat's pay result. */
public class PayTest extends AppTestBase {
    /**
     * Collects the names of EventBus events posted after it is registered; each test registers it
     * itself.
     */
    private final Events events = new Events();

    /**
     * Logs in and opens the payment choice screen for the order number passed as pay_no.
     */
    private Activity payScreen(String no) {
        loggedIn();
        return start(ChoosePaymentAc.class, new Intent(LasDApplication.mApp, ChoosePaymentAc.class).putExtra("pay_no", no));
    }

    private String balance() {
        return server.state().find("accounts", "partnerId", "10001").get("balanceMoney").getAsString();
    }

    @Test
    public void payOrderByWalletAlipayAndWeChat() {
        // An 800 order is more than the 500 balance.
        JsonObject big = payable("WO-BIG", "2024-05-01", "800", "0");
        Activity pay = payScreen("WO-BIG");
        click(pay, R.id.topup_ll_wallet);
        click(pay, R.id.topup_btn);
        waitForToast("余额不足");
        // The refused wallet payment leaves the balance untouched.
        assertEquals("500.00", balance());

        click(pay, R.id.topup_ll_wx);
        click(pay, R.id.topup_btn);
        // WeChat stops at once because its client is not installed here.
        waitForToast("请先安装微信客户端");

        click(pay, R.id.topup_ll_zhifubao);
        click(pay, R.id.topup_btn);
        waitForToast("支付宝支付取消");
        // The cancelled Alipay payment leaves the order's receivableFlag at 1.
        assertEquals(1, big.get("receivableFlag").getAsInt());

        alipayPays();
        // The recorder is registered only now, so only the successful payment's events are
        // recorded.
        EventBus.getDefault().register(events);
        click(pay, R.id.topup_btn);
        waitForToast("支付成功");
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertTrue(events.seen.containsAll(List.of("OrderDeatilsEvent", "OrderListEvent", "UpdateBillListEvent", "UpdateInfoEvent")));
        assertEquals(3, big.get("receivableFlag").getAsInt());
        // Alipay paid the order, so the wallet still holds 500.
        assertEquals("500.00", balance());

        JsonObject small = payable("WO-1", "2024-05-01", "300", "30");
        Activity wallet = payScreen("WO-1");
        click(wallet, R.id.topup_ll_wallet);
        click(wallet, R.id.topup_btn);
        waitFor("paid from wallet", wallet::isFinishing);
        assertEquals("支付成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // 300 less 30 is 270, and 270 taken from 500 leaves 230.
        assertEquals("230.00", balance());
        assertEquals(3, small.get("receivableFlag").getAsInt());
    }

    @Test
    public void paymentStillProcessing() {
        loggedIn();
        Activity result = start(PayResultAc.class, new Intent(LasDApplication.mApp, PayResultAc.class)
                .putExtra("resultStatus", "8000").putExtra("order_id", "R202405010900001"));
        // Status 8000 shows the transfer-in-progress text at once, before the amounts load.
        assertEquals("系统正在转帐中...", text(result, R.id.payresult_tv));
        waitFor("amounts", () -> "1000.00元".equals(text(result, R.id.payresult_tv_topup)));
        // Record 1 has recordStatus 2.0 once the screen has loaded its amounts.
        assertEquals("2.0", server.state().find("records", "recordId", "1").get("recordStatus").getAsString());
    }

    /** WeChat hands its answer to the app's pkg.wxapi.WXPayEntryActivity, as its SDK sends it (with WeChat's token). */
    private Activity weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle b = new Bundle();
        // The response travels in the bundle that the SDK fills, the same way WeChat sends it.
        resp.toBundle(b);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.prinono.xhjh";
        args.targetClassName = "com.prinono.xhjh.wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = b;
        // Sending through the SDK only records the intent it would start, so that intent is taken
        // from the application and started directly.
        MMessageActV2.send(LasDApplication.mApp, args);
        Intent intent = shadowOf(LasDApplication.mApp).getNextStartedActivity();
        // The token is also put under wx_token_key before the entry activity starts.
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return start(WXPayEntryActivity.class, intent);
    }

    @Test
    public void weChatPayResults() {
        loggedIn();
        EventBus.getDefault().register(events);
        // errCode 0 is success: the entry screen finishes at once and posts only WalletEvent.
        assertTrue(weChatAnswers(0).isFinishing());
        waitForToast("微信支付成功");
        assertEquals(List.of("WalletEvent"), events.seen);
        assertTrue(weChatAnswers(-1).isFinishing());
        waitForToast("微信支付失败");
        // errCode -2 is a cancel, and it also opens the to-be-paid list.
        Activity cancelled = weChatAnswers(-2);
        waitForToast("微信支付取消");
        assertTrue(cancelled.isFinishing());
        assertEquals(TobePaidAc.class.getName(), shadowOf(cancelled).getNextStartedActivity().getComponent().getClassName());
    }
}
