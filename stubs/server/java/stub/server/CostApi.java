// Part of the API stand-in (stubs/server, see ApiServer): stands in for the app's API server, which is not served here.
package stub.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * Service prices: "costs" [{subcategoryId, install, survey}] give the base price of a product's class (measuring,
 * order type "3", takes survey; other types install); each region of the chain adds its "surcharge".
 */
public class CostApi implements ApiModule {
    @Override
    public void register(Router r, State s) {
        // {province, city, district, partnerId, proId, womOrderType} → the unit price (a number).
        r.route("POST order/cost/queryCost", req -> price(s, req.str("proId"), req.str("womOrderType"),
                req.str("province"), req.str("city"), req.str("district")));
    }

    static BigDecimal price(State s, String proId, String type, String... regionCodes) {
        JsonObject product = s.find("products", "proId", proId);
        if (product == null) {
            throw new ApiError("请选择商品");
        }
        JsonObject cost = s.find("costs", "subcategoryId", State.str(product, "subcategoryId"));
        if (cost == null) {
            throw new ApiError("该商品暂无服务价格");
        }
        BigDecimal price = new BigDecimal(State.str(cost, "3".equals(type) ? "survey" : "install"));
        String parent = "0";
        for (String code : regionCodes) {
            JsonObject region = s.find("regions", "regionCode", code);
            if (region == null || !parent.equals(State.str(region, "parentCode"))) {
                throw new ApiError("该地区暂未开通服务");
            }
            String surcharge = State.str(region, "surcharge");
            price = price.add(surcharge == null ? BigDecimal.ZERO : new BigDecimal(surcharge));
            parent = code;
        }
        return price;
    }
}
