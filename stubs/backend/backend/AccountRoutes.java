// Stand-in for the member API's account, device, voucher and notification endpoints (ApiClient).
package backend;

import static backend.BackendServer.get;
import static backend.BackendServer.post;
import static backend.BackendServer.put;
import static backend.BackendServer.delete;
import static backend.BackendServer.store;
import static backend.Store.msg;
import static backend.Store.num;
import static backend.Store.str;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Stand-in back end: members (phone check, OTPs, sign-up new or with a member card, login with a device check,
 * passwords, profile, avatar, language, delete), devices, points and vouchers, and notifications.
 */
final class AccountRoutes {

    /** HTTP status of a login from a device the member has not confirmed (the app's MessageUtils.NEED_OTP_CODE). */
    static final int NEED_OTP_STATUS = Integer.getInteger("backend.needOtpStatus", 403);
    /** Prefix the app puts before a password ahead of Base64 (EncodeUtils.encodePassWord). */
    private static final String PASSWORD_PREFIX = "YOUR_PASSWORD_PREFIX";

    /** registration_navigation_code values the app acts on (PopupNavigationFragment). */
    private static final int NAV_REGISTER_NEW = 0, NAV_REGISTER_CARD = 1, NAV_LOGIN = 2;

    private AccountRoutes() {
    }

    /** The plain password from the app's encoded form (a plain value passes through). */
    static String password(String sent) {
        if (sent == null) return null;
        try {
            String d = new String(Base64.getMimeDecoder().decode(sent.trim()), StandardCharsets.UTF_8);
            if (d.startsWith(PASSWORD_PREFIX)) return d.substring(PASSWORD_PREFIX.length());
        } catch (IllegalArgumentException ignored) {
        }
        return sent;
    }

    /**
     * The profile as ProfileResponse reads it, with the live voucher count, the member's ticket-desk requester and
     * the day the member's oldest points (almost_expired_point, see Store.spend) fall due: the end of the current year.
     */
    static JsonObject profile(JsonObject m) {
        JsonObject p = Store.profile(m);
        int id = num(m, "id");
        p.addProperty("almost_expired_date", num(m, "almost_expired_point") > 0 ? Store.fmt("yyyy", System.currentTimeMillis()) + "-12-31" : "");
        p.addProperty("voucher_amount", store().filter("vouchers", v -> num(v, "customer_id") == id && num(v, "status") == 1).size());
        // ChatTicketAdapter puts the comments whose user_id equals request_id on the member's side.
        p.addProperty("request_id", str(CoreRoutes.requester(m), "_id"));
        return p;
    }

    private static JsonObject loginAnswer(JsonObject m) {
        JsonObject o = new JsonObject();
        o.add("login_user", profile(m));
        o.addProperty("access_token", store().login(m));
        o.addProperty("msg", "OK");
        return o;
    }

    /** Adds a notification for a member, as the real back end's pushes would. */
    static void notify(int memberId, int type, String title, String body, String refId) {
        JsonObject n = new JsonObject();
        n.addProperty("id", store().nextId("notifications"));
        n.addProperty("customer_id", memberId);
        n.addProperty("type", type);
        n.addProperty("title", title);
        n.addProperty("body", body);
        n.addProperty("content", body);
        // The inbox opens a notice by its ref_id; one with nothing to refer to is referred to by itself, as the seed's are.
        n.addProperty("ref_id", refId == null ? "nt-" + num(n, "id") : refId);
        n.addProperty("status", 1);
        n.addProperty("is_read", false);
        n.addProperty("langcode", "vi");
        // The notice's page reads its time as yyyy-MM-dd'T'HH:mm:ss.SSS (DateUtils.parseTime12H).
        n.addProperty("created_at", Store.fmt("yyyy-MM-dd'T'HH:mm:ss.SSS", System.currentTimeMillis()));
        store().list("notifications").add(n);
    }

    private static JsonObject newMember(String phone, String plainPassword, JsonObject from) {
        JsonObject m = new JsonObject();
        m.addProperty("id", store().nextId("members"));
        m.addProperty("code", String.format("88%011d", System.currentTimeMillis() % 100000000000L));
        m.addProperty("phone_number", Store.phone(phone));
        m.addProperty("password", plainPassword);
        m.addProperty("point", 0);
        m.addProperty("status", 1);
        m.addProperty("is_active", 1);
        m.addProperty("object_version", 1);
        m.addProperty("created_at", Store.now());
        m.add("mailers", new JsonArray());
        m.add("devices", new JsonArray());
        copyProfile(from, m);
        // The mall picked, or the card's, is the member's shopping mall (the home's event popup asks for it).
        if (m.has("store")) m.add("store_shopping", m.get("store"));
        store().list("members").add(m);
        return m;
    }

