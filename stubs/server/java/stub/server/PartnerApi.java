// Part of the API stand-in (stubs/server, see ApiServer): stands in for the app's API server, which is not served here.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Merchant details (fields of the "partners" records) and their document images ("partnerAttachments":
 * {partnerId, sourceKey license|idcardfront|idcardback|other, path, ossKey}).
 */
public class PartnerApi implements ApiModule {
    static final String[] FIELDS = {"partnerName", "partnerPhone", "partnerAddress", "legalPerson", "idCard", "province",
            "city", "district", "activeTime", "invalidTime", "aliasId", "payId"};
    static final String[] EDITABLE = {"partnerName", "partnerAddress", "legalPerson", "idCard", "province", "city", "district"};

    @Override
    public void register(Router r, State s) {
        r.route("GET partner/app/partner/detail/{partnerId}", req -> {
            JsonObject p = s.find("partners", "partnerId", req.var("partnerId"));
            if (p == null) {
                throw new ApiError("商户不存在");
            }
            JsonObject out = new JsonObject();
            for (String f : FIELDS) {
                out.add(f, p.get(f));
            }
            if (!p.has("partnerPhone")) {
                out.add("partnerPhone", p.get("mobile"));
            }
            if (!p.has("aliasId")) {
                out.add("aliasId", p.get("partnerId"));
            }
            return out;
        });

        // attachType -1 = every kind.
        r.route("GET partner/app/partner/findAttachment", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("partnerAttachments")) {
                JsonObject a = e.getAsJsonObject();
                if (ProductApi.same(a, "partnerId", req.query("partnerId"))) {
                    JsonObject c = a.deepCopy();
                    c.addProperty("path", ProductApi.url(req, State.str(a, "path")));
                    out.add(c);
                }
            }
            return out;
        });

        // "perfect" completes a new merchant's details, "edit" changes them; same body.
        r.route("PUT partner/app/partner/perfect", req -> update(s, req));
        r.route("PUT partner/app/partner/edit", req -> update(s, req));
    }

    /**
     * {partnerId, partnerName, partnerAddress, legalPerson, idCard, province, city, district,
     * certificate {ossKey: "license"}, idCardImg {ossKey: "idcardfront", ossKey: "idcardback"}}.
     */
    private static Object update(State s, ApiRequest req) {
        JsonObject p = req.partner();
        if (req.str("partnerName") == null || req.str("partnerName").isEmpty()) {
            throw new ApiError("商户名称不能为空");
        }
        for (String f : EDITABLE) {
            p.addProperty(f, req.str(f));
        }
        for (String group : new String[]{"certificate", "idCardImg"}) {
            JsonElement g = req.json().get(group);
            if (g != null && g.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : g.getAsJsonObject().entrySet()) {
                    attach(s, req.partnerId(), e.getValue().getAsString(), e.getKey());
                }
            }
        }
        return null;
    }

    /** Puts the file under ossKey into the partner's slot sourceKey (an upload, or the slot's current file). */
    private static void attach(State s, String partnerId, String sourceKey, String ossKey) {
        JsonArray list = s.list("partnerAttachments");
        JsonObject current = null;
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject();
            if (ProductApi.same(a, "partnerId", partnerId) && ProductApi.same(a, "sourceKey", sourceKey)) {
                current = a;
            }
        }
        if (current != null && ossKey.equals(State.str(current, "ossKey"))) {
            return;
        }
        JsonObject file = s.find("files", "ossKey", ossKey);
        if (file == null) {
            throw new ApiError("附件不存在: " + ossKey);
        }
        if (current != null) {
            list.remove(current);
        }
        JsonObject a = new JsonObject();
        a.addProperty("partnerId", partnerId);
        a.addProperty("sourceKey", sourceKey);
        a.addProperty("path", State.str(file, "path"));
        a.addProperty("ossKey", ossKey);
        list.add(a);
    }
}
