// Part of the API stand-in (stubs/server, see ApiServer): stands in for the app's API server, which is not served here.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Product catalogue: classes ("productClasses"), brands ("brands", each of one subcategory), products ("products",
 * each of one brand), the partner's products ("partnerProducts": {partnerId, proId}) and specs ("productSpecs").
 */
public class ProductApi implements ApiModule {
    @Override
    public void register(Router r, State s) {
        // imageUrl is JSON text {"enabled","disabled"} built from the class's icon paths.
        r.route("GET order/app/pro/findSubcategory", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("productClasses")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                JsonObject img = new JsonObject();
                img.addProperty("enabled", url(req, State.str(c, "enabled")));
                img.addProperty("disabled", url(req, State.str(c, "disabled")));
                c.remove("enabled");
                c.remove("disabled");
                c.addProperty("imageUrl", img.toString());
                out.add(c);
            }
            return out;
        });

        // With partnerId: the brands the partner has products of, with those products. Without: every brand of the
        // subcategory (brandName filters by "contains"), each with all its products.
        r.route("GET order/app/pro/findBrand", req -> {
            String partnerId = req.query("partnerId");
            String name = req.query("brandName");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.list("brands")) {
                JsonObject b = e.getAsJsonObject();
                if (!same(b, "subcategoryId", req.query("subcategoryId"))
                        || name != null && !State.str(b, "brandName").contains(name)) {
                    continue;
                }
                JsonArray products = products(req, s, State.str(b, "brandId"), partnerId);
                if (partnerId != null && products.size() == 0) {
                    continue;
                }
                JsonObject brand = b.deepCopy();
                brand.add("products", products);
                list.add(brand);
            }
            return page(list);
        });

        r.route("GET order/app/pro/findProduct", req -> {
            JsonObject b = s.find("brands", "brandId", req.query("brandId"));
            if (b == null || !same(b, "subcategoryId", req.query("subcategoryId"))) {
                return page(new JsonArray());
            }
            return page(products(req, s, State.str(b, "brandId"), null));
        });

        // Specifications offered for a class ("productSpecs": {subcategoryId, dictCode, dictLabel}).
        r.route("GET order/web/category/queryProSpec/{subcategoryId}", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("productSpecs")) {
                if (same(e.getAsJsonObject(), "subcategoryId", req.var("subcategoryId"))) {
                    JsonObject spec = new JsonObject();
                    spec.add("dictCode", e.getAsJsonObject().get("dictCode"));
                    spec.add("dictLabel", e.getAsJsonObject().get("dictLabel"));
                    out.add(spec);
                }
            }
            return out;
        });

        // {brandId? (none = new brand brandName), subcategoryId, attachments [{orderNo, attaType, attaUrl}],
        // product {productKind, productName, productSource, proSpec}, brandName} → the new proId (linked to the partner).
        r.route("POST order/app/pro/addProduct", req -> {
            JsonObject body = req.json();
            JsonObject product = body.has("product") ? body.getAsJsonObject("product") : new JsonObject();
            String sub = req.str("subcategoryId");
            String brandName = req.str("brandName");
            String name = State.str(product, "productName");
            if (s.find("productClasses", "subcategoryId", sub) == null) {
                throw new ApiError("产品分类不存在");
            }
            if (name == null || name.isEmpty()) {
                throw new ApiError("商品型号不能为空");
            }
            JsonObject brand = req.str("brandId") != null ? s.find("brands", "brandId", req.str("brandId")) : brand(s, sub, brandName);
            if (brand == null || !same(brand, "subcategoryId", sub)) {
                throw new ApiError(brandName == null || brandName.isEmpty() ? "商品品牌不能为空" : "品牌不存在");
            }
            for (JsonElement e : products(req, s, State.str(brand, "brandId"), null)) {
                if (name.equals(State.str(e.getAsJsonObject(), "productName"))) {
                    throw new ApiError("该型号已存在");
                }
            }
            if (s.find("brands", "brandId", State.str(brand, "brandId")) == null) {
                s.list("brands").add(brand);
            }
            JsonObject p = new JsonObject();
            String proId = s.nextId("products", "proId");
            p.addProperty("proId", Integer.parseInt(proId));
            p.addProperty("productName", name);
            p.addProperty("productKind", Integer.parseInt(State.str(product, "productKind")));
            p.addProperty("subcategoryId", Integer.parseInt(sub));
            p.add("brandId", brand.get("brandId"));
            p.addProperty("proSpec", State.str(product, "proSpec"));
            p.addProperty("productSource", State.str(product, "productSource"));
            JsonArray imgs = new JsonArray();
            if (body.has("attachments")) {
                for (JsonElement e : body.getAsJsonArray("attachments")) {
                    JsonObject a = new JsonObject();
                    a.add("attaUrl", e.getAsJsonObject().get("attaUrl"));
                    imgs.add(a);
                }
            }
            p.add("attachmentsImg", imgs);
            s.list("products").add(p);
            link(s, req.partnerId(), proId);
            return proId;
        });

        // {list: [proId], primaryKey: partnerId, type: 2} links existing products to the partner.
        r.route("POST order/app/pro/saveRelaPartnerPro", req -> {
            JsonArray ids = req.json().has("list") ? req.json().getAsJsonArray("list") : new JsonArray();
            for (JsonElement e : ids) {
                if (s.find("products", "proId", e.getAsString()) == null) {
                    throw new ApiError("产品不存在");
                }
            }
            for (JsonElement e : ids) {
                link(s, req.partnerId(), e.getAsString());
            }
            return null;
        });
    }

    /** The brand's products (only those linked to partnerId when it is given), image paths made absolute. */
    static JsonArray products(ApiRequest req, State s, String brandId, String partnerId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("products")) {
            JsonObject p = e.getAsJsonObject();
            if (!same(p, "brandId", brandId) || partnerId != null && !linked(s, partnerId, State.str(p, "proId"))) {
                continue;
            }
            JsonObject c = p.deepCopy();
            JsonArray imgs = new JsonArray();
            for (JsonElement i : p.getAsJsonArray("attachmentsImg")) {
                JsonObject a = new JsonObject();
                a.addProperty("attaUrl", url(req, State.str(i.getAsJsonObject(), "attaUrl")));
                imgs.add(a);
            }
            c.add("attachmentsImg", imgs);
            out.add(c);
        }
        return out;
    }

    /** The class's brand of that name, or a new one (not stored yet); null when the name is empty. */
    private static JsonObject brand(State s, String sub, String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        for (JsonElement e : s.list("brands")) {
            if (same(e.getAsJsonObject(), "subcategoryId", sub) && name.equals(State.str(e.getAsJsonObject(), "brandName"))) {
                return e.getAsJsonObject();
            }
        }
        JsonObject b = new JsonObject();
        b.addProperty("brandId", Integer.parseInt(s.nextId("brands", "brandId")));
        b.addProperty("brandName", name);
        b.addProperty("subcategoryId", Integer.parseInt(sub));
        return b;
    }

    private static void link(State s, String partnerId, String proId) {
        if (!linked(s, partnerId, proId)) {
            JsonObject l = new JsonObject();
            l.addProperty("partnerId", partnerId);
            l.addProperty("proId", Integer.parseInt(proId));
            s.list("partnerProducts").add(l);
        }
    }

    static boolean linked(State s, String partnerId, String proId) {
        for (JsonElement e : s.list("partnerProducts")) {
            if (same(e.getAsJsonObject(), "partnerId", partnerId) && same(e.getAsJsonObject(), "proId", proId)) {
                return true;
            }
        }
        return false;
    }

    static boolean same(JsonObject o, String field, String value) {
        return value != null && value.equals(State.str(o, field));
    }

    /** A stored path relative to this server ("files/...") as a URL the client can load. */
    static String url(ApiRequest req, String path) {
        return path == null || path.startsWith("http") ? path : req.baseUrl() + path;
    }

    static JsonObject page(JsonArray list) {
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }
}
