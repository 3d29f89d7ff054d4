// Part of the API stand-in (stubs/server, see ApiServer): stands in for the app's API server, which is not served here.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * Creating work orders into "workOrders" (shape of WorkOrderApi): the region comes from the delivery address, the
 * price from CostApi × num, the saving from the coupon; prepaid partners (payId 2) pay from the wallet at once.
 */
public class OrderCreateApi implements ApiModule {
    @Override
    public void register(Router r, State s) {
        // install orders (type 1)
        r.route("POST wom/workOrder/create", req -> create(s, req, true));
        // the other types (measuring)
        r.route("POST wom/workOrder/createSurvey", req -> create(s, req, false));
    }

    /** Returns the new order's id. */
    static String create(State s, ApiRequest req, boolean install) {
        String type = req.str("type");
        if (type == null || install != "1".equals(type) || WorkOrderApi.dict(s, "wom_order_type", type) == null) {
            throw new ApiError("请选择工单类型");
        }
        JsonObject shop = s.find("shops", "shopId", req.str("shopId"));
        if (shop == null || !req.partnerId().equals(State.str(shop, "partnerId"))) {
            throw new ApiError("请选择店铺名称");
        }
        JsonObject product = s.find("products", "proId", req.str("product"));
        if (product == null) {
            throw new ApiError("请选择商品类型");
        }
        String name = req.str("customerName"), mobile = req.str("customerMobile"), address = req.str("deliveryAddress");
        if (name == null || name.isEmpty() || mobile == null || mobile.isEmpty()) {
            throw new ApiError("请输入买家名称和电话");
        }
        JsonObject[] region = RegionApi.chain(s, address == null ? "" : address);
        if (region[2] == null) {
            throw new ApiError("请选择买家地址");
        }
        String num = req.str("num");
        if (num == null || !num.matches("[1-9]\\d*")) {
            throw new ApiError("商品数量不正确");
        }
        JsonArray attrs = attributes(s, req.json().get("attributes"));
        JsonObject imgs = images(s, req.json().get("imgs"));
        String[] codes = {State.str(region[0], "regionCode"), State.str(region[1], "regionCode"), State.str(region[2], "regionCode")};
        BigDecimal total = CostApi.price(s, State.str(product, "proId"), type, codes).multiply(new BigDecimal(num));
        String cpId = "3".equals(type) ? null : req.str("couponId");
        boolean coupon = cpId != null && !cpId.isEmpty();
        JsonObject c = coupon ? s.find("coupons", "cpId", cpId) : null;
        BigDecimal saving = c == null ? BigDecimal.ZERO : CouponApi.saving(c, total);
        boolean prepaid = "2".equals(State.str(req.partner(), "payId"));
        BigDecimal balance = AccountApi.money(State.str(AccountApi.account(s, req.partnerId()), "balanceMoney"));
        if (prepaid && balance.compareTo(total.subtract(saving)) < 0) {   // before the coupon is used up
            throw new ApiError("余额不足");
        }
        if (coupon) {
            CouponApi.use(s, req.partnerId(), cpId);
        }

        String id = s.nextId("workOrders", "id");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("partnerId", req.partnerId());
        o.addProperty("type", type);
        o.addProperty("shopId", State.str(shop, "shopId"));
        o.addProperty("sourceType", req.str("sourceType"));
        o.addProperty("sourceNo", req.str("sourceNo"));
        o.addProperty("productKind", State.str(product, "productKind"));
        o.addProperty("proId", State.str(product, "proId"));
        o.addProperty("productName", State.str(product, "productName"));
        JsonObject brand = s.find("brands", "brandId", State.str(product, "brandId"));
        o.addProperty("brandName", State.str(brand, "brandName"));
        JsonObject cls = s.find("productClasses", "subcategoryId", State.str(product, "subcategoryId"));
        o.addProperty("subcategoryName", State.str(cls, "subcategoryName"));
        o.addProperty("num", num);
        o.addProperty("linkmanName", name);
        o.addProperty("linkmanMobile", mobile);
        o.addProperty("address", address);
        o.addProperty("province", codes[0]);
        o.addProperty("city", codes[1]);
        o.addProperty("district", codes[2]);
        o.addProperty("remark", req.str("remark"));
        o.addProperty("couponId", cpId);
        o.addProperty("receivableNo", "WO" + id);
        o.addProperty("receivableMoney", AccountApi.text(total));
        o.addProperty("couponMoney", AccountApi.text(saving));
        o.add("planDate", null);
        o.addProperty("timeSlotVal", "");
        o.add("attributes", attrs);
        o.add("imgs", imgs);
        WorkOrderApi.move(o, "REQUESTED");
        o.addProperty("payType", prepaid ? "2" : "1");
        o.addProperty("receivableFlag", prepaid ? 3 : 1);
        if (prepaid) {
            AccountApi.fromWallet(s, req.partnerId(), "4", "12", total.subtract(saving), new String[]{"receivableNo", "WO" + id}, req.baseUrl());
        }
        s.list("workOrders").add(o);
        return id;
    }

    /** [{group: {key: value}}] → [{group: {key: {fieldName (dictionary label of key), fieldVal}}}]. */
    private static JsonArray attributes(State s, JsonElement in) {
        JsonArray out = new JsonArray();
        for (JsonElement e : in != null && in.isJsonArray() ? in.getAsJsonArray() : new JsonArray()) {
            JsonObject groups = new JsonObject();
            for (String group : e.getAsJsonObject().keySet()) {
                JsonObject fields = new JsonObject();
                JsonObject values = e.getAsJsonObject().getAsJsonObject(group);
                for (String key : values.keySet()) {
                    JsonObject f = new JsonObject();
                    JsonObject label = WorkOrderApi.dict(s, group, key);
                    f.addProperty("fieldName", label == null ? key : State.str(label, "dictLabel"));
                    f.add("fieldVal", values.get(key));
                    fields.add(key, f);
                }
                groups.add(group, fields);
            }
            out.add(groups);
        }
        return out;
    }

    /** {ossKey: "CREATEORDER" or "REPAIR"} → {CREATE: [{path}], DONE: []}; every key must be a stored file. */
    static JsonObject images(State s, JsonElement in) {
        JsonArray create = new JsonArray();
        for (String key : in != null && in.isJsonObject() ? in.getAsJsonObject().keySet() : new JsonObject().keySet()) {
            JsonObject file = s.find("files", "ossKey", key);
            if (file == null) {
                throw new ApiError("图片不存在: " + key);
            }
            JsonObject img = new JsonObject();
            img.addProperty("path", State.str(file, "path"));
            create.add(img);
        }
        JsonObject imgs = new JsonObject();
        imgs.add("CREATE", create);
        imgs.add("DONE", new JsonArray());
        return imgs;
    }
}
