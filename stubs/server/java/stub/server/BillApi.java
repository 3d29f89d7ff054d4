// Part of the API stand-in (stubs/server, see ApiServer): stands in for the app's API server, which is not served here.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Bills ("bills") computed from the partner's work orders ("workOrders"): a day bill (billType 1) per day and a
 * month bill (4) per month with orders; billClassify 1 基础账单 sums receivableMoney/couponMoney, 2 额外费用 sums
 * extraMoney. Paid = orders already paid (receivableFlag 3) + money paid on the bill (paidMoney);
 * billStatus 1 待支付, 2 支付成功, 3 暂无 (nothing to pay).
 */
public class BillApi implements ApiModule {
    @Override
    public void register(Router r, State s) {
        // Called right after login ("拉取流水").
        r.route("POST partner/app/bill/pullBill", req -> {
            refresh(s, req.partnerId());
            return null;
        });

        // ?billClassify&billType&billStatus&queryDate (yyyy-MM-dd | yyyy-MM)&pageNum&pageSize → {list}
        r.route("GET partner/app/bill/queryBillList",
                req -> AccountApi.page(bills(s, req), req.query("pageNum"), req.query("pageSize")));

        // ?billClassify&billType&billStatus&queryDate → the sums of those bills; no data when there are none.
        r.route("GET partner/app/bill/queryBillStatis", req -> {
            List<JsonObject> found = bills(s, req);
            if (found.isEmpty()) {
                return null;
            }
            BigDecimal[] sum = new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
            String[] f = {"waitMoney", "totalMoney", "discountMoney", "completeMoney"};
            for (JsonObject b : found) {
                for (int i = 0; i < 4; i++) {
                    sum[i] = sum[i].add(AccountApi.money(State.str(b, f[i])));
                }
            }
            JsonObject out = new JsonObject();
            String[] names = {"waitStatis", "totalStatis", "discountStatis", "completeStatis"};
            for (int i = 0; i < 4; i++) {
                out.addProperty(names[i], AccountApi.text(sum[i]));
            }
            return out;
        });

        // {partnerId, billId, payAccountType 1|2|3, applyMoney, sourceClient}
        r.route("POST partner/app/bill/payBill", req -> {
            refresh(s, req.partnerId());
            JsonObject bill = s.find("bills", "billId", req.str("billId"));
            if (bill == null || !req.partnerId().equals(State.str(bill, "partnerId"))) {
                throw new ApiError("账单不存在");
            }
            BigDecimal money = AccountApi.money(req.str("applyMoney"));
            if (money.signum() <= 0) {
                throw new ApiError("支付金额必须大于0");
            }
            if (money.compareTo(AccountApi.money(State.str(bill, "waitMoney"))) > 0) {
                throw new ApiError("支付金额不能大于待支付金额");
            }
            return AccountApi.pay(s, req, "5", "1".equals(State.str(bill, "billClassify")) ? "50" : "51", money, "billId",
                    State.str(bill, "billId"));
        });
    }

    /** The partner's bills (up to date) of the request's billClassify, billType, billStatus and queryDate. */
    private static List<JsonObject> bills(State s, ApiRequest req) {
        List<JsonObject> found = new ArrayList<>();
        String date = req.query("queryDate");
        for (JsonObject b : refresh(s, req.partnerId())) {
            if (AccountApi.same(b, "billClassify", req.query("billClassify")) && AccountApi.same(b, "billType", req.query("billType"))
                    && AccountApi.same(b, "billStatus", req.query("billStatus")) && (date == null || State.str(b, "billDate").startsWith(date))) {
                found.add(b);
            }
        }
        return found;
    }

    /** Money paid on bill billId (by the wallet or a payment notice). */
    static void settle(State s, String billId, BigDecimal money) {
        JsonObject bill = s.find("bills", "billId", billId);
        if (bill != null) {
            bill.addProperty("paidMoney", AccountApi.text(AccountApi.money(State.str(bill, "paidMoney")).add(money)));
            refresh(s, State.str(bill, "partnerId"));
        }
    }

    /** Brings the partner's bills up to date with the work orders; returns them, newest first. */
    static List<JsonObject> refresh(State s, String partnerId) {
        for (JsonElement e : s.list("workOrders")) {
            JsonObject o = e.getAsJsonObject();
            String day = orderDate(o);
            if (day != null && partnerId.equals(State.str(o, "partnerId"))) {
                for (String classify : new String[]{"1", "2"}) {
                    bill(s, partnerId, classify, "1", day + " 00:00:00");
                    bill(s, partnerId, classify, "4", day.substring(0, 7) + "-01 00:00:00");
                }
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("bills")) {
            JsonObject b = e.getAsJsonObject();
            if (partnerId.equals(State.str(b, "partnerId"))) {
                compute(s, b);
                out.add(0, b);
            }
        }
        return out;
    }

    private static void bill(State s, String partnerId, String classify, String type, String date) {
        for (JsonElement e : s.list("bills")) {
            JsonObject b = e.getAsJsonObject();
            if (partnerId.equals(State.str(b, "partnerId")) && classify.equals(State.str(b, "billClassify"))
                    && type.equals(State.str(b, "billType")) && date.equals(State.str(b, "billDate"))) {
                return;
            }
        }
        JsonObject b = new JsonObject();
        b.addProperty("billId", s.nextId("bills", "billId"));
        b.addProperty("partnerId", partnerId);
        b.addProperty("billClassify", classify);
        b.addProperty("billType", type);
        b.addProperty("billDate", date);
        b.addProperty("paidMoney", "0.00");
        s.list("bills").add(b);
    }

    private static void compute(State s, JsonObject b) {
        String prefix = State.str(b, "billDate").substring(0, "1".equals(State.str(b, "billType")) ? 10 : 7);
        boolean base = "1".equals(State.str(b, "billClassify"));
        BigDecimal total = BigDecimal.ZERO, discount = BigDecimal.ZERO, paid = AccountApi.money(State.str(b, "paidMoney"));
        for (JsonElement e : s.list("workOrders")) {
            JsonObject o = e.getAsJsonObject();
            String day = orderDate(o);
            if (day == null || !day.startsWith(prefix) || !State.str(b, "partnerId").equals(State.str(o, "partnerId"))) {
                continue;
            }
            BigDecimal t = AccountApi.money(State.str(o, base ? "receivableMoney" : "extraMoney"));
            BigDecimal d = base ? AccountApi.money(State.str(o, "couponMoney")) : BigDecimal.ZERO;
            total = total.add(t);
            discount = discount.add(d);
            if (base && "3".equals(State.str(o, "receivableFlag"))) {
                paid = paid.add(t.subtract(d));
            }
        }
        BigDecimal wait = total.subtract(discount).subtract(paid).max(BigDecimal.ZERO);
        b.addProperty("totalMoney", AccountApi.text(total));
        b.addProperty("discountMoney", AccountApi.text(discount));
        b.addProperty("completeMoney", AccountApi.text(paid));
        b.addProperty("waitMoney", AccountApi.text(wait));
        b.addProperty("billStatus", wait.signum() > 0 ? "1" : paid.signum() > 0 ? "2" : "3");
    }

    /** The day ("yyyy-MM-dd") a work order was placed: crtTime, else its REQUESTED step. */
    private static String orderDate(JsonObject o) {
        String t = State.str(o, "crtTime");
        if (t == null) {
            t = WorkOrderApi.flowTime(o, "REQUESTED");
        }
        return t == null || t.length() < 10 ? null : t.substring(0, 10);
    }
}
