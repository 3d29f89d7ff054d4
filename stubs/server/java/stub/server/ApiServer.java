package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Stands in for the app's API server (not served here): answers the ApiInterface paths on
 * 127.0.0.1 in the envelope {"code":200,"msg":"成功","data":...}, computing each answer from the
 * request and the in-memory state seeded from stubs/server/seed.json.
 */
public class ApiServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Every API area; a new module is added here. */
    private static List<ApiModule> modules() {
        return List.of(new AuthApi(), new ProductApi(), new ShopApi(), new PartnerApi(), new HomeApi(), new MsgApi(),
                new AccountApi(), new BillApi(), new CouponApi(), new WorkOrderApi(), new RegionApi(), new DictApi(),
                new CostApi(), new OssApi(), new OrderCreateApi());
    }

    private final HttpServer server;
    private final State state;
    private final Router router;

    private ApiServer(HttpServer server, State state) {
        this.server = server;
        this.state = state;
        this.router = new Router(state);
        for (ApiModule m : modules()) {
            m.register(router, state);
        }
        server.createContext("/", this::handle);
    }

    /** Starts a server with a fresh state from the seed; port 0 takes any free port. */
    public static ApiServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiServer s = new ApiServer(http, State.fromSeed());
        http.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:12345/ — the value for the app's xhjh.api setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public State state() {
        return state;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        if (OssApi.raw(ex, state)) {   // stored files and the Qiniu-style upload: not in the envelope
            return;
        }
        JsonObject envelope = new JsonObject();
        try {
            ApiRequest req = new ApiRequest(ex);
            Object data;
            synchronized (state) {
                data = router.dispatch(req);
            }
            envelope.addProperty("code", 200);
            envelope.addProperty("msg", "成功");
            envelope.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        } catch (ApiError e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("msg", e.getMessage());
            envelope.add("data", JsonNull.INSTANCE);
        } catch (Exception e) {
            e.printStackTrace();
            envelope.addProperty("code", 500);
            envelope.addProperty("msg", "服务器错误: " + e);
            envelope.add("data", JsonNull.INSTANCE);
        }
        byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in listening on " + s.baseUrl());
    }
}
