// Stand-in for the member API's content and gift endpoints (ApiClient), the portal's WordPress API (ApiPromotionClient) and Google's distance matrix / directions.
package backend;

import static backend.BackendServer.get;
import static backend.BackendServer.post;
import static backend.BackendServer.put;
import static backend.BackendServer.store;
import static backend.Store.dbl;
import static backend.Store.msg;
import static backend.Store.num;
import static backend.Store.str;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in back end: malls and maps, static pages, events and banners, brands, incentives, surveys, partner
 * promotions, stamps, regions and gifts with the gift cart; the portal's WordPress events and mailer page; and
 * Google's distance matrix, computed from the coordinates sent.
 */
final class ContentRoutes {

    /**
     * Routes answer from seeded data; the parts that imitate public services are Google's distance
     * matrix and directions and WordPress's event and page endpoints, which differ from them as
     * noted below.
     */
    private ContentRoutes() {
    }

    static void register() {
        // ---- malls, maps, pages ----
        get("stores", q -> store().matching("stores", q));
        get("map/promotions", q -> store().filter("map_promotions",
                p -> String.valueOf(num(p, "store_id")).equals(q.s("location_id", "store_id"))));
        get("static_pages", q -> {
            // "type" holds the wanted page codes, comma-separated; none gives every page.
            String type = q.s("type");
            java.util.List<String> codes = type == null ? null : java.util.Arrays.asList(type.split(","));
            return store().filter("static_pages", p -> codes == null || codes.contains(str(p, "code")));
        });
        get("get_list_city_support_deli_food", q -> store().list("delivery_cities"));

        // ---- events and banners ----
        get("promotionevent", q -> Store.cursorPage(forMall(store().matching("promotion_events", q), q.s("storeCode"), q), q.s("cursor"), q.i(10, "limit")));
        get("get_detail_promotionevent", q -> {
            String id = q.need("id", "uuid", "event_id");
            JsonObject e = store().find("promotion_events", "id", id);
            return e != null ? e : store().need("promotion_events", "uuid", id);
        });
        get("promotionevent_highlight", q -> forMall(store().list("banners"), q.s("storeCode"), q));
        get("topbanner", q -> forMall(store().list("top_banners"), q.s("store"), q));
        get("get_list_brand", q -> Store.cursorPage(store().list("brands"), q.s("cursor"), q.i(10, "limit")));
        get("detail_brand", q -> {
            String ref = q.need("referenceid", "refId", "ref_id", "id");
            JsonObject b = store().find("brands", "referenceid", ref);
            return b != null ? b : store().need("brands", "id", ref);
        });
        get("incentives", q -> store().list("incentives"));
        get("surveys", q -> store().list("surveys"));
        get("surveys/{uuid}", q -> {
            String id = q.params.get("uuid");
            JsonObject c = store().find("coupons", "reference_id", id);
            return c != null ? c : store().need("coupons", "id", id);
        });
        get("insurance/getcode", q -> {
            // One code per member and purchase, kept so the same banner shows the same code again.
            JsonObject m = q.member();
            String buy = q.s("buyId", "buy_id", "id");
            String key = num(m, "id") + "/" + buy;
            JsonObject c = store().find("insurance_codes", "key", key);
            if (c == null) {
                c = new JsonObject();
                c.addProperty("key", key);
                c.addProperty("code", "INS" + String.format("%06d", store().nextId("insurance_codes")));
                store().list("insurance_codes").add(c);
            }
            // The app opens the answer as a link (HomeFragment.onGetInsuranceDetailSuccessfull).
            return new com.google.gson.JsonPrimitive("https://insurance.retailer.example/register?code=" + str(c, "code"));
        });
        get("get_statistic_event", q -> store().obj("review_page"));

        // ---- partner promotions ----
        get("categories", q -> store().list("promotion_categories"));
        get("promotions", q -> {
            String mall = q.s("uuid", "store_uuid");
            String cat = q.s("category_code");
            JsonArray list = store().filter("branch_promotions", p -> (mall == null || mall.equals(str(p, "store_uuid")))
                    && (cat == null || cat.equals(str(p, "category_code"))));
            return Store.cursorPage(list, q.s("cursor"), 10);
        });
        get("promotions/{detail_id}", q -> {
            String id = q.params.get("detail_id");
            JsonObject p = store().find("branch_promotions", "detail_id", id);
            return p != null ? p : store().need("branch_promotions", "uuid", id);
        });

        // ---- stamps and beacons ----
        get("stamp_program", q -> {
            // The member's programmes at the mall asked ("code", the profile's store): by member id, or, for those
            // collected on a member card before the app, by the card's number.
            JsonObject member = q.memberOrNull();
            int id = num(member, "id");
            String card = str(member, "code");
            String mall = store().mallCode(q.need("code"));
            return store().filter("stamps", s -> (num(s, "customer_id") == id || card != null && card.equals(str(s, "member_code")))
                    && mall.equals(store().mallCode(str(s, "store"))));
        });
        BackendServer.Handler stamp = q -> {
            String ref = q.need("ref", "ref_id", "code", "id");
            JsonObject s = store().find("stamps", "ref_id", ref);
            JsonObject o = new JsonObject();
            o.addProperty("status", s != null);
            o.addProperty("url_address", s == null ? null : str(s, "url_address"));
            if (s == null) throw new Fail(406, "No stamp programme " + ref);
            return o;
        };
        get("stamp_detail", stamp);
        get("stamp_detail_code", stamp);
        post("beacons", q -> {
            JsonObject b = new JsonObject();
            b.addProperty("uuid", q.s("uuid"));
            b.addProperty("major", q.s("major"));
            b.addProperty("minor", q.s("minor"));
            b.addProperty("at", Store.now());
            store().list("beacon_visits").add(b);
            return msg("OK");
        });
        get("beacons/{beacon_uuid}/bus_routes", q -> {
            String id = q.params.get("beacon_uuid");
            for (JsonElement e : store().list("bus_lines")) {
                JsonObject l = e.getAsJsonObject();
                if (id.equals(str(l, "beacon"))) return msg(str(l, "bus_line_code"));
            }
            throw new Fail(406, "No bus line has beacon " + id);
        });

        // ---- regions and gifts ----
        get("area", q -> {
            JsonObject m = q.memberOrNull();
            JsonArray out = new JsonArray();
            for (JsonElement e : store().list("regions")) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                r.addProperty("selected", m != null && String.valueOf(str(r, "region_code")).equals(str(m, "area_code")));
                out.add(r);
            }
            return out;
        });
        put("update_area", q -> {
            JsonObject m = q.member();
            String area = q.need("area_code");
            store().need("regions", "region_code", area);
            m.addProperty("area_code", area);
            JsonObject o = new JsonObject();
            o.addProperty("area_code", area);
            return o;
        });
        get("get_list_gift_category", q -> giftHome(q, null));
        get("get_list_gift_follow_category", q -> giftHome(q, q.s("cate_code")));
        get("get_list_gift_follow_category_load_more", q -> {
            JsonArray list = gifts(q, q.s("cate_code"));
            return Store.totalPage(list, q.i(0, "from"), q.i(list.size(), "to"));
        });
        get("get_total_gift_of_customer", q -> {
            int id = num(q.member(), "id");
            JsonObject o = new JsonObject();
            o.addProperty("total", store().filter("gift_cart", g -> num(g, "customer_id") == id && myGift(g).get("status").getAsInt() != 3).size());
            return o;
        });
        get("get_list_gift", q -> myGifts(q, -1, -1));
        get("get_list_gift_by_status_and_type", q -> myGifts(q, q.i(-1, "status"), q.i(-1, "type")));
        post("add_gift_history", q -> {
            JsonObject m = q.member();
            JsonObject gift = store().need("gifts", "gift_code", q.need("gift_code"));
            if (num(gift, "qty") <= 0) throw new Fail(409, "This gift is out of stock");
            int id = num(m, "id");
            if (cartEntry(id, str(gift, "gift_code")) != null) throw new Fail(409, "This gift is already in your gift cart");
            int cost = num(gift, "point");
            if (num(m, "point") < cost) throw new Fail(406, "Not enough points: " + cost + " needed");
            Store.spend(m, cost);
            gift.addProperty("qty", num(gift, "qty") - 1);
            JsonObject g = gift.deepCopy();
            g.addProperty("id", store().nextId("gift_cart"));
            g.addProperty("voucher_code", "GV" + String.format("%06d", num(g, "id")));
            g.addProperty("customer_id", id);
            g.addProperty("status", 1);
            // The app's type filter (category_gift_filter): 1 gift, 2 voucher, 3 hot-deal gift.
            g.addProperty("type", str(gift, "idEvent") == null ? 1 : 3);
            g.addProperty("source", str(gift, "idEvent") == null ? "Gift catalogue" : "Hot deal");
            g.addProperty("created_at", Store.now());
            store().list("gift_cart").add(g);
            AccountRoutes.notify(id, 1, "Gift added", str(gift, "name") + " is waiting for you in your gift cart", str(g, "voucher_code"));
            return giftDetail(q, 1, myGift(g));
        });
        get("get_gift_detail_by_code", q -> {
            String code = q.need("code");
            JsonObject m = q.memberOrNull();
            JsonObject g = m == null ? null : store().find("gift_cart", "voucher_code", code);
            if (g != null && num(g, "customer_id") == num(m, "id")) return giftDetail(q, 1, myGift(g));
            // "store_code" carries the id of the gift-cart entry opened (GiftDetailV2ViewModel); 0 from the catalogue.
            g = m == null ? null : store().find("gift_cart", "id", q.s("store_code"));
            if (g != null && num(g, "customer_id") == num(m, "id") && code.equals(str(g, "gift_code"))) return giftDetail(q, 1, myGift(g));
            if (m != null && (g = cartEntry(num(m, "id"), code)) != null) return giftDetail(q, 1, myGift(g));
            JsonObject gift = store().need("gifts", "gift_code", code).deepCopy();
            gift.addProperty("out_stock", num(gift, "qty") > 0 ? 0 : 1);
            return giftDetail(q, 0, gift);
        });
        put("change_gift_status", q -> {
            JsonObject m = q.member();
            // The entry: by its voucher code, else by its id (same gift), else the member's entry of the gift.
            JsonObject g = q.s("gift_voucher") == null ? null : store().find("gift_cart", "voucher_code", q.s("gift_voucher"));
            String code = q.s("gift_code");
            JsonObject byId = store().find("gift_cart", "id", String.valueOf(q.i(0, "id")));
            if (g == null && byId != null && (code == null || code.equals(str(byId, "gift_code")))) g = byId;
            if (g == null && code != null) g = cartEntry(num(m, "id"), code);
            if (g == null || num(g, "customer_id") != num(m, "id")) throw new Fail(406, "This gift is not in your gift cart");
            if (num(myGift(g), "status") != 1) throw new Fail(409, "This gift was already received");
            // Receiving waits for the counter's confirmation (status 2) for GIFT_CONFIRM_SECONDS, then it is used (3).
            g.addProperty("received_millis", System.currentTimeMillis());
            return giftDetail(q, 1, myGift(g));
        });
        // ---- portal (WordPress) ----
        get("wp-json/wp/v2/event", q -> {
            String cat = q.s("event_category");
            JsonArray list = store().filter("wp_events", e -> cat == null || cat.equals(str(e, "event_category")));
            // WordPress's REST API rejects per_page outside 1 to 100 and page below 1 with a 400;
            // this stub takes any values, so per_page 0 on page 1 gives an empty page.
            int per = q.i(10, "per_page"), page = q.i(1, "page");
            if ((page - 1) * per >= list.size() && page > 1) throw new Fail(400, "rest_post_invalid_page_number");
            return Store.slice(list, (page - 1) * per, page * per);
        });
        get("wp-json/wp/v2/event/{id}", q -> store().need("wp_events", "id", q.params.get("id")));
        get("wp-json/wp/v2/pages/{id}", q -> store().need("wp_pages", "id", q.params.get("id")));

