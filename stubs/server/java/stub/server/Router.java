// Part of the API stand-in (stubs/server, see ApiServer): stands in for the app's API server, which is not served here.
package stub.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes "METHOD pattern" (pattern = the path after "/api/", with {vars}) to handlers.
 * route(...) needs a login token (else 401 "未登录"); open(...) needs none.
 */
public class Router {
    public interface Handler {
        /** Returns the envelope's data (JsonElement, String, Boolean, Number, Map, List, bean or null). */
        Object handle(ApiRequest req) throws Exception;
    }

    private static class Route {
        final String method;
        final String[] parts;
        final boolean open;
        final Handler handler;

        Route(String spec, boolean open, Handler handler) {
            String[] mp = spec.trim().split("\\s+", 2);
            this.method = mp[0].toUpperCase();
            this.parts = mp[1].replaceAll("^/+|/+$", "").split("/");
            this.open = open;
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != parts.length) {
                return null;
            }
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), ApiRequest.decode(path[i]));
                } else if (!parts[i].equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final State state;

    Router(State state) {
        this.state = state;
    }

    /** A route that needs a valid login token in the Authorization header. */
    public void route(String spec, Handler handler) {
        add(new Route(spec, false, handler));
    }

    /** A public route (no token needed). */
    public void open(String spec, Handler handler) {
        add(new Route(spec, true, handler));
    }

    private void add(Route route) {
        for (Route r : routes) {
            if (r.method.equals(route.method) && String.join("/", r.parts).equals(String.join("/", route.parts))) {
                throw new IllegalStateException("route registered twice: " + route.method + " " + String.join("/", route.parts));
            }
        }
        routes.add(route);
    }

    Object dispatch(ApiRequest req) throws Exception {
        String[] path = req.path().split("/");
        for (Route r : routes) {
            Map<String, String> vars = r.match(req.method(), path);
            if (vars == null) {
                continue;
            }
            req.vars = vars;
            if (!r.open) {
                req.partner = state.partnerOfToken(req.token());
                if (req.partner == null) {
                    throw ApiError.unauthorized();
                }
            }
            return r.handler.handle(req);
        }
        throw new ApiError(404, "接口不存在: " + req.method() + " " + req.path());
    }
}
