// Part of the API stand-in (stubs/server, see ApiServer): stands in for the app's API server, which is not served here.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * All server data, in memory. The seed file is one JSON object keyed by collection
 * ("partners": [...], "regions": [...], ...); each start gets a fresh copy.
 * Besides the collections: login tokens, reset tokens and issued SMS codes.
 */
public class State {
    /** The seed file, relative to the working directory (the project root); system property xhjh.seed overrides it. */
    public static final String SEED = "stubs/server/seed.json";

    private static final SecureRandom RANDOM = new SecureRandom();
    private final JsonObject data;
    private final Map<String, String> loginTokens = new HashMap<>();
    private final Map<String, String> resetTokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();

    State(JsonObject data) {
        this.data = data;
    }

    static State fromSeed() throws IOException {
        Path file = Paths.get(System.getProperty("xhjh.seed", SEED));
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new State(new JsonParser().parse(r).getAsJsonObject());
        }
    }

    /** A collection (created empty when the seed has none). */
    public synchronized JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** A keyed object of the seed, e.g. dictionaries (created empty when missing). */
    public synchronized JsonObject object(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }

    /** The first record of a collection whose field equals value (compared as strings), or null. */
    public synchronized JsonObject find(String collection, String field, String value) {
        for (JsonElement e : list(collection)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Next free numeric id for a collection's id field (max + 1), as a string. */
    public synchronized String nextId(String collection, String field) {
        long max = 0;
        for (JsonElement e : list(collection)) {
            String id = str(e.getAsJsonObject(), field);
            if (id != null && id.matches("\\d+")) {
                max = Math.max(max, Long.parseLong(id));
            }
        }
        return String.valueOf(max + 1);
    }

    /** A field as a string (numbers too), or null when absent or null. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public synchronized JsonObject partnerByMobile(String mobile) {
        return find("partners", "mobile", mobile);
    }

    /** The partner a login token belongs to, or null. */
    public synchronized JsonObject partnerOfToken(String token) {
        return token == null ? null : find("partners", "partnerId", loginTokens.get(token));
    }

    public synchronized String newLoginToken(String partnerId) {
        String token = newToken();
        loginTokens.put(token, partnerId);
        return token;
    }

    /** A token that only allows setting a new password once (after the reset SMS check). */
    public synchronized String newResetToken(String partnerId) {
        String token = newToken();
        resetTokens.put(token, partnerId);
        return token;
    }

    /** Uses up a reset token: its partner, or null. */
    public synchronized JsonObject takeResetToken(String token) {
        return token == null ? null : find("partners", "partnerId", resetTokens.remove(token));
    }

    private static String newToken() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    /** Issues a 6-digit SMS code for phone and purpose (e.g. SMS_LOGIN_CODE); the "SMS" goes to stdout. */
    public synchronized void issueSmsCode(String phone, String purpose) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        smsCodes.put(phone + "|" + purpose, code);
        System.out.println("[sms] " + phone + " " + purpose + ": " + code);
    }

    /** The code last issued for phone and purpose (for tests), or null. */
    public synchronized String smsCode(String phone, String purpose) {
        return smsCodes.get(phone + "|" + purpose);
    }

    /** Checks and uses up an SMS code; false when none was issued or it differs. */
    public synchronized boolean takeSmsCode(String phone, String purpose, String code) {
        String key = phone + "|" + purpose;
        if (code == null || !code.equals(smsCodes.get(key))) {
            return false;
        }
        smsCodes.remove(key);
        return true;
    }
}
