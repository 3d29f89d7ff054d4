// Part of the API stand-in (stubs/server, see ApiServer): stands in for the app's API server, which is not served here.
package stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stored files ("files": {ossKey, path, type, hash, data (base64)}) served at path = &lt;base&gt;/files/&lt;ossKey&gt;: attachment upload
 * and delete, and a Qiniu-style form upload at POST / with upload tokens ak:sign:policy signed with the seed's "oss"
 * keys (the policy carries scope, deadline and fsizeLimit).
 */
public class OssApi implements ApiModule {
    @Override
    public void register(Router r, State s) {
        r.route("POST oss/qiniu/getQnToken", req -> {
            JsonObject oss = s.object("oss");
            JsonObject policy = new JsonObject();
            policy.addProperty("scope", State.str(oss, "bucket"));
            policy.addProperty("deadline", System.currentTimeMillis() / 1000 + oss.get("expires").getAsLong());
            policy.add("fsizeLimit", oss.get("fsizeLimit"));
            String encoded = base64(policy.toString().getBytes(StandardCharsets.UTF_8));
            return State.str(oss, "accessKey") + ":" + sign(State.str(oss, "secretKey"), encoded) + ":" + encoded;
        });

        // multipart part "file" → UpLoadFileBean {path, ossKey}
        r.route("POST oss/attachment/uploadOne", req -> {
            Map<String, Part> parts = parts(req.header("Content-Type"), req.bytes());
            Part file = parts.get("file");
            if (file == null || file.data.length == 0) {
                throw new ApiError("请选择文件");
            }
            JsonObject f = store(s, req.baseUrl(), "attachment/" + req.partnerId() + "/" + System.nanoTime() + "_" + file.filename, file);
            JsonObject out = new JsonObject();
            out.addProperty("path", State.str(f, "path"));
            out.addProperty("ossKey", State.str(f, "ossKey"));
            return out;
        });

        // multipart part "key"
        r.route("POST oss/attachment/attachment/del", req -> {
            Part key = parts(req.header("Content-Type"), req.bytes()).get("key");
            if (key == null || !s.list("files").remove(s.find("files", "ossKey", new String(key.data, StandardCharsets.UTF_8)))) {
                throw new ApiError("文件不存在");
            }
            return null;
        });
    }

    /** Answers the paths outside the API (GET files/..., the upload POST /); false for any other. */
    static boolean raw(HttpExchange ex, State s) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod().toUpperCase();
        synchronized (s) {
            if ("GET".equals(method) && path.startsWith("/files/")) {
                JsonObject f = s.find("files", "ossKey", path.substring(7));
                if (f == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, State.str(f, "type"), Base64.getDecoder().decode(State.str(f, "data")));
                }
                return true;
            }
            if (!"POST".equals(method) || !"/".equals(path)) {
                return false;
            }
            Map<String, Part> parts = parts(ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes());
            JsonObject out = new JsonObject();
            int status = upload(s, ApiRequest.baseUrl(ex), parts, out);
            send(ex, status, "application/json", out.toString().getBytes(StandardCharsets.UTF_8));
            return true;
        }
    }

    /** Checks the token (signature, deadline, size limit) and stores the file; the answer goes into out. */
    private static int upload(State s, String base, Map<String, Part> parts, JsonObject out) {
        JsonObject oss = s.object("oss");
        String token = parts.containsKey("token") ? new String(parts.get("token").data, StandardCharsets.UTF_8) : "";
        String[] t = token.split(":");
        Part file = parts.get("file");
        JsonObject policy = null;
        if (t.length == 3 && t[0].equals(State.str(oss, "accessKey")) && t[1].equals(sign(State.str(oss, "secretKey"), t[2]))) {
            policy = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        if (policy == null) {
            out.addProperty("error", "bad token");
            return 401;
        }
        if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
            out.addProperty("error", "expired token");
            return 401;
        }
        if (file == null) {
            out.addProperty("error", "file is empty");
            return 400;
        }
        if (policy.has("fsizeLimit") && file.data.length > policy.get("fsizeLimit").getAsLong()) {
            out.addProperty("error", "exceed FsizeLimit");
            return 413;
        }
        String key = parts.containsKey("key") ? new String(parts.get("key").data, StandardCharsets.UTF_8) : null;
        // When the form has no key part, this stub names the file "qn/" plus a nanosecond time,
        // whereas Qiniu by default stores such an upload under its content hash.
        JsonObject f = store(s, base, key == null ? "qn/" + System.nanoTime() : key, file);
        out.addProperty("key", State.str(f, "ossKey"));
        out.addProperty("hash", State.str(f, "hash"));
        return 200;
    }

    /** Stores a file under key (replacing one there); returns its record. */
    static JsonObject store(State s, String base, String key, Part file) {
        s.list("files").remove(s.find("files", "ossKey", key));
        JsonObject f = new JsonObject();
        f.addProperty("ossKey", key);
        f.addProperty("path", base + "files/" + key);
        f.addProperty("data", Base64.getEncoder().encodeToString(file.data));
        f.addProperty("type", file.type == null ? "application/octet-stream" : file.type);
        String hash;
        try {
            // The hash is the URL-safe base64 of the bare SHA-1 digest. Qiniu's etag for a small
            // file puts an extra leading byte before the digest ahead of encoding, so the two
            // values differ for the same file.
            hash = base64(MessageDigest.getInstance("SHA-1").digest(file.data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        f.addProperty("hash", hash);
        s.list("files").add(f);
        return f;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    static String base64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    static String sign(String secret, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return base64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** One part of a multipart/form-data body. */
    static class Part {
        byte[] data;
        String filename;
        String type;
    }

    /** The parts of a multipart/form-data body by name (empty when the body is no multipart). */
    static Map<String, Part> parts(String contentType, byte[] body) {
        Map<String, Part> parts = new HashMap<>();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        byte[] delim = ("--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = next < 0 ? -1 : indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            p.data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = null;
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) {
                    p.type = line.substring(13).trim();
                }
                for (String attr : line.split(";")) {
                    String[] kv = attr.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals("name")) {
                        name = kv[1].replace("\"", "");
                    } else if (kv.length == 2 && kv[0].equals("filename")) {
                        p.filename = kv[1].replace("\"", "");
                    }
                }
            }
            if (name != null) {
                parts.put(name, p);
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] a, byte[] x, int from) {
        outer:
        for (int i = from; i <= a.length - x.length; i++) {
            for (int j = 0; j < x.length; j++) {
                if (a[i + j] != x[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