    /** Copies the fields the app may send in a profile or sign-up body onto the member. */
    private static void copyProfile(JsonObject from, JsonObject m) {
        for (String f : new String[]{"full_name", "email", "gender", "date_of_birth", "passport", "nationality",
                "address", "street", "city", "district", "ward", "career_code", "mailers", "option_other",
                "option_promotion", "note", "mbr_ic_type", "store", "refer_code"}) {
            if (from.has(f) && !from.get(f).isJsonNull()) m.add(f, from.get(f).deepCopy());
        }
        if (from.has("mbrIcType") && !from.get("mbrIcType").isJsonNull()) m.add("mbr_ic_type", from.get("mbrIcType"));
    }

    private static void checkPasswordRule(String plain) {
        if (plain == null || plain.length() < 8) throw new Fail(400, "The password must have at least 8 characters");
    }

    static void register() {
        // ---- start-up ----
        get("sync", q -> store().obj("sync"));
        get("resources", q -> store().list("resources"));
        get("get_provices", q -> store().list("provinces"));

        // ---- phone checks and OTPs ----
        get("customers/check_v2", q -> {
            String phone = q.need("phone_number", "phone");
            int fromPage = q.i(1, "from_page");
            JsonObject member = store().memberByPhone(phone);
            JsonObject card = store().find("member_cards", "phone_number", Store.phone(phone));
            JsonObject o = new JsonObject();
            if (member != null) {
                o.addProperty("message", "This phone number is already registered, please log in");
                o.addProperty("registration_navigation_code", NAV_LOGIN);
            } else if (fromPage == 1 && card != null) {
                o.addProperty("message", "This phone number holds a member card, please register with it");
                o.addProperty("registration_navigation_code", NAV_REGISTER_CARD);
            } else if (fromPage == 0 && card == null) {
                o.addProperty("message", "No member card holds this phone number, please register as a new member");
                o.addProperty("registration_navigation_code", NAV_REGISTER_NEW);
            } else {
                store().issueOtp(phone);
                o.addProperty("code", "200");
                if (card != null) o.addProperty("member_name", str(card, "full_name"));
            }
            return o;
        });
        get("customers/check", q -> {
            String phone = q.need("phone_number", "phone");
            if (store().memberByPhone(phone) != null) throw new Fail(409, "This phone number is already registered");
            store().issueOtp(phone);
            JsonObject o = new JsonObject();
            o.addProperty("code", "200");
            return o;
        });
        post("otp", q -> {
            String phone = q.need("phone_number", "phone");
            int screen = q.i(0, "screen");
            JsonObject member = store().memberByPhone(phone);
            JsonObject o = new JsonObject();
            if (member == null && (screen == 3 || screen == 4)) {
                o.addProperty("message", "This phone number is not registered yet");
                o.addProperty("registration_navigation_code", NAV_REGISTER_NEW);
                return o;
            }
            store().issueOtp(phone);
            o.addProperty("msg", "OTP sent");
            o.addProperty("code", "200");
            return o;
        });
        BackendServer.Handler checkOtp = q -> {
            // A wrong code is an error answer: the login OTP screen's view model takes any 200 as valid.
            if (!store().checkOtp(q.need("phone_number", "phone"), q.s("code", "otp"))) throw new Fail(400, "The OTP code is not correct");
            return msg("valid");
        };
        get("otp", checkOtp);
        get("otp_member", checkOtp);

        // ---- sign-up, login, passwords ----
        post("auth/checkpassword", q -> {
            String p = password(q.s("password")), n = password(q.s("new_password"));
            checkPasswordRule(p);
            if (!p.equals(n)) throw new Fail(400, "The passwords do not match");
            return msg("OK");
        });
        post("auth/check_passport", q -> {
            String id = q.need("passport", "id", "idcardno");
            for (JsonElement e : store().list("members")) {
                if (id.equals(str(e.getAsJsonObject(), "passport"))) throw new Fail(409, "This ID number is already in use");
            }
            return msg("OK");
        });
        post("auth/sign_up", q -> {
            String phone = q.need("phone_number");
            if (store().memberByPhone(phone) != null) throw new Fail(409, "This phone number is already registered");
            if (!store().useOtp(phone, q.s("otp", "code"))) throw new Fail(400, "The OTP code is not correct or has expired");
            String plain = password(q.s("password"));
            checkPasswordRule(plain);
            JsonObject m = newMember(phone, plain, q.body());
            // The sign-up was confirmed by OTP, so the app's login right after it needs none.
            m.addProperty("trust_next_device", true);
            notify(num(m, "id"), 1, "Welcome", "Welcome to the member programme", null);
            return profile(m);
        });
        post("auth/profit_member_sign_up", q -> {
            String phone = q.need("phone_number");
            JsonObject card = store().need("member_cards", "phone_number", Store.phone(phone));
            if (store().memberByPhone(phone) != null) throw new Fail(409, "This phone number is already registered");
            if (!store().useOtp(phone, q.s("code", "otp"))) throw new Fail(400, "The OTP code is not correct or has expired");
            String plain = password(q.s("password"));
            checkPasswordRule(plain);
            JsonObject m = newMember(phone, plain, card);
            m.addProperty("code", str(card, "code"));
            m.addProperty("point", num(card, "point"));
            addDevice(m, q.body());
            return loginAnswer(m);
        });
        post("auth/profit_member_update_address", q -> {
            JsonObject m = store().memberByPhone(q.need("phone_number"));
            if (m == null) throw new Fail(406, "Member not found");
            JsonObject b = q.body();
            if (b.has("address1")) m.add("address", b.get("address1"));
            copyProfile(b, m);
            return profile(m);
        });
        get("memberships/verify", q -> {
            String idCard = q.s("idcardno"), cardNo = q.s("membercard");
            for (JsonElement e : store().list("member_cards")) {
                JsonObject c = e.getAsJsonObject();
                if ((idCard != null && idCard.equals(str(c, "passport"))) || (cardNo != null && cardNo.equals(str(c, "code")))) {
                    return c.deepCopy();
                }
            }
            throw new Fail(406, "No member card matches");
        });
        post("auth", q -> {
            JsonObject m = store().memberByPhone(q.need("phone_number"));
            if (m == null || !password(q.s("password")).equals(str(m, "password"))) {
                throw new Fail(400, "The phone number or password is not correct");
            }
            String otp = q.s("otp_check");
            if (!knownDevice(m, q.body())) {
                if (m.remove("trust_next_device") == null) {
                    if (otp == null) throw new Fail(NEED_OTP_STATUS, "This device is new: confirm it with the OTP code");
                    if (!store().useOtp(str(m, "phone_number"), otp)) throw new Fail(400, "The OTP code is not correct or has expired");
                }
                addDevice(m, q.body());
            }
            return loginAnswer(m);
        });
        post("forget_password", q -> {
            String email = q.need("email");
            JsonObject m = store().find("members", "email", email);
            if (m == null) throw new Fail(406, "No member has this e-mail");
            String code = store().issueOtp("email:" + email);
            BackendServer.log("reset link for " + email + ": code " + code);
            return msg("A reset link was sent to " + email);
        });
        put("forget_password", q -> {
            String email = q.need("email");
            JsonObject m = store().find("members", "email", email);
            if (m == null) throw new Fail(406, "No member has this e-mail");
            String plain = password(q.s("password"));
            checkPasswordRule(plain);
            if (!store().useOtp("email:" + email, q.s("code"))) throw new Fail(400, "The reset code is not correct or has expired");
            m.addProperty("password", plain);
            store().logoutAll(m);
            return msg("Your password was changed");
        });
        put("forget_password_v2", q -> {
            JsonObject m = store().memberByPhone(q.need("phone_number"));
            if (m == null) throw new Fail(406, "This phone number is not registered yet");
            String plain = password(q.s("password"));
            checkPasswordRule(plain);
            if (!store().useOtp(str(m, "phone_number"), q.s("code", "otp"))) throw new Fail(400, "The OTP code is not correct or has expired");
            m.addProperty("password", plain);
            store().logoutAll(m);
            addDevice(m, q.body());
            return loginAnswer(m);
        });

        // ---- profile ----
        get("profile", q -> profile(q.member()));
        put("profile", q -> {
            JsonObject m = q.member();
            JsonObject b = q.body();
            copyProfile(b, m);
            if (b.has("avatar") && !b.get("avatar").isJsonNull()) setAvatar(q, m, b.get("avatar").getAsString());
            m.addProperty("object_version", num(m, "object_version") + 1);
            return profile(m);
        });
        put("profile/password", q -> {
            JsonObject m = q.member();
            if (!password(q.need("password")).equals(str(m, "password"))) throw new Fail(400, "The current password is not correct");
            String plain = password(q.need("new_password"));
            checkPasswordRule(plain);
            m.addProperty("password", plain);
            return profile(m);
        });
        put("profile/avatar", q -> {
            JsonObject m = q.member();
            setAvatar(q, m, q.need("avatar"));
            return profile(m);
        });
        get("profile/language", q -> {
            JsonObject m = q.member();
            m.addProperty("language", q.need("lang"));
            return msg("OK");
        });
        get("profile/last_login", q -> {
            q.member().addProperty("last_login", Store.now());
            return msg("OK");
        });
        put("profile/delete", q -> {
            JsonObject m = q.member();
            store().logoutAll(m);
            store().list("members").remove(m);
            return new JsonObject();
        });
        get("files/{name}", q -> {
            JsonObject f = store().need("files", "name", q.params.get("name"));
            return Base64.getMimeDecoder().decode(str(f, "data"));
        });

        // ---- devices (push registration) ----
        post("devices", q -> {
            JsonObject m = q.member();
            JsonObject d = new JsonObject();
            d.addProperty("id", store().nextId("devices"));
            d.addProperty("fcm_token", q.s("fcm_token"));
            d.addProperty("version", q.s("version"));
            d.addProperty("Customer_id", num(m, "id"));
            d.addProperty("status", 1);
            d.addProperty("created_at", Store.now());
            store().list("devices").add(d);
            return d;
        });
        delete("devices", q -> {
            JsonObject m = q.member();
            int id = num(m, "id");
            JsonArray all = store().list("devices");
            for (int i = all.size() - 1; i >= 0; i--) if (num(all.get(i).getAsJsonObject(), "Customer_id") == id) all.remove(i);
            store().logoutAll(m);
            return msg("OK");
        });

        // ---- vouchers and points ----
        get("voucher_types", q -> store().list("voucher_types"));
        get("vouchers", q -> {
            int id = num(q.member(), "id");
            return store().filter("vouchers", v -> num(v, "customer_id") == id && num(v, "status") == 1);
        });
        put("vouchers/redeem", q -> {
            JsonObject m = q.member();
            JsonObject type = store().need("voucher_types", "giftItemCode", q.need("type"));
            int amount = Math.max(1, q.i(1, "amount"));
            int cost = num(type, "giftPts") * amount;
            if (num(m, "point") < cost) throw new Fail(406, "Not enough points: " + cost + " needed, " + num(m, "point") + " held");
            Store.spend(m, cost);
            JsonArray made = new JsonArray();
            long now = System.currentTimeMillis();
            for (int i = 0; i < amount; i++) {
                JsonObject v = new JsonObject();
                v.addProperty("id", store().nextId("vouchers"));
                v.addProperty("customer_id", num(m, "id"));
                v.addProperty("voucher_code", "V" + (now % 1000000) + String.format("%03d", store().nextId("voucher_codes")));
                v.addProperty("voucher_type", str(type, "giftItemCode"));
                v.addProperty("category_code", str(type, "category_code"));
                v.addProperty("voucher_price", num(type, "price"));
                v.addProperty("condition_image", str(type, "condition_image"));
                v.addProperty("status", 1);
                v.addProperty("created_at", Store.now());
                v.addProperty("current_date", Store.now());
                v.addProperty("expire_date", Store.fmt("yyyy-MM-dd HH:mm:ss", now + 30L * 24 * 3600 * 1000));
                v.addProperty("created_by", num(m, "id"));
                store().list("vouchers").add(v);
                made.add(v.deepCopy());
            }
            history(m, 1, String.valueOf(num(type, "price")), amount, cost, null, null);
            notify(num(m, "id"), 1, "Vouchers redeemed", amount + " voucher(s) for " + cost + " points", null);
            JsonObject o = new JsonObject();
            o.add("vouchers", made);
            o.addProperty("point", num(m, "point"));
            return o;
        });
        put("vouchers/deactivate", q -> {
            JsonObject m = q.member();
            String staff = q.s("staff_id");
            // Staff id 0: the till scanned the barcode the member showed (the app's newer screens ask no staff code).
            if (staff == null || !staff.equals("0") && store().find("staff", "id", staff) == null) throw new Fail(406, "Unknown staff code");
            JsonArray done = new JsonArray();
            JsonElement codes = q.body().get("vouchers");
            if (codes != null && codes.isJsonArray()) for (JsonElement c : codes.getAsJsonArray()) {
                JsonObject v = store().find("vouchers", "voucher_code", c.getAsString());
                if (v == null || num(v, "customer_id") != num(m, "id")) throw new Fail(406, "Unknown voucher " + c.getAsString());
                if (num(v, "status") != 1) throw new Fail(409, "Voucher " + c.getAsString() + " was already used");
                v.addProperty("status", 0);
                v.addProperty("used_at", Store.now());
                done.add(c.getAsString());
                history(m, 2, String.valueOf(num(v, "voucher_price")), 1, 0, staff, c.getAsString());
            }
            if (done.size() == 0) throw new Fail(400, "No voucher chosen");
            JsonObject o = new JsonObject();
            o.add("vouchers", done);
            return o;
        });
        get("vouchers/history", q -> {
            int id = num(q.member(), "id");
            JsonArray mine = store().filter("voucher_history", h -> num(h, "customer_id") == id);
            JsonArray rev = new JsonArray();
            for (int i = mine.size() - 1; i >= 0; i--) rev.add(mine.get(i));
            return Store.cursorPage(rev, q.s("cursor"), 10);
        });
        get("staff/{id}", q -> store().need("staff", "id", q.params.get("id")));
        get("get_voucher_hotdeal_by_customer", q -> {
            int id = num(q.member(), "id");
            return store().filter("hotdeal_vouchers", v -> num(v, "customer_id") == id && num(v, "status") == 1);
        });
        put("vouchers_hotdeal/deactivate", q -> {
            JsonObject m = q.member();
            JsonObject v = store().need("hotdeal_vouchers", "voucher_code", q.need("voucher_code"));
            if (num(v, "customer_id") != num(m, "id")) throw new Fail(406, "Unknown voucher");
            if (num(v, "status") != 1) throw new Fail(409, "This voucher was already used");
            v.addProperty("status", 0);
            v.addProperty("used_at", Store.now());
            return v.deepCopy();
        });

        // ---- notifications ----
        get("notifications", q -> {
            int id = num(q.member(), "id");
            int type = q.i(-1, "type");
            JsonArray mine = store().filter("notifications", n -> (num(n, "customer_id") == id || num(n, "customer_id") == 0)
                    && (type <= 0 || num(n, "type") == type) && !deleted(n, id));
            JsonArray rev = new JsonArray();
            for (int i = mine.size() - 1; i >= 0; i--) rev.add(markRead(mine.get(i).getAsJsonObject(), id));
            // The news list stops on a null cursor.
            return Store.cursorPage(rev, q.s("cursor"), 10, false);
        });
        get("notifications/num", q -> {
            int id = num(q.member(), "id");
            int[] counts = new int[30];
            for (JsonElement e : store().list("notifications")) {
                JsonObject n = e.getAsJsonObject();
                if ((num(n, "customer_id") == id || num(n, "customer_id") == 0) && !deleted(n, id)
                        && !isRead(n, id) && num(n, "type") < counts.length) counts[num(n, "type")]++;
            }
            // The app reads the total unread count from "msg".
            JsonObject o = msg(String.valueOf(java.util.Arrays.stream(counts).sum()));
            JsonArray list = new JsonArray();
            for (int t = 1; t < counts.length; t++) {
                if (t > 3 && counts[t] == 0) continue;
                JsonObject c = new JsonObject();
                c.addProperty("type", t);
                c.addProperty("num", counts[t]);
                list.add(c);
            }
            o.add("noti_num", list);
            o.addProperty("event", String.valueOf(counts[1]));
            o.addProperty("promotion", String.valueOf(counts[2]));
            o.addProperty("system", String.valueOf(counts[3]));
            return o;
        });
        put("notifications/readall", q -> {
            int id = num(q.member(), "id");
            for (JsonElement e : store().list("notifications")) readBy(e.getAsJsonObject(), id);
            return msg("OK");
        });
        put("notifications/deleteall", q -> {
            int id = num(q.member(), "id");
            JsonArray all = store().list("notifications");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject n = all.get(i).getAsJsonObject();
                if (num(n, "customer_id") == id) all.remove(i);
                else if (num(n, "customer_id") == 0) addTo(n, "deleted_by", id);
            }
            return msg("OK");
        });
        put("notifications/{id}/read", q -> {
            int id = num(q.member(), "id");
            readBy(store().need("notifications", "id", q.params.get("id")), id);
            // The app reads the member's remaining unread count from "msg".
            int unread = 0;
            for (JsonElement e : store().list("notifications")) {
                JsonObject n = e.getAsJsonObject();
                if ((num(n, "customer_id") == id || num(n, "customer_id") == 0) && !deleted(n, id) && !isRead(n, id)) unread++;
            }
            return msg(String.valueOf(unread));
        });
        get("notifications/{ref_id}", q -> {
            int id = num(q.member(), "id");
            String ref = q.params.get("ref_id");
            JsonObject n = store().find("notifications", "ref_id", ref);
            if (n == null) n = store().need("notifications", "id", ref);
            readBy(n, id);
            JsonObject o = markRead(n.deepCopy(), id);
            o.addProperty("content", str(n, "content") != null ? str(n, "content") : str(n, "body"));
            return o;
        });
    }

    private static void setAvatar(Req q, JsonObject m, String avatar) {
        if (avatar.startsWith("http")) {
            m.addProperty("avatar", avatar);
            return;
        }
        String name = "avatar-" + num(m, "id") + "-" + store().nextId("files") + ".png";
        JsonObject f = new JsonObject();
        f.addProperty("name", name);
        f.addProperty("data", avatar.replaceFirst("^data:[^,]*,", ""));
        store().list("files").add(f);
        String url = "http://" + q.header("Host") + "/files/" + name;
        m.addProperty("avatar", url);
        m.addProperty("url_image", url);
    }

    private static boolean knownDevice(JsonObject m, JsonObject body) {
        JsonArray devices = m.has("devices") ? m.getAsJsonArray("devices") : new JsonArray();
        String d = deviceKey(body);
        for (JsonElement e : devices) if (e.getAsString().equals("*") || e.getAsString().equals(d)) return true;
        return false;
    }

    private static void addDevice(JsonObject m, JsonObject body) {
        if (!m.has("devices")) m.add("devices", new JsonArray());
        if (!knownDevice(m, body)) m.getAsJsonArray("devices").add(deviceKey(body));
    }

    private static String deviceKey(JsonObject body) {
        return str(body, "device_name") + "/" + str(body, "os");
    }

    /** Adds a voucher/points history line (HistoryVoucherResponse's Voucher): description is the voucher's value, point the points spent. */
    static void history(JsonObject m, int type, String description, int amount, int point, String staff, String code) {
        JsonObject h = new JsonObject();
        h.addProperty("id", store().nextId("voucher_history"));
        h.addProperty("customer_id", num(m, "id"));
        h.addProperty("created_by", num(m, "id"));
        h.addProperty("type", type);
        h.addProperty("description", description);
        h.addProperty("amount", amount);
        h.addProperty("point", point);
        h.addProperty("status", 1);
        h.addProperty("staff_id", staff);
        h.addProperty("voucher_code", code);
        h.addProperty("created_at", Store.now());
        store().list("voucher_history").add(h);
    }

    private static boolean isRead(JsonObject n, int member) {
        return num(n, "customer_id") == member ? n.has("is_read") && n.get("is_read").getAsBoolean() : has(n, "read_by", member);
    }

    private static boolean deleted(JsonObject n, int member) {
        return has(n, "deleted_by", member);
    }

    private static void readBy(JsonObject n, int member) {
        if (num(n, "customer_id") == member) n.addProperty("is_read", true);
        else if (num(n, "customer_id") == 0) addTo(n, "read_by", member);
    }

    private static JsonObject markRead(JsonObject copy, int member) {
        copy.addProperty("is_read", isRead(copy, member));
        copy.remove("read_by");
        copy.remove("deleted_by");
        return copy;
    }

    private static boolean has(JsonObject n, String field, int member) {
        if (!n.has(field)) return false;
        for (JsonElement e : n.getAsJsonArray(field)) if (e.getAsInt() == member) return true;
        return false;
    }

    private static void addTo(JsonObject n, String field, int member) {
        if (!n.has(field)) n.add(field, new JsonArray());
        if (!has(n, field, member)) n.getAsJsonArray(field).add(member);
    }
}
