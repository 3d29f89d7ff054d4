// Part of the API stand-in (stubs/server, see ApiServer): stands in for the app's API server, which is not served here.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Notices and messages ("notices": {noticeId, noticeType "1" 通知 | "2" 消息, target, targetId (null = every
 * reader of the target), notifyTitle, notifyDescribe, content, crtTime, grantTime}) and who has read them
 * ("noticeReads": {noticeId, targetId}).
 */
public class MsgApi implements ApiModule {
    @Override
    public void register(Router r, State s) {
        // One page (pageNum, pageSize) of the notices, each with its reader's record: isActive 1 once read, else 0.
        r.route("GET order/app/msg/findMessage", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : visible(s, req.query("target"), req.query("targetId"), req.query("noticeType"))) {
                JsonObject c = n.deepCopy();
                JsonObject record = new JsonObject();
                record.addProperty("isActive", read(s, n, req.query("targetId")) ? 1 : 0);
                c.add("record", record);
                list.add(c);
            }
            return AccountApi.page(list, req.query("pageNum"), req.query("pageSize"));
        });

        // The unread ones: notices of type 1, msgs of type 2.
        r.route("GET order/app/msg/findMsgStatis", req -> {
            JsonObject out = new JsonObject();
            out.add("notices", unread(s, req.query("target"), req.query("targetId"), "1"));
            out.add("msgs", unread(s, req.query("target"), req.query("targetId"), "2"));
            return out;
        });

        // Reading a notice marks it read.
        r.route("GET order/app/msg/findDetail", req -> {
            for (JsonObject n : visible(s, req.query("target"), req.query("targetId"), req.query("noticeType"))) {
                if (n.get("noticeId").getAsString().equals(req.query("noticeId"))) {
                    markRead(s, n, req.query("targetId"));
                    JsonObject out = new JsonObject();
                    for (String f : new String[]{"notifyTitle", "notifyDescribe", "content", "crtTime"}) {
                        out.add(f, n.get(f));
                    }
                    return out;
                }
            }
            throw new ApiError("消息不存在");
        });

        r.route("PUT order/app/msg/updateActive", req -> {
            for (JsonObject n : visible(s, req.str("target"), req.str("targetId"), req.str("noticeType"))) {
                markRead(s, n, req.str("targetId"));
            }
            return null;
        });
    }

    /** The notices of one type that reach this reader. */
    private static List<JsonObject> visible(State s, String target, String targetId, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("notices")) {
            JsonObject n = e.getAsJsonObject();
            String to = State.str(n, "targetId");
            if (n.get("target").getAsString().equals(target) && n.get("noticeType").getAsString().equals(type)
                    && (to == null || to.equals(targetId))) {
                out.add(n);
            }
        }
        return out;
    }

    private static JsonArray unread(State s, String target, String targetId, String type) {
        JsonArray out = new JsonArray();
        for (JsonObject n : visible(s, target, targetId, type)) {
            if (!read(s, n, targetId)) {
                out.add(n);
            }
        }
        return out;
    }

    private static boolean read(State s, JsonObject notice, String targetId) {
        for (JsonElement e : s.list("noticeReads")) {
            JsonObject r = e.getAsJsonObject();
            if (notice.get("noticeId").getAsString().equals(State.str(r, "noticeId"))
                    && r.get("targetId").getAsString().equals(targetId)) {
                return true;
            }
        }
        return false;
    }

    private static void markRead(State s, JsonObject notice, String targetId) {
        if (!read(s, notice, targetId)) {
            JsonObject r = new JsonObject();
            r.add("noticeId", notice.get("noticeId"));
            r.addProperty("targetId", targetId);
            s.list("noticeReads").add(r);
        }
    }
}
