// Part of the API stand-in (stubs/server, see ApiServer): stands in for the app's API server, which is not served here.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Regions ("regions": {regionCode, regionName, regionGrade 1 province … 4 street, parentCode, latitude, longitude,
 * surcharge}) and place names to region codes.
 */
public class RegionApi implements ApiModule {
    @Override
    public void register(Router r, State s) {
        r.open("POST admin/sys/region/findProvince", req -> children(s, "0"));
        r.open("POST admin/sys/region/findByPid/{pid}", req -> children(s, req.var("pid")));

        // Text body = a place or address; its province, city and district are found by name. Empty text → null.
        r.route("POST admin/sys/region/encodeForRegion", req -> {
            String place = req.text();
            if (place.isEmpty()) {
                return null;
            }
            JsonObject[] chain = chain(s, place);
            if (chain[0] == null) {
                throw new ApiError("未找到该地区");
            }
            JsonObject out = new JsonObject();
            String[] keys = {"provinceCode", "cityCode", "districtCode"};
            JsonObject deepest = chain[0];
            for (int i = 0; i < 3; i++) {
                out.addProperty(keys[i], chain[i] == null ? "" : State.str(chain[i], "regionCode"));
                deepest = chain[i] == null ? deepest : chain[i];
            }
            out.add("latitude", deepest.get("latitude"));
            out.add("longitude", deepest.get("longitude"));
            return out;
        });
    }

    static JsonArray children(State s, String parent) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("regions")) {
            if (parent.equals(State.str(e.getAsJsonObject(), "parentCode"))) {
                out.add(e);
            }
        }
        return out;
    }

    /** Province, city and district whose names the text holds, each a child of the one before (null where none). */
    static JsonObject[] chain(State s, String text) {
        JsonObject[] chain = new JsonObject[3];
        String parent = "0";
        for (int i = 0; i < 3; i++) {
            for (JsonElement e : children(s, parent)) {
                String name = State.str(e.getAsJsonObject(), "regionName");
                if (text.contains(name.replaceAll("[省市区县]$", ""))) {
                    chain[i] = e.getAsJsonObject();
                }
            }
            if (chain[i] == null) {
                break;
            }
            parent = State.str(chain[i], "regionCode");
        }
        return chain;
    }
}
