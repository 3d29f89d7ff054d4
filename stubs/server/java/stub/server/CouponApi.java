// Part of the API stand-in (stubs/server, see ApiServer): stands in for the app's API server, which is not served here.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Partners' coupons ("coupons", one per cpId): couponType 1 折扣 (discount rate, saving capped at limitAmount)
 * or 2 代金 (cashAmount off); excutionStatus 1 未使用, 2 已使用, 3 已失效 (also an unused one past invalidDate);
 * provinceCode/cityCode/districtCode, when set, limit where a coupon can be used.
 */
public class CouponApi implements ApiModule {
    @Override
    public void register(Router r, State s) {
        // ?partnerId&excutionStatus → [{excutionStatus, coupon:{...}}]
        r.route("GET order/app/coupon/queryPartnerCoupon", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : coupons(s, req.query("partnerId"))) {
                if (AccountApi.same(c, "excutionStatus", req.query("excutionStatus"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("excutionStatus", State.str(c, "excutionStatus"));
                    item.add("coupon", c);
                    out.add(item);
                }
            }
            return out;
        });

        // ?partnerId&provinceCode&cityCode&districtCode&excutionStatus → the coupons usable there, flat.
        r.route("GET order/app/coupon/queryExeCoupon", req -> {
            JsonArray out = new JsonArray();
            String now = AccountApi.now();
            for (JsonObject c : coupons(s, req.query("partnerId"))) {
                if (AccountApi.same(c, "excutionStatus", req.query("excutionStatus")) && State.str(c, "activeDate").compareTo(now) <= 0
                        && region(c, "provinceCode", req.query("provinceCode")) && region(c, "cityCode", req.query("cityCode"))
                        && region(c, "districtCode", req.query("districtCode"))) {
                    out.add(c);
                }
            }
            return out;
        });
    }

    /** Marks the partner's coupon cpId used; "优惠券不可用" when it isn't the partner's unused coupon. */
    static void use(State s, String partnerId, String cpId) {
        JsonObject c = s.find("coupons", "cpId", cpId);
        coupons(s, partnerId);
        if (c == null || !partnerId.equals(State.str(c, "partnerId")) || !"1".equals(State.str(c, "excutionStatus"))) {
            throw new ApiError("优惠券不可用");
        }
        c.addProperty("excutionStatus", "2");
    }

    /** The saving on total money (rate: total − round(total × rate), at most limitAmount; cash: cashAmount, at most total). */
    static BigDecimal saving(JsonObject c, BigDecimal total) {
        if ("1".equals(State.str(c, "couponType"))) {
            BigDecimal pay = total.multiply(AccountApi.money(State.str(c, "discount"))).setScale(0, RoundingMode.HALF_UP);
            return total.subtract(pay).min(AccountApi.money(State.str(c, "limitAmount")));
        }
        return AccountApi.money(State.str(c, "cashAmount")).min(total);
    }

    /** The partner's coupons, unused ones past their invalidDate turned to 3. */
    private static List<JsonObject> coupons(State s, String partnerId) {
        List<JsonObject> out = new ArrayList<>();
        String now = AccountApi.now();
        for (JsonElement e : s.list("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if ("1".equals(State.str(c, "excutionStatus")) && State.str(c, "invalidDate").compareTo(now) < 0) {
                c.addProperty("excutionStatus", "3");
            }
            if (partnerId != null && partnerId.equals(State.str(c, "partnerId"))) {
                out.add(c);
            }
        }
        return out;
    }

    private static boolean region(JsonObject c, String field, String code) {
        String v = State.str(c, field);
        return v == null || v.isEmpty() || v.equals(code);
    }
}
