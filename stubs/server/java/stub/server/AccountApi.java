// Part of the API stand-in (stubs/server, see ApiServer): stands in for the app's API server, which is not served here.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Wallet accounts ("accounts", one per partnerId) and their records ("records"). Types and statuses are kept
 * as the app reads them ("1.0"): recordType 1 充值, 3 消费, 4 工单, 5 账单支付; childType 20 支付宝, 21 微信,
 * 12 基础单, 13 维修单, 50 基础账单, 51 附加费用账单;
 * recordStatus 1 待支付, 2 已完成, 4 已取消. A record waiting longer than timeOut minutes is cancelled.
 * Money paid outside the wallet arrives by {@link #paid} (the payment service's notice).
 */
public class AccountApi implements ApiModule {
    static final String PENDING = "1.0", DONE = "2.0", CANCELLED = "4.0";
    static final String TIME_OUT = "30";

    @Override
    public void register(Router r, State s) {
        r.route("GET partner/app/account/loadAccount/{partnerId}", req -> account(s, req.var("partnerId")));

        // {partnerId, recordType?, recordStatus?, initDate?, overDate? (ms), billId?, pageNum?, pageSize?}, newest first.
        r.route("GET partner/app/account/findRecordlist", req -> {
            expire(s);
            long from = millis(req.query("initDate")), to = millis(req.query("overDate"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.list("records")) {
                JsonObject rec = e.getAsJsonObject();
                long t = time(State.str(rec, "crtTime"));
                if (same(rec, "partnerId", req.query("partnerId")) && same(rec, "recordType", req.query("recordType"))
                        && same(rec, "recordStatus", req.query("recordStatus")) && same(rec, "billId", req.query("billId"))
                        && (from == 0 || t >= from) && (to == 0 || t <= to)) {
                    found.add(0, rec);
                }
            }
            return page(found, req.query("pageNum"), req.query("pageSize"));
        });

        // {applyMoney, partnerId, sourceClient, childType 20|21, payAccountType}: a pending top-up record.
        r.route("POST partner/app/account/createOrder", req -> {
            expire(s);
            BigDecimal money = money(req.str("applyMoney"));
            if (money.signum() <= 0) {
                throw new ApiError("充值金额不能小于0.01元");
            }
            for (JsonElement e : s.list("records")) {
                JsonObject rec = e.getAsJsonObject();
                if (same(rec, "partnerId", req.partnerId()) && same(rec, "recordType", "1") && same(rec, "recordStatus", "1")) {
                    throw new ApiError("您有未完成的充值订单，请先支付或取消");
                }
            }
            String child = "21".equals(req.str("childType")) ? "21" : "20";
            return record(s, req.partnerId(), "1", child, money, null, req.baseUrl(), "21".equals(child));
        });

        r.route("GET partner/app/account/queryRecordByNo/{rNo}", req -> {
            expire(s);
            return mine(s, req, "recordNo", req.var("rNo"));
        });

        // {recordId (or its recordNo), recordType, recordStatus}: sets a pending record's status (4 = cancel).
        r.route("GET partner/app/account/editFeedback", req -> {
            String id = req.query("recordId");
            JsonObject rec = s.find("records", "recordId", id);
            if (rec == null) {
                rec = s.find("records", "recordNo", id);
            }
            if (rec == null || !same(rec, "partnerId", req.partnerId()) || !same(rec, "recordType", req.query("recordType"))) {
                throw new ApiError("流水不存在");
            }
            if (!same(rec, "recordStatus", "1")) {
                throw new ApiError("该流水已处理");
            }
            rec.addProperty("recordStatus", req.query("recordStatus") + ".0");
            return null;
        });

        // {partnerId, recordNo (a work order's receivableNo), payAccountType 1 wallet|2 Alipay|3 WeChat, sourceClient}
        r.route("POST partner/app/account/paySingle", req -> {
            JsonObject order = s.find("workOrders", "receivableNo", req.str("recordNo"));
            if (order == null) {
                throw new ApiError("工单不存在");
            }
            if ("3".equals(State.str(order, "receivableFlag"))) {
                throw new ApiError("工单已支付");
            }
            BigDecimal due = money(State.str(order, "receivableMoney")).subtract(money(State.str(order, "couponMoney")));
            String child = "2".equals(State.str(order, "type")) ? "13" : "12";
            return pay(s, req, "4", child, due.max(BigDecimal.ZERO), "receivableNo", State.str(order, "receivableNo"));
        });
    }

    /**
     * A payment of money: payAccountType 1 from the wallet at once, else a pending Alipay (2) or WeChat (3)
     * record; link/value tie the record to what it pays (work order or bill).
     */
    static Object pay(State s, ApiRequest req, String type, String child, BigDecimal money, String link, String value) {
        String how = req.str("payAccountType");
        if ("1".equals(how)) {
            fromWallet(s, req.partnerId(), type, child, money, new String[]{link, value}, req.baseUrl());
            return null;
        }
        return record(s, req.partnerId(), type, child, money, new String[]{link, value}, req.baseUrl(), "3".equals(how));
    }

    /** Pays money from the partner's wallet ("余额不足" when the balance is short): a finished record, settled. */
    static void fromWallet(State s, String partnerId, String type, String child, BigDecimal money, String[] link, String baseUrl) {
        JsonObject acc = account(s, partnerId);
        BigDecimal balance = money(State.str(acc, "balanceMoney"));
        if (balance.compareTo(money) < 0) {
            throw new ApiError("余额不足");
        }
        acc.addProperty("balanceMoney", text(balance.subtract(money)));
        acc.addProperty("consumeMoney", text(money(State.str(acc, "consumeMoney")).add(money)));
        JsonObject rec = record(s, partnerId, type, child, money, link, baseUrl, false);
        rec.addProperty("recordStatus", DONE);
        settle(s, rec);
    }

    /**
     * The payment service's notice that record recordNo was paid outside the wallet: a top-up is credited,
     * a work order or bill is marked paid.
     */
    public static void paid(State s, String recordNo) {
        synchronized (s) {
            JsonObject rec = s.find("records", "recordNo", recordNo);
            if (rec == null || !same(rec, "recordStatus", "1")) {
                return;
            }
            JsonObject acc = account(s, State.str(rec, "partnerId"));
            if (same(rec, "recordType", "1")) {
                BigDecimal in = money(State.str(rec, "actualMoney"));
                acc.addProperty("balanceMoney", text(money(State.str(acc, "balanceMoney")).add(in)));
                acc.addProperty("rechargeMoney", text(money(State.str(acc, "rechargeMoney")).add(in)));
                acc.addProperty("totalMoney", text(money(State.str(acc, "totalMoney")).add(in)));
            }
            rec.addProperty("recordStatus", DONE);
            rec.addProperty("currentBalanceMoney", State.str(acc, "balanceMoney"));
            settle(s, rec);
        }
    }

    /** Marks what a finished payment record pays for as paid. */
    private static void settle(State s, JsonObject rec) {
        JsonObject order = s.find("workOrders", "receivableNo", State.str(rec, "receivableNo"));
        if (order != null) {
            order.addProperty("receivableFlag", 3);
        }
        if (State.str(rec, "billId") != null) {
            BillApi.settle(s, State.str(rec, "billId"), money(State.str(rec, "actualMoney")));
        }
    }

    /** A new record waiting for payment (Alipay or WeChat sign); returns it (WalletBean / PrePayWeChatBean fields). */
    static JsonObject record(State s, String partnerId, String type, String child, BigDecimal money, String[] link, String baseUrl,
                             boolean weChat) {
        String id = s.nextId("records", "recordId");
        String no = "R" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id;
        JsonObject rec = new JsonObject();
        rec.addProperty("recordId", id);
        rec.addProperty("recordNo", no);
        rec.addProperty("partnerId", partnerId);
        rec.addProperty("recordType", type + ".0");
        rec.addProperty("childType", child + ".0");
        rec.addProperty("recordStatus", PENDING);
        rec.addProperty("crtTime", now());
        rec.addProperty("timeOut", TIME_OUT);
        rec.addProperty("applyMoney", text(money));
        rec.addProperty("actualMoney", text(money));
        rec.addProperty("giftMoney", "0.00");
        rec.addProperty("currentBalanceMoney", State.str(account(s, partnerId), "balanceMoney"));
        if (link != null) {
            rec.addProperty(link[0], link[1]);
        }
        JsonObject sign = new JsonObject();
        sign.addProperty("type", "APP");
        if (weChat) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "YOUR_WECHAT_APP_ID");
            wx.addProperty("partnerid", partnerId);
            wx.addProperty("prepayid", "wx" + no);
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("noncestr", no);
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", Integer.toHexString(no.hashCode()));
            sign.addProperty("SDK", wx.toString());
        } else {
            sign.addProperty("SDK", "out_trade_no=" + no + "&total_amount=" + text(money) + "&notify_url=" + baseUrl);
        }
        rec.addProperty("sign", sign.toString());
        s.list("records").add(rec);
        return rec;
    }

    /** The partner's wallet account (a zero one is opened on first use). */
    static JsonObject account(State s, String partnerId) {
        JsonObject acc = s.find("accounts", "partnerId", partnerId);
        if (acc == null) {
            acc = new JsonObject();
            acc.addProperty("partnerId", partnerId);
            for (String f : new String[]{"balanceMoney", "consumeMoney", "totalMoney", "rechargeMoney", "giftMoney", "freezeMoney"}) {
                acc.addProperty(f, "0.00");
            }
            s.list("accounts").add(acc);
        }
        return acc;
    }

    /** Cancels pending records past their time-out. */
    static void expire(State s) {
        long now = System.currentTimeMillis();
        for (JsonElement e : s.list("records")) {
            JsonObject rec = e.getAsJsonObject();
            if (same(rec, "recordStatus", "1")
                    && time(State.str(rec, "crtTime")) + Long.parseLong(State.str(rec, "timeOut")) * 60_000L < now) {
                rec.addProperty("recordStatus", CANCELLED);
            }
        }
    }

    private static JsonObject mine(State s, ApiRequest req, String field, String value) {
        JsonObject rec = s.find("records", field, value);
        if (rec == null || !same(rec, "partnerId", req.partnerId())) {
            throw new ApiError("流水不存在");
        }
        return rec;
    }

    /** {list, total, hasNextPage} of one page (pageNum from 1; no paging fields = everything). */
    static JsonObject page(List<JsonObject> all, String pageNum, String pageSize) {
        int size = pageSize == null ? Math.max(all.size(), 1) : Integer.parseInt(pageSize);
        int from = (pageNum == null ? 0 : Integer.parseInt(pageNum) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, all.size()); i++) {
            list.add(all.get(i));
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("total", all.size());
        out.addProperty("hasNextPage", from + size < all.size());
        return out;
    }

    /** Empty wanted = any; else field equals wanted, comparing codes like "1.0" and "1" by their whole part. */
    static boolean same(JsonObject o, String field, String wanted) {
        if (wanted == null || wanted.isEmpty()) {
            return true;
        }
        String v = State.str(o, field);
        return v != null && whole(v).equals(whole(wanted));
    }

    private static String whole(String v) {
        return v.matches("\\d+\\.0+") ? v.substring(0, v.indexOf('.')) : v;
    }

    static BigDecimal money(String v) {
        return v == null || v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v.trim());
    }

    static String text(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Now as "yyyy-MM-dd HH:mm:ss" (the app's date form; compares as text). */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static long time(String v) {
        try {
            return v == null ? 0 : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(v).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static long millis(String v) {
        return v == null ? 0 : Long.parseLong(v);
    }
}
