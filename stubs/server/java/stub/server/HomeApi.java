// Part of the API stand-in (stubs/server, see ApiServer): stands in for the app's API server, which is not served here.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Home dashboard: banners ("banners": {bannerClient, iflag, bannerName, bannerImg, openType, openUrl,
 * openPage, priorityNo}) and the work-order counters, counted from the partner's records in "workOrders".
 */
public class HomeApi implements ApiModule {
    @Override
    public void register(Router r, State s) {
        // Banners of the asked client and flag, by priorityNo; image paths made absolute.
        r.route("POST admin/banner/queryList", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.list("banners")) {
                JsonObject b = e.getAsJsonObject();
                if (AccountApi.same(b, "bannerClient", req.str("bannerClient")) && AccountApi.same(b, "iflag", req.str("iflag"))) {
                    found.add(b);
                }
            }
            found.sort(Comparator.comparingInt(b -> b.get("priorityNo").getAsInt()));
            JsonArray out = new JsonArray();
            for (JsonObject b : found) {
                JsonObject c = b.deepCopy();
                c.addProperty("bannerImg", ProductApi.url(req, State.str(b, "bannerImg")));
                out.add(c);
            }
            return out;
        });

        r.route("POST wom/workOrder/staticWorkOrder", req -> {
            int[] n = new int[4];
            String[] types = {"M_DONE", "M_ADD", "DOING", "ISSUE"};
            for (JsonElement e : s.list("workOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (!req.partnerId().equals(State.str(o, "partnerId"))) {
                    continue;
                }
                for (int i = 0; i < types.length; i++) {
                    n[i] += inStatis(o, types[i]) ? 1 : 0;
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("monthIdentifyNum", n[0]);
            out.addProperty("monthAddNum", n[1]);
            out.addProperty("doingNum", n[2]);
            out.addProperty("accidentNum", n[3]);
            return out;
        });
    }

    /**
     * Whether a work order counts under a home counter (wom/workOrder/find's statisType): M_DONE verified (IDENTIFY
     * reached) this month, M_ADD created (REQUESTED) this month, DOING still open, ISSUE refused.
     */
    public static boolean inStatis(JsonObject order, String statisType) {
        String status = State.str(order, "flowStatus");
        switch (statisType) {
            case "M_DONE":
                return thisMonth(order, "IDENTIFY");
            case "M_ADD":
                return thisMonth(order, "REQUESTED");
            case "DOING":
                return status != null && !Arrays.asList("IDENTIFY", "END", "REFUSED", "-1").contains(status);
            case "ISSUE":
                return "REFUSED".equals(status);
            default:
                return true;
        }
    }

    /** Whether the order's flow record of this status ("yyyy-MM-dd HH:mm:ss") lies in the current month. */
    private static boolean thisMonth(JsonObject order, String status) {
        String time = WorkOrderApi.flowTime(order, status);
        return time != null && time.startsWith(YearMonth.now().toString());
    }
}
