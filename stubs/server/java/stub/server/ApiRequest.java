// Part of the API stand-in (stubs/server, see ApiServer): stands in for the app's API server, which is not served here.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** One API call: path after "/api/", path vars, query, body (JSON or plain text), token and its partner. */
public class ApiRequest {
    private final HttpExchange exchange;
    private final String path;
    private final Map<String, String> query = new HashMap<>();
    private final byte[] body;
    private JsonObject json;
    Map<String, String> vars;
    JsonObject partner;

    ApiRequest(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        String p = exchange.getRequestURI().getRawPath();
        int i = p.indexOf("/api/");
        this.path = i < 0 ? p.replaceAll("^/+", "") : p.substring(i + 5).replaceAll("/+$", "");
        String q = exchange.getRequestURI().getRawQuery();
        if (q != null) {
            for (String kv : q.split("&")) {
                int eq = kv.indexOf('=');
                if (!kv.isEmpty()) {
                    query.put(decode(eq < 0 ? kv : kv.substring(0, eq)), eq < 0 ? "" : decode(kv.substring(eq + 1)));
                }
            }
        }
        this.body = exchange.getRequestBody().readAllBytes();
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    public String method() {
        return exchange.getRequestMethod().toUpperCase();
    }

    /** The path after "/api/", e.g. "auth/jwt/token". */
    public String path() {
        return path;
    }

    /** A {var} of the route pattern. */
    public String var(String name) {
        return vars.get(name);
    }

    /** A query parameter, or null. */
    public String query(String name) {
        return query.get(name);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public String token() {
        return header("Authorization");
    }

    public byte[] bytes() {
        return body;
    }

    /** The body as text (a text/plain body such as the new password or the SMS purpose). */
    public String text() {
        return new String(body, StandardCharsets.UTF_8).trim();
    }

    /** The body as a JSON object ({} when empty); 400 "请求格式错误" when it is no JSON object. */
    public JsonObject json() {
        if (json == null) {
            String t = text();
            try {
                JsonElement e = t.isEmpty() ? new JsonObject() : new JsonParser().parse(t);
                if (!e.isJsonObject()) {
                    throw new ApiError("请求格式错误");
                }
                json = e.getAsJsonObject();
            } catch (JsonParseException e) {
                throw new ApiError("请求格式错误");
            }
        }
        return json;
    }

    /** A field of the JSON body as a string (numbers too), or null when absent or null. */
    public String str(String field) {
        return State.str(json(), field);
    }

    /** The logged-in partner record (protected routes only; live state, edits stick). */
    public JsonObject partner() {
        return partner;
    }

    public String partnerId() {
        return State.str(partner, "partnerId");
    }

    /** This server's base URL as the client reached it, e.g. http://127.0.0.1:8080/ (for file/image URLs). */
    public String baseUrl() {
        return baseUrl(exchange);
    }

    static String baseUrl(HttpExchange exchange) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
    }
}
