// Part of the API stand-in (stubs/server, see ApiServer): stands in for the app's API server, which is not served here.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Work orders ("workOrders": WorkOrderDetailsBean fields + type, partnerId, technicianId; flow times in
 * flowRecordingsMap, status → "yyyy-MM-dd HH:mm:ss") and technicians ("technicians": {id, name, province}):
 * list/filter/page, detail, install info, dispatch (assign), transfer (share) and repair.
 */
public class WorkOrderApi implements ApiModule {
    /** Statuses an order can still be transferred from (the details screen shows 转单 for them). */
    static final List<String> SHAREABLE = Arrays.asList("REQUESTED", "ISSUED", "REFUSED", "SHARED");

    @Override
    public void register(Router r, State s) {
        // {pageNum, pageSize, flowType (a home counter) | flows[], type, payStatus, serviceId, linkman, beginTime, endTime}
        r.route("POST wom/workOrder/find", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.list("workOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (req.partnerId().equals(State.str(o, "partnerId")) && matches(o, req)) {
                    found.add(o);
                }
            }
            found.sort((a, b) -> created(b).compareTo(created(a)));
            JsonObject page = AccountApi.page(found, req.str("pageNum"), req.str("pageSize"));
            JsonArray rows = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("list")) {
                rows.add(view(req, e.getAsJsonObject()));
            }
            page.add("list", rows);
            return page;
        });

        r.route("POST wom/workOrder/detail/{serviceId}", req -> view(req, mine(s, req, req.var("serviceId"))));

        // {province}: technicians serving the province, as TeamBean {id, name}.
        r.route("POST tech/technician/findByRegion", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("technicians")) {
                JsonObject t = e.getAsJsonObject();
                if (AccountApi.same(t, "province", req.str("province"))) {
                    JsonObject team = new JsonObject();
                    team.addProperty("id", State.str(t, "id"));
                    team.addProperty("name", State.str(t, "name"));
                    out.add(team);
                }
            }
            return out;
        });

        // Dispatch {serviceId, technicianId, planDate yyyy-MM-dd, timeSlot (wom_plan_slot code)}: → ASSIGNED.
        r.route("POST wom/workOrder/assign", req -> {
            JsonObject o = mine(s, req, req.str("serviceId"));
            String status = State.str(o, "flowStatus");
            if (Arrays.asList("IDENTIFY", "END", "-1").contains(status)) {
                throw new ApiError("当前状态不能派单");
            }
            JsonObject tech = technician(s, req);
            String date = req.str("planDate");
            if (date == null || !date.matches("\\d{4}-\\d{2}-\\d{2}")) {
                throw new ApiError("请选择预约日期");
            }
            JsonObject slot = dict(s, "wom_plan_slot", req.str("timeSlot"));
            if (slot == null) {
                throw new ApiError("请选择预约时间");
            }
            take(o, tech);
            o.addProperty("planDate", date + " 00:00:00");
            o.addProperty("timeSlot", State.str(slot, "dictCode"));
            o.addProperty("timeSlotVal", State.str(slot, "dictLabel"));
            move(o, "ASSIGNED");
            return null;
        });

        // Transfer {serviceId, technicianId}: only before a technician took the order; → SHARED (待接单).
        r.route("POST wom/workOrder/share", req -> {
            JsonObject o = mine(s, req, req.str("serviceId"));
            if (!SHAREABLE.contains(State.str(o, "flowStatus"))) {
                throw new ApiError("当前状态不能转单");
            }
            take(o, technician(s, req));
            move(o, "SHARED");
            return null;
        });

        // Install info {id, method, params: [phone, sid, {workorder_id, customer_name, customer_Number, customer_addr}]}.
        r.route("POST wom/workOrder/saveWorkOrderInstallInfo", req -> {
            JsonObject info = new JsonObject();
            JsonElement params = req.json().get("params");
            for (JsonElement p : params != null && params.isJsonArray() ? params.getAsJsonArray() : new JsonArray()) {
                info = p.isJsonObject() ? p.getAsJsonObject() : info;
            }
            JsonObject o = mine(s, req, State.str(info, "workorder_id"));
            o.addProperty("linkmanName", State.str(info, "customer_name"));
            o.addProperty("linkmanMobile", State.str(info, "customer_Number"));
            o.addProperty("address", State.str(info, "customer_addr"));
            return null;
        });

        // Repair of a finished order {repairKey, repairReason, remarks, imgs{ossKey: "REPAIR"}}: a new LINK order
        // for the same customer and product, charged the partner's baseCost (prepaid partners pay from the
        // wallet: "余额不足" when short). Returns the new order's id.
        r.route("POST wom/workOrder/repair/create/{serviceId}", req -> {
            JsonObject o = mine(s, req, req.var("serviceId"));
            if (!"END".equals(State.str(o, "flowStatus"))) {
                throw new ApiError("只有已完成的工单才能报修");
            }
            JsonObject kind = dict(s, "wom_repair_type", req.str("repairKey"));
            if (kind == null) {
                throw new ApiError("请选择维修类型");
            }
            JsonObject imgs = OrderCreateApi.images(s, req.json().get("imgs"));
            if (imgs.getAsJsonArray("CREATE").size() == 0) {
                throw new ApiError("请上传图片");
            }
            String id = s.nextId("workOrders", "id");
            JsonObject n = new JsonObject();
            for (String f : new String[]{"partnerId", "productKind", "subcategoryName", "brandName", "productName",
                    "linkmanName", "linkmanMobile", "address", "province", "city", "district"}) {
                n.add(f, o.get(f));
            }
            BigDecimal cost = AccountApi.money(State.str(req.partner(), "baseCost"));
            boolean prepaid = "2".equals(State.str(req.partner(), "payId"));
            n.addProperty("id", id);
            n.addProperty("type", "2");
            n.addProperty("sourceType", "LINK");
            n.addProperty("linkId", State.str(o, "id"));
            n.addProperty("repairKey", State.str(kind, "dictCode"));
            n.addProperty("payType", prepaid ? "2" : "1");
            n.addProperty("receivableNo", "WO" + id);
            n.addProperty("receivableMoney", AccountApi.text(cost));
            n.addProperty("couponMoney", "0");
            n.addProperty("remark", req.str("repairReason") + "：" + req.str("remarks"));
            n.add("attributes", new JsonArray());
            n.add("imgs", imgs);
            move(n, "REQUESTED");
            if (prepaid) {
                AccountApi.fromWallet(s, req.partnerId(), "4", "13", cost, new String[]{"receivableNo", "WO" + id}, req.baseUrl());
            }
            n.addProperty("receivableFlag", prepaid ? 3 : 1);
            s.list("workOrders").add(n);
            return id;
        });
    }

    /** Whether an order passes the list filters of the request. */
    static boolean matches(JsonObject o, ApiRequest req) {
        String status = State.str(o, "flowStatus");
        String flowType = req.str("flowType");
        if (flowType != null && !HomeApi.inStatis(o, flowType)) {
            return false;
        }
        JsonElement flows = req.json().get("flows");
        if (flows != null) {
            boolean in = false;
            for (JsonElement f : flows.getAsJsonArray()) {
                in |= f.getAsString().equals(status);
            }
            if (!in) {
                return false;
            }
        }
        String id = req.str("serviceId"), linkman = req.str("linkman");
        String begin = req.str("beginTime"), end = req.str("endTime"), time = created(o);
        return AccountApi.same(o, "type", req.str("type")) && AccountApi.same(o, "payType", req.str("payStatus"))
                && (id == null || String.valueOf(State.str(o, "id")).contains(id))
                && (linkman == null || String.valueOf(State.str(o, "linkmanName")).contains(linkman)
                    || String.valueOf(State.str(o, "linkmanMobile")).contains(linkman))
                && (begin == null || time.compareTo(begin) >= 0)
                && (end == null || time.compareTo(end) <= 0);
    }

    /** The partner's order, or "工单不存在". */
    static JsonObject mine(State s, ApiRequest req, String id) {
        JsonObject o = s.find("workOrders", "id", id);
        if (o == null || !req.partnerId().equals(State.str(o, "partnerId"))) {
            throw new ApiError("工单不存在");
        }
        return o;
    }

    private static JsonObject technician(State s, ApiRequest req) {
        JsonObject t = s.find("technicians", "id", req.str("technicianId"));
        if (t == null) {
            throw new ApiError("请选择安装技师");
        }
        return t;
    }

    private static void take(JsonObject o, JsonObject tech) {
        o.addProperty("technicianId", State.str(tech, "id"));
        o.addProperty("technicianName", State.str(tech, "name"));
    }

    /** A dictionary entry of the type with this code (seed "dicts": {type: [{dictCode, dictLabel}]}), or null. */
    static JsonObject dict(State s, String type, String code) {
        JsonElement list = s.object("dicts").get(type);
        if (list != null && list.isJsonArray() && code != null) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (code.equals(State.str(e.getAsJsonObject(), "dictCode"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Moves the order to a flow status, recording the time it was reached. */
    static void move(JsonObject o, String status) {
        o.addProperty("flowStatus", status);
        if (!o.has("flowRecordingsMap") || !o.get("flowRecordingsMap").isJsonObject()) {
            o.add("flowRecordingsMap", new JsonObject());
        }
        o.getAsJsonObject("flowRecordingsMap").addProperty(status, AccountApi.now());
    }

    /** When the order reached a flow status ("yyyy-MM-dd HH:mm:ss"), or null. */
    static String flowTime(JsonObject o, String status) {
        JsonElement map = o.get("flowRecordingsMap");
        return map != null && map.isJsonObject() ? State.str(map.getAsJsonObject(), status) : null;
    }

    private static String created(JsonObject o) {
        String t = flowTime(o, "REQUESTED");
        return t == null ? "" : t;
    }

    /** The order as the app reads it: both time maps (detail's flowRecordingsMap, list's flowRecordings), image URLs. */
    private static JsonObject view(ApiRequest req, JsonObject o) {
        JsonObject v = o.deepCopy();
        if (!v.has("flowRecordingsMap")) {
            v.add("flowRecordingsMap", new JsonObject());
        }
        v.add("flowRecordings", v.get("flowRecordingsMap"));
        JsonElement imgs = v.get("imgs");
        if (imgs != null && imgs.isJsonObject()) {
            for (String k : imgs.getAsJsonObject().keySet()) {
                for (JsonElement i : imgs.getAsJsonObject().getAsJsonArray(k)) {
                    JsonObject img = i.getAsJsonObject();
                    img.addProperty("path", ProductApi.url(req, State.str(img, "path")));
                }
            }
        }
        return v;
    }
}
