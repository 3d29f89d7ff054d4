// Part of the API stand-in (stubs/server, see ApiServer): stands in for the app's API server, which is not served here.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The partner's shops (collection "shops", records keyed by shopId with their partnerId). */
public class ShopApi implements ApiModule {
    static final String[] FIELDS = {"shopName", "shopType", "shopPhone", "shopUrl", "shopAddress", "province", "city",
            "district", "remark"};

    @Override
    public void register(Router r, State s) {
        r.route("GET partner/app/shop/listByPid/{partnerId}", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("shops")) {
                if (ProductApi.same(e.getAsJsonObject(), "partnerId", req.var("partnerId"))) {
                    out.add(e);
                }
            }
            return out;
        });

        // {partnerId, shopName, shopType, shopPhone, shopUrl, shopAddress, province, city, district, remark}
        r.route("POST partner/app/shop/add", req -> {
            if (req.str("shopType") == null || req.str("shopType").isEmpty()) {
                throw new ApiError("店铺类型不能为空");
            }
            JsonObject shop = new JsonObject();
            String id = s.nextId("shops", "shopId");
            shop.addProperty("shopId", Integer.parseInt(id));
            shop.addProperty("partnerId", req.partnerId());
            shop.addProperty("shopCode", String.format("S%04d", Integer.parseInt(id)));
            shop.addProperty("shopStatus", "1");
            shop.addProperty("isEffective", "1");
            fill(shop, req);
            s.list("shops").add(shop);
            return null;
        });

        // The same fields plus shopId; shopCode, shopStatus and isEffective stay.
        r.route("PUT partner/app/shop/edit", req -> {
            JsonObject shop = s.find("shops", "shopId", req.str("shopId"));
            if (shop == null || !ProductApi.same(shop, "partnerId", req.partnerId())) {
                throw new ApiError("店铺不存在");
            }
            fill(shop, req);
            return null;
        });
    }

    private static void fill(JsonObject shop, ApiRequest req) {
        if (req.str("shopName") == null || req.str("shopName").isEmpty()) {
            throw new ApiError("店铺名称不能为空");
        }
        for (String f : FIELDS) {
            shop.addProperty(f, req.str(f));
        }
    }
}
