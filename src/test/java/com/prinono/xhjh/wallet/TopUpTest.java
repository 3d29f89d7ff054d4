/*
 * Exercises top-up against the test server: amount checks and a failed payment result, a pending
 * order that counts down and is cancelled, and a paid top-up that credits the account.
 * pendingByWeChat leaves one unpaid record in server state for the pending test to act on.
 * alipayPays switches the outcome to a successful payment.
 */
package com.prinono.xhjh.wallet;

import android.app.Activity;

import com.prinono.xhjh.AppTestBase;
import com.prinono.xhjh.R;
import com.prinono.xhjh.view.my.ui.wallet.PayResultAc;
import com.prinono.xhjh.view.my.ui.wallet.TopUpAc;

import com.google.gson.JsonObject;
import com.prinono.xhjh.view.my.ui.wallet.TobePaidAc;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Top-up, pending top-up, top-up result. */
public class TopUpTest extends AppTestBase {

    @Test
    public void topUpFromMePageChecksAmountsAndPaysUnpaid() {
        Activity main = openMe();
        click(main, R.id.my_ll_topup);
        Activity topUp = next(main);
        assertEquals(TopUpAc.class, topUp.getClass());

        click(topUp, R.id.topup_ed);
        click(topUp, R.id.topup_btn);
        waitForToast("请输入金额");
        // Each pair is an input and the toast it must raise. A lone dot counts as no amount, 0 is
        // too small, 0.005 is under 0.01, and 50000.5 is over the 50000 single top-up limit.
        for (String[] c : new String[][]{{".", "请输入金额"}, {"0", "输入金额不能小于0"}, {"0.005", "充值金额不能小于0.01元"}, {"50000.5", "单笔充值金额不能超过5万"}}) {
            type(topUp, R.id.topup_ed, c[0]);
            click(topUp, R.id.topup_btn);
            waitForToast(c[1]);
        }
        type(topUp, R.id.topup_ed, "100");
        click(topUp, R.id.topup_btn);
        Activity result = next(topUp);
        assertEquals(PayResultAc.class, result.getClass());
        // After the failed charge, the server record for 100.00 reaches recordStatus "4.0", the
        // same value the cancel tests expect.
        waitFor("amounts", () -> "100.00元".equals(text(result, R.id.payresult_tv_topup)));
        assertEquals("支付宝扣款失败，请重新充值", text(result, R.id.payresult_tv));
        waitFor("record cancelled", () -> "4.0".equals(server.state().find("records", "applyMoney", "100.00").get("recordStatus").getAsString()));
    }

    /** The only pending top-up of partner 10001, after WeChat (not installed) left it unpaid. */
    private JsonObject pendingByWeChat() {
        loggedIn();
        Activity topUp = start(TopUpAc.class);
        click(topUp, R.id.topup_ll_wx);
        click(topUp, R.id.topup_btn);
        waitForToast("请先安装微信客户端");
        // Looks the record up by status "1.0"; applyMoney and childType are asserted so a
        // different record would fail here.
        JsonObject rec = server.state().find("records", "recordStatus", "1.0");
        assertEquals("20000.00", rec.get("applyMoney").getAsString());
        assertEquals("21.0", rec.get("childType").getAsString());
        return rec;
    }

    @Test
    public void pendingTopUpCountsDownAndCancels() {
        JsonObject rec = pendingByWeChat();
        Activity topUp = start(TopUpAc.class);
        // With a pending record on file, top-up is refused with a toast and the pending-order
        // screen opens instead.
        click(topUp, R.id.topup_btn);
        waitForToast("您有未完成的充值订单，请先支付或取消");
        Activity paid = next(topUp);
        assertEquals(TobePaidAc.class, paid.getClass());
        waitFor("record", () -> text(paid, R.id.tobepaid_tv_money).contains("20000"));
        // One second of clock advance lets the countdown tick, after which the minutes field reads
        // 30.
        advance(1000);
        assertEquals("30", text(paid, R.id.tobepaid_tv_countdown_m));
        click(paid, R.id.tobepaid_tv_continue);
        waitForToast("请先安装微信客户端");
        assertEquals("￥20000.00元", text(paid, R.id.tobepaid_tv_money));
        click(paid, R.id.tobepaid_tv_cancel);
        // rec is the object held in server state, so the cancel shows up by reading the same
        // JsonObject.
        waitFor("cancelled", () -> "4.0".equals(rec.get("recordStatus").getAsString()));
        waitFor("top-up again", () -> shadowOf(paid).peekNextStartedActivity() != null);
        assertEquals(TopUpAc.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paidTopUpShowsSuccessAndCredits() {
        alipayPays();
        loggedIn();
        Activity topUp = start(TopUpAc.class);
        clickRow(topUp.findViewById(R.id.topup_gr), 4);   // the 1000 preset
        click(topUp, R.id.topup_btn);
        Activity result = next(topUp);
        assertEquals("充值成功", text(result, R.id.payresult_tv));
        waitFor("amounts", () -> "1000.00元".equals(text(result, R.id.payresult_tv_totalamount)));
        // The balance goes from 500 to 500 + 1000 = 1500.
        assertEquals("1500.00", server.state().find("accounts", "partnerId", "10001").get("balanceMoney").getAsString());
    }
}