        // ---- distance matrix ----
        get("maps/api/distancematrix/json", ContentRoutes::distanceMatrix);
        get("maps/api/directions/json", q -> {
            // Only origin and destination are read: waypoints, mode and the other parameters
            // Google honours are ignored, and the route is a straight line between the two
            // resolved points.
            double[] a = latLng(q.need("origin")), b = latLng(q.need("destination"));
            if (a == null || b == null) {
                JsonObject o = new JsonObject();
                o.add("routes", new JsonArray());
                o.addProperty("status", "NOT_FOUND");
                return o;
            }
            return BusRoutes.direction(java.util.Arrays.asList(a, b));
        });
    }

    /**
     * Items of the mall (by store_code) and items for every mall. A code of no mall (the home asks with -1 before
     * the profile gives it the mall) stands for the logged-in member's shopping mall.
     */
    private static JsonArray forMall(JsonArray items, String mall, Req q) {
        String code = store().mallCode(mall);
        if (store().find("stores", "code", code) == null) code = str(q.memberOrNull(), "store_shopping");
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            String own = str(e.getAsJsonObject(), "store_code");
            if (own == null || own.equals(code)) out.add(e);
        }
        return out;
    }

    private static JsonArray reversed(JsonArray a) {
        JsonArray r = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) r.add(a.get(i));
        return r;
    }

    /** Seconds a received gift waits for the counter's confirmation. */
    static final long GIFT_CONFIRM_SECONDS = Long.getLong("backend.giftConfirmSeconds", 120);

    /** Catalogue gifts (not hot-deal ones) in the member's region (or the asked one), optionally of one category. */
    private static JsonArray gifts(Req q, String category) {
        JsonObject m = q.memberOrNull();
        String area = q.s("area");
        if (area == null && m != null) area = str(m, "area_code");
        final String a = area;
        JsonArray out = store().filter("gifts", g -> (category == null || category.equals(str(g, "category_code")))
                && str(g, "idEvent") == null && (a == null || !g.has("area") || a.equals(str(g, "area"))));
        for (JsonElement e : out) {
            e.getAsJsonObject().addProperty("out_stock", num(e.getAsJsonObject(), "qty") > 0 ? 0 : 1);
            e.getAsJsonObject().addProperty("total_used", totalUsed(q, str(e.getAsJsonObject(), "gift_code")));
        }
        return out;
    }

    /** The member's gift-cart entry for a gift that is not used yet, or null. */
    private static JsonObject cartEntry(int member, String giftCode) {
        for (JsonElement e : store().list("gift_cart")) {
            JsonObject g = e.getAsJsonObject();
            if (num(g, "customer_id") == member && giftCode.equals(str(g, "gift_code")) && num(myGift(g), "status") != 3) return g;
        }
        return null;
    }

    /** A gift-cart entry with its status from the clock: 1 in the cart, 2 waiting for confirmation, 3 used. */
    private static JsonObject myGift(JsonObject g) {
        JsonObject v = g.deepCopy();
        v.remove("received_millis");
        if (g.has("received_millis")) {
            long left = GIFT_CONFIRM_SECONDS - (System.currentTimeMillis() - g.get("received_millis").getAsLong()) / 1000;
            v.addProperty("status", left > 0 ? 2 : 3);
            v.addProperty("total_second", Math.max(0, left));
        }
        v.addProperty("expired", String.valueOf(str(g, "end_date")).compareTo(Store.now()) < 0 ? 1 : 0);
        v.addProperty("out_stock", 0);
        return v;
    }

    /** How many of this gift the member has received and used (GiftResponse.total_used). */
    private static int totalUsed(Req q, String giftCode) {
        JsonObject m = q.memberOrNull();
        if (m == null) return 0;
        int n = 0;
        for (JsonElement e : store().list("gift_cart")) {
            JsonObject g = e.getAsJsonObject();
            if (num(g, "customer_id") == num(m, "id") && giftCode.equals(str(g, "gift_code")) && num(myGift(g), "status") == 3) n++;
        }
        return n;
    }

    private static JsonObject giftDetail(Req q, int type, JsonObject gift) {
        gift.addProperty("total_used", totalUsed(q, str(gift, "gift_code")));
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.add("gift", gift);
        return o;
    }

    /** The member's gift cart, newest first, by the app's status and type filters, paged by from/to. */
    private static JsonObject myGifts(Req q, int status, int type) {
        int id = num(q.member(), "id");
        JsonArray mine = new JsonArray();
        for (JsonElement e : reversed(store().filter("gift_cart", g -> num(g, "customer_id") == id))) {
            JsonObject v = myGift(e.getAsJsonObject());
            // status_gift_filter: 1 waiting for confirmation (status 2), 2 collected (status 3), 3 expired.
            boolean inStatus = status <= 0 || status == 1 && num(v, "status") == 2 || status == 2 && num(v, "status") == 3
                    || status == 3 && num(v, "expired") == 1;
            if (inStatus && (type <= 0 || num(v, "type") == type)) mine.add(v);
        }
        return Store.totalPage(mine, q.i(0, "from"), q.i(mine.size(), "to"));
    }

    /** The gift home: categories, each with its gifts on offer. */
    private static JsonObject giftHome(Req q, String category) {
        JsonArray cats = new JsonArray();
        for (JsonElement e : store().list("gift_categories")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (category != null && !category.equals(str(c, "code"))) continue;
            c.add("gifts", gifts(q, str(c, "code")));
            cats.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("param", cats);
        return o;
    }

    /**
     * Google's distance matrix: origins and destinations as "lat,lng" lists split by "|"; distance is the
     * great-circle (haversine) distance, duration assumes 30 km/h.
     */
    private static Object distanceMatrix(Req q) {
        // Unlike Google's Distance Matrix, no API key is checked, and a text is located only
        // through the seeded malls, delivery addresses and place names, so an address Google could
        // geocode but the seed does not name gives that element the status NOT_FOUND.
        String[] origins = q.need("origins").split("\\|"), dests = q.need("destinations").split("\\|");
        JsonObject o = new JsonObject();
        JsonArray rows = new JsonArray();
        JsonArray oa = new JsonArray(), da = new JsonArray();
        for (String s : origins) oa.add(s);
        for (String s : dests) da.add(s);
        for (String from : origins) {
            JsonArray elements = new JsonArray();
            for (String to : dests) {
                JsonObject el = new JsonObject();
                double[] a = latLng(from), b = latLng(to);
                if (a == null || b == null) {
                    el.addProperty("status", "NOT_FOUND");
                } else {
                    // Distances are straight-line great-circle lengths, not road distances, and
                    // durations use a flat 30 km/h: from 10.0,106.0 to 10.0,106.1 this gives about
                    // 10951 m ("11.0 km") and 1314 s ("21 mins").
                    long meters = Math.round(haversine(a[0], a[1], b[0], b[1]));
                    long secs = Math.round(meters / (30000.0 / 3600));
                    el.add("distance", BusRoutes.textValue(meters >= 1000 ? String.format("%.1f km", meters / 1000.0) : meters + " m", meters));
                    el.add("duration", BusRoutes.textValue((secs / 60) + " mins", secs));
                    el.addProperty("status", "OK");
                }
                elements.add(el);
            }
            JsonObject row = new JsonObject();
            row.add("elements", elements);
            rows.add(row);
        }
        // These lists echo the raw inputs, where Google returns the formatted addresses of the
        // places it geocoded.
        o.add("origin_addresses", oa);
        o.add("destination_addresses", da);
        o.add("rows", rows);
        o.addProperty("status", "OK");
        return o;
    }

    /**
     * "lat,lng" to numbers; an address text resolves (the app sends the mall's address and the delivery address's
     * text) to a mall, then to a delivery address that it names, then to the first seed place name it holds.
     */
    private static double[] latLng(String s) {
        String t = s.trim();
        String[] p = t.split(",");
        try {
            if (p.length == 2) return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (NumberFormatException ignored) {
        }
        String low = t.toLowerCase();
        for (JsonElement e : store().list("stores")) {
            JsonObject st = e.getAsJsonObject();
            if (low.equals(String.valueOf(str(st, "name")).toLowerCase()) || t.equals(str(st, "code"))
                    || low.contains(String.valueOf(str(st, "address")).toLowerCase())) {
                return new double[]{dbl(st, "lat"), dbl(st, "lng")};
            }
        }
        for (JsonElement e : store().list("delivery_addresses")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject g = a.has("google_address") && a.get("google_address").isJsonObject() ? a.getAsJsonObject("google_address") : null;
            String full = g == null ? null : str(g, "full_text"), street = str(a, "address");
            if (g != null && g.has("lat") && (low.equals(String.valueOf(full).toLowerCase())
                    || (street != null && !street.isEmpty() && low.startsWith(street.toLowerCase())))) {
                return new double[]{dbl(g, "lat"), dbl(g, "lng")};
            }
        }
        // Addresses run from the street to the city, so the place named first is the closest one.
        JsonObject best = null;
        int at = Integer.MAX_VALUE;
        for (JsonElement e : store().list("places")) {
            int i = low.indexOf(String.valueOf(str(e.getAsJsonObject(), "name")).toLowerCase());
            if (i >= 0 && i < at) {
                at = i;
                best = e.getAsJsonObject();
            }
        }
        return best == null ? null : new double[]{dbl(best, "lat"), dbl(best, "lng")};
    }

    static double haversine(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
