/*
 * Drives the wallet screens end to end and checks what the screens show against the test server's
 * state. The areas covered are the wallet balance and its links, the records list with its filter
 * popup and record detail, and the bill list with its type, status and date filters, ending in a
 * wallet payment. Each test logs in, starts an activity, polls asynchronous loads with waitFor,
 * then reads views or server.state(). The package-private static helpers read adapter data,
 * laid-out rows, the latest popup window and the next started intent.
 */
package com.prinono.xhjh.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinono.xhjh.AppTestBase;
import com.prinono.xhjh.R;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.view.my.ui.activity.BillAc;
import com.prinono.xhjh.view.my.ui.wallet.BillRecordsAc;
import com.prinono.xhjh.view.my.ui.wallet.BillingDetailsAc;
import com.prinono.xhjh.view.my.ui.wallet.TopUpAc;
import com.prinono.xhjh.view.my.ui.wallet.WalletAc;
import com.prinono.xhjh.view.workorder.ui.activity.ChoosePaymentAc;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Wallet, records, record detail, bills, paying a bill from the wallet. */
public class RecordsTest extends AppTestBase {

    /**
     * Counts the adapter's data items, not the laid-out child views, so loaded rows show up before
     * any layout. The cast throws if the list's adapter is not a BaseQuickAdapter.
     */
    static int rows(Activity a, int id) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(id)).getAdapter()).getData().size();
    }

    /**
     * layout(rv) must come first, because findViewByPosition only returns views the layout manager
     * has placed. Without it, an unlaid list gives null and this throws NullPointerException.
     */
    static String rowText(Activity a, int list, int pos, int id) {
        RecyclerView rv = a.findViewById(list);
        layout(rv);
        return ((TextView) rv.getLayoutManager().findViewByPosition(pos).findViewById(id)).getText().toString();
    }

    /**
     * Robolectric's application shadow keeps the most recently shown PopupWindow, which is how the
     * filter popups are reached here.
     */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * peekNextStartedActivity leaves the intent queued for a later getNextStartedActivity. It
     * returns null while nothing has started, so waitFor can poll this.
     */
    static String started(Activity a) {
        Intent i = shadowOf(a).peekNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void walletShowsBalanceAndLinks() {
        loggedIn();
        Activity wallet = start(WalletAc.class);
        // The balance arrives asynchronously, so it is polled for first; the two other totals are
        // only read once it has appeared.
        waitFor("balance", () -> "500.00".equals(text(wallet, R.id.wallet_tv_remainingbalance)));
        assertEquals("总额度：1000.00", text(wallet, R.id.wallet_tv_total_balance));
        assertEquals("已用额度：500.00", text(wallet, R.id.wallet_tv_useup_balance));
        click(wallet, R.id.title_right);
        // getNextStartedActivity consumes each intent, so each following click is checked against
        // a fresh one, in order.
        Intent all = shadowOf(wallet).getNextStartedActivity();
        assertEquals(BillRecordsAc.class.getName(), all.getComponent().getClassName());
        assertEquals("账单记录", all.getStringExtra("title"));
        click(wallet, R.id.wallet_tv_topuprecord);
        // The top-up record link sends childType "1"; the target class is not checked here.
        assertEquals("1", shadowOf(wallet).getNextStartedActivity().getStringExtra("childType"));
        click(wallet, R.id.wallet_ll_topup);
        // Polled through started(), which peeks without consuming, until the top-up screen's
        // intent appears.
        waitFor("top-up", () -> TopUpAc.class.getName().equals(started(wallet)));
    }

    @Test
    public void recordsPageFilterAndDetail() {
        loggedIn();
        // childType "1" and the title 充值记录 match what the wallet's top-up record link sends, so
        // this opens the recharge records directly.
        Intent intent = new Intent(LasDApplication.mApp, BillRecordsAc.class).putExtra("childType", "1").putExtra("b", true).putExtra("title", "充值记录");
        BillRecordsAc records = start(BillRecordsAc.class, intent);
        waitFor("recharge row", () -> rows(records, R.id.billing_records_rv) == 1);
        // A null argument asks for a further page. The toast shows there is none, and the row
        // count stays at one.
        records.onLoadmore(null);
        waitForToast("没有更多数据了。");
        assertEquals(1, rows(records, R.id.billing_records_rv));

        click(records, R.id.title_right);
        View pop = popup().getContentView();
        TextView from = pop.findViewById(R.id.pop_screeningbill_tv_startdate), to = pop.findViewById(R.id.pop_screeningbill_tv_stopdate);
        // Each OK press from here fails one check in turn: no type chosen, end date missing, start
        // date missing, then a start after the end (05-03 against 05-01).
        pop.findViewById(R.id.pop_screeningbill_tv_ok).performClick();
        waitForToast("请选择类型");
        from.setText("2024-05-03");
        pop.findViewById(R.id.pop_screeningbill_tv_ok).performClick();
        waitForToast("请选择结束日期");
        from.setText("");
        to.setText("2024-05-01");
        pop.findViewById(R.id.pop_screeningbill_tv_ok).performClick();
        waitForToast("请选择开始日期");
        from.setText("2024-05-03");
        pop.findViewById(R.id.pop_screeningbill_tv_ok).performClick();
        waitForToast("开始日期不能大于结束日期");
        // Row 2 of the type list sets the type, and the dates are put in order, so this OK press
        // passes every check and reloads the list.
        clickRow(pop.findViewById(R.id.pop_screeningbill_rv), 2);
        from.setText("2024-05-01");
        to.setText("2024-05-03");
        pop.findViewById(R.id.pop_screeningbill_tv_ok).performClick();
        // The label is checked inside the wait because the earlier recharge list also has exactly
        // one row.
        waitFor("消费 row", () -> rows(records, R.id.billing_records_rv) == 1
                && "消费".equals(rowText(records, R.id.billing_records_rv, 0, R.id.item_bill_tv_billtype)));
        // The cost text pairs a signed amount with a second value in parentheses, here 0.00.
        assertEquals("-￥200.00（0.00)", rowText(records, R.id.billing_records_rv, 0, R.id.item_bill_tv_cost));

        clickRow(records.findViewById(R.id.billing_records_rv), 0);
        // Row 0 opens the detail screen for that record, with the outgoing label and minus sign.
        Activity detail = next(records);
        assertEquals(BillingDetailsAc.class, detail.getClass());
        assertEquals("出账金额", text(detail, R.id.billingdetails_tv_moneystr));
        assertEquals("-200.00", text(detail, R.id.billingdetails_tv_money));
        assertEquals("消费", text(detail, R.id.billingdetails_tv_instructions));
        assertEquals("￥500.00（0.00)", text(detail, R.id.billingdetails_tv_accountbalance));
    }

    @Test
    public void billsFilterAndPayFromWallet() {
        loggedIn();
        // Both dates come from the device clock so the seeded bills fall on today and yesterday;
        // 86_400_000 ms is one day.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86_400_000L));
        // Seeds two unpaid bills: P1 for yesterday, 300 with 20 discount, and P2 for today, 200
        // with none.
        payable("P1", yesterday, "300", "20");
        payable("P2", today, "200", "0");
        Activity bills = start(BillAc.class);
        // The day view opens on yesterday, so only P1 is listed.
        waitFor("day bill", () -> rows(bills, R.id.bill_recyclerview) == 1);
        assertEquals("日账单", rowText(bills, R.id.bill_recyclerview, 0, R.id.item_bll_tv_workrodertype));
        assertEquals("待支付", rowText(bills, R.id.bill_recyclerview, 0, R.id.item_bll_tv_paystatus));
        assertEquals("￥300.00元", rowText(bills, R.id.bill_recyclerview, 0, R.id.item_bll_tv_money));
        // Header for P1: total 300, settled 0, waiting 300 - 20 = 280, discount 20. These show one
        // decimal, while the row shows two.
        waitFor("day totals", () -> totals(bills).equals("￥300.0 ￥0.0 ￥280.0 ￥20.0"));

        // The type tab opens a dialog. Extra costs gives a placeholder row with status 暂无 and
        // all-zero totals, and base brings the 300 total back.
        click(bills, R.id.bill_ll_bill_tab);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bill_tv_extra).performClick();
        waitFor("extra costs bill", () -> rows(bills, R.id.bill_recyclerview) == 1
                && "暂无".equals(rowText(bills, R.id.bill_recyclerview, 0, R.id.item_bll_tv_paystatus)));
        assertEquals("￥0.00元", rowText(bills, R.id.bill_recyclerview, 0, R.id.item_bll_tv_money));
        waitFor("extra costs totals", () -> totals(bills).equals("￥0.0 ￥0.0 ￥0.0 ￥0.0"));
        click(bills, R.id.bill_ll_bill_tab);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bill_tv_base).performClick();
        waitFor("base totals", () -> totals(bills).startsWith("￥300.0 "));
        click(bills, R.id.bill_ll_billstatus);
        // Position 1 finds no paid bill, so the list empties, a no-statistics toast shows, and the
        // header drops to two-decimal zeros.
        clickStatus(1);
        waitFor("no paid bill", () -> rows(bills, R.id.bill_recyclerview) == 0);
        waitForToast("暂无账单数据统计");
        assertEquals("￥0.00 ￥0.00 ￥0.00 ￥0.00", totals(bills));
        click(bills, R.id.bill_ll_billstatus);
        // Position 0 brings back the unpaid P1 with its one-decimal totals.
        clickStatus(0);
        waitFor("unpaid bill", () -> rows(bills, R.id.bill_recyclerview) == 1 && totals(bills).equals("￥300.0 ￥0.0 ￥280.0 ￥20.0"));

        click(bills, R.id.bill_ll_billtype);
        popup().getContentView().findViewById(R.id.pop_bill_tv_month).performClick();
        // advance(0) runs the posted work that shows the month picker dialog, which must exist
        // before its positive button is pressed.
        advance(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("month bill", () -> rows(bills, R.id.bill_recyclerview) == 1 && "月账单".equals(rowText(bills, R.id.bill_recyclerview, 0, R.id.item_bll_tv_workrodertype)));
        // Accepting the month picker's default gives the current month, so the date label equals
        // today's yyyy-MM part.
        assertEquals(today.substring(0, 7), text(bills, R.id.bill_tv_date));

        click(bills, R.id.bill_ll_billtype);
        popup().getContentView().findViewById(R.id.pop_bill_tv_day).performClick();
        advance(0);
        android.app.DatePickerDialog day = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        String[] y = yesterday.split("-");
        // DatePicker months are zero-based, so the parsed month is lowered by one; for example,
        // 2024-05-03 becomes updateDate(2024, 4, 3).
        day.updateDate(Integer.parseInt(y[0]), Integer.parseInt(y[1]) - 1, Integer.parseInt(y[2]));
        day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("day bill again", () -> rows(bills, R.id.bill_recyclerview) == 1 && "日账单".equals(rowText(bills, R.id.bill_recyclerview, 0, R.id.item_bll_tv_workrodertype)));

        clickRow(bills.findViewById(R.id.bill_recyclerview), 0);
        Activity records = next(bills);
        // The bill's records screen repeats the totals with two decimals and shows its pay area.
        assertEquals("￥280.00", text(records, R.id.bill_tv_waitstatis));
        assertEquals("￥300.00", text(records, R.id.bill_tv_totalstatis));
        assertEquals("￥20.00", text(records, R.id.bill_tv_discountstatis));
        assertEquals(View.VISIBLE, records.findViewById(R.id.billing_records_ll).getVisibility());
        click(records, R.id.bill_btn);
        Activity pay = next(records);
        assertEquals(ChoosePaymentAc.class, pay.getClass());
        // The amount to pay is the waiting sum, 300 - 20 = 280, not the bill total.
        assertEquals("总额:￥280.00", text(pay, R.id.topuptype_tv_total));
        click(pay, R.id.topup_ll_wallet);
        click(pay, R.id.topup_btn);
        waitFor("paid", () -> org.robolectric.shadows.ShadowToast.showedToast("支付成功"));   // the reloaded bill list may toast after it
        // The wallet drops from 500 to 500 - 280 = 220, and yesterday's bill now has billStatus
        // "2".
        assertEquals("220.00", server.state().find("accounts", "partnerId", "10001").get("balanceMoney").getAsString());
        assertEquals("2", server.state().find("bills", "billDate", yesterday + " 00:00:00").get("billStatus").getAsString());
        // The records screen reloads and lists one 账单支付 record for this payment.
        waitFor("bill record", () -> rows(records, R.id.billing_records_rv) == 1
                && "账单支付".equals(rowText(records, R.id.billing_records_rv, 0, R.id.item_bill_tv_billtype)));
    }

    /** The bill header: total, settled, waiting, discount. */
    private static String totals(Activity bills) {
        // Joins the four header fields with spaces so one string comparison checks them all.
        return text(bills, R.id.bill_tv_totalstatis) + " " + text(bills, R.id.bill_tv_completestatis) + " "
                + text(bills, R.id.bill_tv_waitstatis) + " " + text(bills, R.id.bill_tv_discountstatis);
    }

    /**
     * Waits until the OkHttp client has no calls running, then runs pending main-looper work with
     * advance(0), and only then taps the status row. member fetches the client field by name.
     */
    private static void clickStatus(int pos) {
        // The earlier filter's answers come in first, so none of them lands on this one.
        okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) member(com.prinono.xhjh.http.retrofit.RetrofitUtils.get(), "client");
        waitFor("answers", () -> client.dispatcher().runningCallsCount() == 0);
        advance(0);
        clickRow(popup().getContentView().findViewById(R.id.pop_billstatus_recyclerview), pos);
    }
}
