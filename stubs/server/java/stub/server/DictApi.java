// Part of the API stand-in (stubs/server, see ApiServer): stands in for the app's API server, which is not served here.
package stub.server;

import com.google.gson.JsonArray;

/** Dictionaries: seed object "dicts", type → [{dictCode, dictLabel}]. */
public class DictApi implements ApiModule {
    @Override
    public void register(Router r, State s) {
        r.route("POST admin/dict/find/{dictType}", req -> {
            JsonArray list = s.object("dicts").getAsJsonArray(req.var("dictType"));
            if (list == null) {
                throw new ApiError("字典不存在: " + req.var("dictType"));
            }
            return list;
        });
    }
}
