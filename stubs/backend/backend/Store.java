// Stand-in for the app's back ends: the in-memory state, seeded from stubs/backend/seed/*.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in back end's state: every seed file (seed/NAME.json) becomes a named collection that requests read and
 * change; members, tokens, OTPs and id counters live here too. Nothing is written back to the seed files.
 */
final class Store {

    private final Map<String, JsonElement> data = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    /** Phone → the last OTP issued for it. */
    private final Map<String, String> otps = new HashMap<>();
    /** Phone → OTP that was checked and may be used once by sign-up, reset or login. */
    private final Map<String, String> checkedOtps = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    final File seedDir;

    Store(File seedDir) throws Exception {
        this.seedDir = seedDir;
        File[] files = seedDir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) throw new IllegalStateException("No seed directory " + seedDir.getAbsolutePath());
        for (File f : files) {
            String name = f.getName().substring(0, f.getName().length() - 5);
            data.put(name, JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)));
        }
    }

    /** A collection (created empty when no seed file holds it). */
    JsonArray list(String name) {
        JsonElement e = data.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            data.put(name, e);
        }
        return e.getAsJsonArray();
    }

    /** A seed object (created empty when missing). */
    JsonObject obj(String name) {
        JsonElement e = data.get(name);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            data.put(name, e);
        }
        return e.getAsJsonObject();
    }

    /** Items of a collection that pass the test, as deep copies. */
    JsonArray filter(String name, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(name)) if (test.test(e.getAsJsonObject())) out.add(e.deepCopy());
        return out;
    }

    /** The first item whose field (as a string) equals the value, or null; the stored object itself. */
    JsonObject find(String name, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && value.equals(o.get(field).getAsString())) return o;
        }
        return null;
    }

    /** Like find, but a 406 with a message when nothing matches. */
    JsonObject need(String name, String field, String value) {
        JsonObject o = find(name, field, value);
        if (o == null) throw new BackendServer.Fail(406, "Not found: " + name + " " + value);
        return o;
    }

    int nextId(String name) {
        int max = 0;
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            // Numeric ids, or the digits of string ids such as "T00001".
            String id = o.has("id") ? str(o, "id") : str(o, "_id");
            if (id != null && id.matches("\\D*\\d+")) max = Math.max(max, Integer.parseInt(id.replaceAll("\\D", "")));
        }
        int n = Math.max(max, counters.getOrDefault(name, 0)) + 1;
        counters.put(name, n);
        return n;
    }

    /** Request keys that page or localise a list rather than filter it. */
    private static final java.util.Set<String> NOT_FILTERS = new java.util.HashSet<>(java.util.Arrays.asList(
            "start", "end", "from", "to", "cursor", "limit", "page", "per_page", "_embed", "lang", "langcode",
            "LangCode", "lang_code", "userId", "type_display", "environment", "storeCode", "keySearch", "key"));

    /**
     * Items of a collection that agree with the request: each query (or flat body) value whose key the item also
     * holds must equal it (a list field holding the value also agrees). Paging keys are not filters.
     */
    JsonArray matching(String name, BackendServer.Req q) {
        Map<String, String> want = new HashMap<>(q.query);
        if (q.bytes.length > 0) for (Map.Entry<String, JsonElement> e : q.body().entrySet()) {
            if (e.getValue().isJsonPrimitive()) want.put(e.getKey(), e.getValue().getAsString());
        }
        want.keySet().removeAll(NOT_FILTERS);
        return filter(name, o -> {
            for (Map.Entry<String, String> w : want.entrySet()) {
                JsonElement v = o.get(w.getKey());
                if (v == null || v.isJsonNull() || w.getValue().isEmpty()) continue;
                if (v.isJsonArray()) {
                    boolean any = false;
                    for (JsonElement x : v.getAsJsonArray()) any |= x.isJsonPrimitive() && same(x.getAsString(), w.getValue());
                    if (!any) return false;
                } else if (v.isJsonPrimitive() && !same(v.getAsString(), w.getValue())) return false;
            }
            return true;
        });
    }

    private static boolean same(String a, String b) {
        if (a.equals(b)) return true;
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Items whose name (any of the fields) contains the text, ignoring case; all when text is empty. */
    static JsonArray search(JsonArray items, String text, String... fields) {
        if (text == null || text.trim().isEmpty()) return items;
        String t = text.trim().toLowerCase();
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            for (String f : fields) {
                String v = str(e.getAsJsonObject(), f);
                if (v != null && v.toLowerCase().contains(t)) {
                    out.add(e);
                    break;
                }
            }
        }
        return out;
    }

    /** A mall's code (Branch.code) from its id, code or uuid; other values pass through. */
    String mallCode(String v) {
        if (v == null) return null;
        for (JsonElement e : list("stores")) {
            JsonObject st = e.getAsJsonObject();
            if (v.equals(str(st, "id")) || v.equals(str(st, "code")) || v.equals(str(st, "uuid"))) return str(st, "code");
        }
        return v;
    }

    // ---- members, tokens and OTPs ----

    /** Phone numbers compare in local form: +84/84 prefixes become 0, other characters drop. */
    static String phone(String p) {
        if (p == null) return null;
        String d = p.replaceAll("[^0-9]", "");
        if (d.startsWith("84") && d.length() >= 11) d = "0" + d.substring(2);
        if (!d.startsWith("0") && d.length() == 9) d = "0" + d;
        return d;
    }

    JsonObject memberByPhone(String p) {
        String n = phone(p);
        for (JsonElement e : list("members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("phone_number") && phone(m.get("phone_number").getAsString()).equals(n)) return m;
        }
        return null;
    }

    JsonObject memberByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : find("members", "id", String.valueOf(id));
    }

    /** Issues a new access token for the member. */
    String login(JsonObject member) {
        String t = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(t, member.get("id").getAsInt());
        member.addProperty("last_login", now());
        return t;
    }

    void logoutAll(JsonObject member) {
        tokens.values().removeIf(id -> id == member.get("id").getAsInt());
    }

    /** Issues a 6-digit OTP for the phone and writes it to the log so a tester can type it. */
    String issueOtp(String p) {
        String code = String.format("%06d", random.nextInt(1000000));
        otps.put(phone(p), code);
        BackendServer.log("OTP for " + phone(p) + ": " + code);
        return code;
    }

    /** Checks an OTP; a right one is remembered for the next step and the issued one is spent. */
    boolean checkOtp(String p, String code) {
        String n = phone(p);
        if (code == null || !code.trim().equals(otps.get(n))) return false;
        otps.remove(n);
        checkedOtps.put(n, code.trim());
        return true;
    }

    /** True when the code was issued (unchecked) or checked for the phone; spends it. */
    boolean useOtp(String p, String code) {
        String n = phone(p);
        if (code == null) return false;
        code = code.trim();
        if (code.equals(checkedOtps.get(n))) {
            checkedOtps.remove(n);
            return true;
        }
        if (code.equals(otps.get(n))) {
            otps.remove(n);
            return true;
        }
        return false;
    }

    /** The member as the app's ProfileResponse reads it: no password, no devices. */
    static JsonObject profile(JsonObject m) {
        JsonObject p = m.deepCopy();
        p.remove("password");
        p.remove("devices");
        return p;
    }

    /** Takes points from the member, the oldest first: those due to expire (almost_expired_point) go before the rest. */
    static void spend(JsonObject m, int cost) {
        m.addProperty("point", num(m, "point") - cost);
        m.addProperty("almost_expired_point", Math.max(0, num(m, "almost_expired_point") - cost));
    }

    // ---- paging and times ----

    /** Items start (inclusive) to end (exclusive), clamped. */
    static JsonArray slice(JsonArray all, int start, int end) {
        JsonArray out = new JsonArray();
        if (end <= 0) end = all.size();
        for (int i = Math.max(0, start); i < Math.min(all.size(), end); i++) out.add(all.get(i));
        return out;
    }

    /**
     * A {cursor, data} page: the cursor is the next offset; the last page names its end offset, so the request
     * after it gets an empty page with the same cursor (the screens page on until an empty page or a repeated cursor).
     */
    static JsonObject cursorPage(JsonArray all, String cursor, int limit) {
        return cursorPage(all, cursor, limit, true);
    }

    /** A {cursor, data} page; without endCursor the last page's cursor is null (for screens that stop on null). */
    static JsonObject cursorPage(JsonArray all, String cursor, int limit, boolean endCursor) {
        int from = 0;
        try {
            from = cursor == null ? 0 : Integer.parseInt(cursor);
        } catch (NumberFormatException ignored) {
        }
        if (limit <= 0) limit = 10;
        JsonObject o = new JsonObject();
        o.add("data", slice(all, from, from + limit));
        o.addProperty("cursor", from + limit < all.size() ? String.valueOf(from + limit)
                : endCursor ? String.valueOf(Math.max(from, all.size())) : null);
        return o;
    }

    /** A {total, param} page of items start to end. */
    static JsonObject totalPage(JsonArray all, int start, int end) {
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.add("param", slice(all, start, end));
        return o;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String fmt(String pattern, long millis) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    static String str(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }

    static int num(JsonObject o, String field) {
        try {
            return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsInt() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double dbl(JsonObject o, String field) {
        try {
            return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsDouble() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject msg(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("msg", text);
        return o;
    }
}
