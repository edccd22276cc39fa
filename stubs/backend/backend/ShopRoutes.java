// Stand-in for the member API's shopping endpoints (ApiClient): catalogue, cart, delivery, orders.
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

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in back end: online shopping. Products (seed products) with categories, options and stock per mall,
 * favourites, fair events, hot deals, shopping guides, dishes and recipes; the cart reloaded against the products;
 * delivery addresses and fees; orders that check prices and stock, take stock and vouchers, advance by the clock
 * (status 0 new … 5 done; 6 cancelled by the member) and can be cancelled while new and rated when done.
 */
final class ShopRoutes {

    /** Seconds an order takes per status step (0 new → 5 done). */
    static final long ORDER_STEP_SECONDS = Long.getLong("backend.orderStepSeconds", 120);
    static final int ORDER_DONE = 5, ORDER_CANCELLED = 6;

    private ShopRoutes() {
    }

    /** The price a member pays for one unit: the discounted price when there is one. */
    static double unitPrice(JsonObject p) {
        double d = dbl(p, "promotion_price");
        return d > 0 ? d : dbl(p, "price");
    }

    /** Products sold in the mall (a product without a store list is sold everywhere), copies marked for the member. */
    static JsonArray products(Req q, java.util.function.Predicate<JsonObject> test) {
        String mall = store().mallCode(q.s("store", "store_code"));
        JsonObject m = q.memberOrNull();
        JsonArray out = new JsonArray();
        for (JsonElement e : store().list("products")) {
            JsonObject p = e.getAsJsonObject();
            if (mall != null && p.has("stores") && !contains(p.getAsJsonArray("stores"), mall)) continue;
            if (!test.test(p)) continue;
            out.add(forMember(p, m));
        }
        return out;
    }

    private static JsonObject forMember(JsonObject p, JsonObject m) {
        JsonObject c = p.deepCopy();
        c.addProperty("favorited", m != null && isFavourite(m, str(p, "uuid")) ? 1 : 0);
        c.addProperty("out_stock", num(p, "qty_stock") <= 0 ? 1 : 0);
        // 1 when the product is no longer sold (status 0).
        c.addProperty("need_remove", num(p, "status") == 0 ? 1 : 0);
        // The quantity one tap adds to the cart.
        if (!c.has("qty")) c.addProperty("qty", 1);
        c.remove("stores");
        // The hot deals the product is in (TypeEvent), shown as tags on its page.
        JsonArray tags = new JsonArray();
        for (JsonElement e : store().list("hot_deals")) {
            JsonObject h = e.getAsJsonObject();
            if (!h.has("products") || !contains(h.getAsJsonArray("products"), str(p, "uuid"))) continue;
            JsonObject t = new JsonObject();
            t.addProperty("type", num(h, "typeHotDeal"));
            t.addProperty("id_event", num(h, "idEvent"));
            t.addProperty("background_color", str(h, "color"));
            t.addProperty("text_color", "#FFFFFF");
            t.addProperty("image", str(h, "image"));
            tags.add(t);
        }
        c.add("type_event_list", tags);
        return c;
    }

    static boolean contains(JsonArray a, String v) {
        for (JsonElement e : a) if (e.isJsonPrimitive() && e.getAsString().equals(v)) return true;
        return false;
    }

    private static boolean isFavourite(JsonObject m, String uuid) {
        for (JsonElement e : store().list("favourites")) {
            JsonObject f = e.getAsJsonObject();
            if (num(f, "customer_id") == num(m, "id") && uuid.equals(str(f, "puuid"))) return true;
        }
        return false;
    }

    /**
     * Categories as the category screen shows them: each with its children (listChilds) and how it is shown
     * (display_setting 1 its child categories, 2 its products when it has none).
     */
    static JsonArray withChildren(JsonArray categories) {
        for (JsonElement e : categories) {
            JsonObject c = e.getAsJsonObject();
            String code = str(c, "code");
            JsonArray kids = withChildren(store().filter("shopping_categories", k -> code.equals(str(k, "category_parent"))));
            c.add("listChilds", kids);
            if (!c.has("display_setting")) c.addProperty("display_setting", kids.size() == 0 ? 2 : 1);
        }
        return categories;
    }

    /** Whether the product is in the category or one of its descendants. */
    static boolean inCategory(JsonObject p, String cate) {
        if (cate == null || cate.isEmpty()) return true;
        String c = str(p, "cate_code");
        while (c != null) {
            if (c.equals(cate)) return true;
            JsonObject node = store().find("shopping_categories", "code", c);
            c = node == null ? null : str(node, "category_parent");
        }
        return false;
    }

    private static boolean matchesText(JsonObject p, String key) {
        return key == null || key.isEmpty() || (str(p, "name") != null && str(p, "name").toLowerCase().contains(key.toLowerCase()));
    }

    private static JsonArray sorted(JsonArray a, Comparator<JsonObject> c) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        l.sort(c);
        JsonArray out = new JsonArray();
        for (JsonObject o : l) out.add(o);
        return out;
    }

    /** Dishes as lists show them (DishResponse / FoodResponse). */
    private static JsonArray dishes(JsonArray all) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            JsonObject o = new JsonObject();
            for (String f : new String[]{"food_uuid", "name", "url_image"}) o.addProperty(f, str(e.getAsJsonObject(), f));
            out.add(o);
        }
        return out;
    }

    /** Dish themes (ParamFoodResponse) with their dishes start to end; one theme when a code is given. */
    private static JsonArray themes(String code, int start, int end) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store().list("dish_categories")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            String c = str(t, "code");
            if (code != null && !code.equals(c)) continue;
            t.add("foods", Store.slice(dishes(store().filter("dishes", d -> c.equals(str(d, "category_code")))), start, end));
            out.add(t);
        }
        return out;
    }

    private static JsonObject listProducts(JsonArray all, Req q) {
        JsonObject o = Store.totalPage(all, q.i(0, "start"), q.i(all.size(), "end"));
        o.add("hotdeal", new JsonArray());
        o.add("promotion_list", new JsonArray());
        return o;
    }

    /** Products chosen by the search body of the V2 filter and hot-deal screens. */
    private static JsonArray search(Req q, JsonArray scope) {
        JsonObject b = q.body();
        String cate = q.s("cate_code"), key = q.s("keySearch");
        Long min = b.has("min") && !b.get("min").isJsonNull() ? b.get("min").getAsLong() : null;
        Long max = b.has("max") && !b.get("max").isJsonNull() ? b.get("max").getAsLong() : null;
        JsonObject range = q.s("priceId") == null ? null : store().find("price_ranges", "id", q.s("priceId"));
        JsonArray brands = b.has("brand") && b.get("brand").isJsonArray() ? b.getAsJsonArray("brand") : null;
        JsonArray sizes = b.has("size") && b.get("size").isJsonArray() ? b.getAsJsonArray("size") : null;
        JsonArray out = new JsonArray();
        for (JsonElement e : scope) {
            JsonObject p = e.getAsJsonObject();
            double price = unitPrice(p);
            if (!inCategory(p, cate) || !matchesText(p, key)) continue;
            if (min != null && price < min || max != null && max > 0 && price > max) continue;
            if (range != null && (price < dbl(range, "min") || (dbl(range, "max") > 0 && price > dbl(range, "max")))) continue;
            if (brands != null && brands.size() > 0 && !contains(brands, String.valueOf(str(p, "brand")))) continue;
            if (sizes != null && sizes.size() > 0 && !(p.has("sizes") && sizes.asList().stream().anyMatch(s -> contains(p.getAsJsonArray("sizes"), s.getAsString())))) continue;
            out.add(p);
        }
        if (b.has("sortByHighPrice") && !b.get("sortByHighPrice").isJsonNull()) {
            boolean high = b.get("sortByHighPrice").getAsBoolean();
            out = sorted(out, Comparator.comparingDouble(p -> high ? -unitPrice(p) : unitPrice(p)));
        } else if (b.has("bestSeller") && !b.get("bestSeller").isJsonNull() && b.get("bestSeller").getAsBoolean()) {
            out = sorted(out, Comparator.comparingInt(p -> -num(p, "sold")));
        } else if (b.has("newest") && !b.get("newest").isJsonNull() && b.get("newest").getAsBoolean()) {
            out = sorted(out, Comparator.comparing((JsonObject p) -> String.valueOf(str(p, "created_at"))).reversed());
        }
        return out;
    }

    private static JsonObject filterConditions(JsonArray scope) {
        java.util.TreeSet<String> brands = new java.util.TreeSet<>(), sizes = new java.util.TreeSet<>();
        for (JsonElement e : scope) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "brand") != null) brands.add(str(p, "brand"));
            if (p.has("sizes")) for (JsonElement s : p.getAsJsonArray("sizes")) sizes.add(s.getAsString());
        }
        JsonObject o = new JsonObject();
        JsonArray b = new JsonArray(), s = new JsonArray();
        brands.forEach(b::add);
        sizes.forEach(s::add);
        o.add("brand_condition", b);
        o.add("size_condition", s);
        JsonArray prices = new JsonArray();
        for (JsonElement e : store().list("price_ranges")) {
            JsonObject r = new JsonObject();
            r.addProperty("id", num(e.getAsJsonObject(), "id"));
            r.addProperty("name", str(e.getAsJsonObject(), "name"));
            prices.add(r);
        }
        o.add("price_condtion", prices);
        return o;
    }

    /** The products of an event (or guide), grouped by category: [{category…, products:[…]}]. */
    private static JsonArray byCategory(JsonArray products, int perCategory) {
        JsonArray out = new JsonArray();
        java.util.LinkedHashMap<String, JsonArray> groups = new java.util.LinkedHashMap<>();
        for (JsonElement e : products) groups.computeIfAbsent(String.valueOf(str(e.getAsJsonObject(), "cate_code")), k -> new JsonArray()).add(e);
        for (java.util.Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject c = store().find("shopping_categories", "code", g.getKey());
            JsonObject o = c == null ? new JsonObject() : c.deepCopy();
            o.addProperty("cate_code", g.getKey());
            o.addProperty("total", g.getValue().size());
            o.add("products", perCategory > 0 ? Store.slice(g.getValue(), 0, perCategory) : g.getValue());
            out.add(o);
        }
        return out;
    }

    /** The categories (start to end) of an event's or guide's products, each with its first products. */
    private static JsonObject groupPage(Req q, JsonObject holder, long secondsLeft) {
        JsonArray groups = byCategory(productsOf(q, holder), 6);
        JsonObject o = Store.totalPage(groups, q.i(0, "start"), q.i(groups.size(), "end"));
        o.addProperty("total_second", secondsLeft);
        return o;
    }

    /** One category of an event's or guide's products (cate_code) with its products start to end. */
    private static JsonObject categoryPage(Req q, JsonObject holder) {
        JsonArray products = productsOf(q, holder);
        JsonArray groups = byCategory(Store.slice(products, q.i(0, "start"), q.i(products.size(), "end")), 0);
        JsonObject o = new JsonObject();
        o.add("param", groups);
        o.addProperty("total", products.size());
        return o;
    }

    private static JsonArray productsOf(Req q, JsonObject holder) {
        JsonArray uuids = holder.has("products") ? holder.getAsJsonArray("products") : new JsonArray();
        String cate = q.s("cate_code");
        return products(q, p -> contains(uuids, str(p, "uuid")) && inCategory(p, cate));
    }

    private static JsonObject event(Req q) {
        String id = q.need("event", "event_id", "uuid", "idEvent");
        JsonObject e = store().find("events", "uuid", id);
        return e != null ? e : store().need("events", "id", id);
    }

    private static JsonObject guide(Req q) {
        return store().need("shopping_guides", "shopping_guide_uuid", q.need("shopping_refer_id"));
    }

    /** A deal's head; startDate and endDate are epoch seconds, which the app multiplies by 1000. */
    private static JsonObject hotDealHead(JsonObject h) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"title", "description", "image", "color", "idCondition"}) o.addProperty(f, str(h, f));
        o.add("listCondition", h.get("listCondition"));
        o.addProperty("startDate", h.get("startDate").getAsLong());
        o.addProperty("endDate", h.get("endDate").getAsLong());
        return o;
    }

    /** What a hot deal offers: its products in stock, or (gift deal) its gifts with some left. */
    private static JsonArray highlights(Req q, JsonObject h) {
        if (num(h, "typeHotDeal") == 3) {
            String id = str(h, "idEvent");
            return store().filter("gifts", g -> id.equals(str(g, "idEvent")) && num(g, "qty") > 0);
        }
        return inStock(q, h);
    }

    /** A hot deal's products in stock. */
    private static JsonArray inStock(Req q, JsonObject h) {
        JsonArray out = new JsonArray();
        for (JsonElement p : productsOf(q, h)) if (num(p.getAsJsonObject(), "out_stock") == 0) out.add(p);
        return out;
    }

    private static JsonObject hotDeal(Req q) {
        return store().need("hot_deals", "idEvent", q.need("idEvent", "event"));
    }

    /** Fair events of the mall that are not over and pass the test, each with its total_seconds (EventResponse). */
    private static JsonObject events(Req q, java.util.function.Predicate<JsonObject> test) {
        String mall = store().mallCode(q.s("store"));
        JsonArray all = new JsonArray();
        long first = 0;
        for (JsonElement e : store().list("events")) {
            JsonObject ev = e.getAsJsonObject();
            if (mall != null && ev.has("stores") && !contains(ev.getAsJsonArray("stores"), mall) || !test.test(ev)) continue;
            long left = eventSeconds(ev);
            if (left < 0) continue;
            JsonObject v = ev.deepCopy();
            v.addProperty("total_seconds", left);
            v.remove("products");
            all.add(v);
            if (left > 0 && (first == 0 || left < first)) first = left;
        }
        JsonObject o = Store.totalPage(all, q.i(0, "start"), q.i(all.size(), "end"));
        o.addProperty("total_second", first);
        return o;
    }

    /**
     * An event's total_seconds as the app reads it: the seconds until it starts while it is coming, 0 while it
     * runs, -1 once it is over (start_event and end_event "yyyy-MM-dd HH:mm:ss"; an unreadable end is over).
     */
    private static long eventSeconds(JsonObject ev) {
        long now = System.currentTimeMillis(), start = millis(str(ev, "start_event")), end = millis(str(ev, "end_event"));
        if (end <= now) return -1;
        return start > now ? Math.max(1, (start - now) / 1000) : 0;
    }

    /** The time "yyyy-MM-dd HH:mm:ss" in milliseconds (0 when unreadable). */
    private static long millis(String time) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    static void register() {
        // ---- catalogue ----
        put("update_store_shopping", q -> {
            JsonObject m = q.member();
            String sid = q.need("sid");
            store().need("stores", "code", sid);
            m.addProperty("store_shopping", Integer.parseInt(sid));
            return msg("OK");
        });
        get("categories_shopping", q -> {
            JsonObject o = new JsonObject();
            o.add("param", store().filter("shopping_categories", c -> str(c, "category_parent") == null));
            return o;
        });
        get("categories_shopping_parent", q -> {
            JsonArray roots = withChildren(store().filter("shopping_categories", c -> str(c, "category_parent") == null));
            JsonObject o = new JsonObject();
            o.add("param", roots);
            o.addProperty("total", roots.size());
            return o;
        });
        get("categories_shopping_by_parent", q -> {
            String parent = q.need("category_parent", "cate_code");
            JsonArray kids = store().filter("shopping_categories", c -> parent.equals(str(c, "category_parent")));
            for (JsonElement k : kids) {
                String code = str(k.getAsJsonObject(), "code");
                k.getAsJsonObject().add("listChilds", store().filter("shopping_categories", c -> code.equals(str(c, "category_parent"))));
            }
            JsonObject o = new JsonObject();
            o.add("param", kids);
            o.addProperty("total", kids.size());
            return o;
        });
        get("get_products_best_seller", q -> listProducts(sorted(products(q, p -> num(p, "sold") > 0),
                Comparator.comparingInt(p -> -num(p, "sold"))), q));
        get("get_product_by_id", q -> {
            String ref = q.need("ref", "uuid");
            JsonObject p = store().find("products", "uuid", ref);
            if (p == null) p = store().need("products", "sku_code", ref);
            // The app reads the product as the first item of a list.
            JsonArray one = new JsonArray();
            one.add(forMember(p, q.memberOrNull()));
            return one;
        });
        get("get_product_by_cate", q -> {
            String cate = q.s("cate"), key = q.s("key");
            return listProducts(products(q, p -> inCategory(p, cate) && matchesText(p, key)), q);
        });
        get("get_list_product_by_cate", q -> {
            String cate = q.s("cate");
            return listProducts(products(q, p -> inCategory(p, cate)), q);
        });
        get("get_similar_product_by_cate", q -> {
            String cate = q.s("cate"), self = q.s("product");
            return listProducts(products(q, p -> inCategory(p, cate) && !String.valueOf(self).equals(str(p, "uuid"))), q);
        });
        post("get_list_all_product_by_cate", q -> Store.cursorPage(search(q, products(q, p -> true)), q.s("cursor"), q.i(20, "limit"), false));
        get("get_list_keywork_popular", q -> {
            JsonObject o = new JsonObject();
            o.add("param", store().list("keywords"));
            o.addProperty("total", store().list("keywords").size());
            return o;
        });

        // ---- favourites ----
        post("product_favorited", q -> {
            JsonObject m = q.member();
            String uuid = q.need("puuid");
            store().need("products", "uuid", uuid);
            JsonArray favs = store().list("favourites");
            for (int i = 0; i < favs.size(); i++) {
                JsonObject f = favs.get(i).getAsJsonObject();
                if (num(f, "customer_id") == num(m, "id") && uuid.equals(str(f, "puuid"))) {
                    favs.remove(i);
                    JsonObject o = msg("Removed from favourites");
                    o.addProperty("is_favorite", 0);
                    return o;
                }
            }
            JsonObject f = new JsonObject();
            f.addProperty("customer_id", num(m, "id"));
            f.addProperty("puuid", uuid);
            f.addProperty("refer_uuid", q.s("refer_uuid"));
            f.addProperty("type", q.i(0, "type"));
            favs.add(f);
            JsonObject o = msg("Added to favourites");
            o.addProperty("is_favorite", 1);
            return o;
        });
        get("get_products_favorited", q -> {
            JsonObject m = q.member();
            return listProducts(products(q, p -> isFavourite(m, str(p, "uuid"))), q);
        });

        // ---- fair events, guides, hot deals ----
        get("event", q -> events(q, e -> true));
        get("event_highlight", q -> events(q, e -> num(e, "highlight") == 1));
        get("event_popup", q -> events(q, e -> num(e, "popup") == 1));
        get("get_event_by_id", q -> listProducts(productsOf(q, event(q)), q));
        get("get_event_by_id_v2", q -> {
            JsonObject ev = event(q);
            return groupPage(q, ev, eventSeconds(ev));
        });
        get("get_event_by_id_loadmore", q -> categoryPage(q, event(q)));
        get("get_category_in_event", q -> groupPage(q, event(q), 0));
        get("shopping_guide", q -> {
            JsonObject o = new JsonObject();
            JsonArray all = store().list("shopping_guides");
            o.add("param", all);
            o.addProperty("total", all.size());
            return o;
        });
        get("shopping_guide_details", q -> listProducts(productsOf(q, guide(q)), q));
        get("shopping_guide_details_v2", q -> groupPage(q, guide(q), 0));
        get("shopping_guide_details_loadmore", q -> categoryPage(q, guide(q)));
        get("get_category_in_shoppingguide", q -> groupPage(q, guide(q), 0));
        get("get_event_hot_deal", q -> {
            // HotDealEventResponseItem: the asked deal (idEvent) with its main products and its sale products, or
            // for a gift deal the gifts it gives.
            JsonObject h = hotDeal(q);
            JsonObject o = hotDealHead(h);
            JsonArray items = highlights(q, h);
            boolean gifts = num(h, "typeHotDeal") == 3;
            o.add("mainProduct", gifts ? inStock(q, h) : Store.slice(items, 0, 1));
            o.add("saleProduct", gifts ? items : Store.slice(items, 1, items.size()));
            o.addProperty("startDateShow", 1);
            o.addProperty("endDateShow", h.get("endDate").getAsLong());
            o.addProperty("isNotExpired", h.get("endDate").getAsLong() > System.currentTimeMillis() / 1000);
            JsonArray out = new JsonArray();
            out.add(o);
            return out;
        });
        get("get_all_event_hot_deal", q -> {
            // HotDealResponseItem: each deal with its first items (products, or gifts for a gift deal);
            // isNotExpired 0 running, 1 nothing left, 2 over (TypeStatusHotDeal).
            JsonArray out = new JsonArray();
            for (JsonElement e : store().list("hot_deals")) {
                JsonObject h = e.getAsJsonObject();
                JsonObject o = hotDealHead(h);
                JsonArray items = highlights(q, h);
                o.addProperty("idEvent", num(h, "idEvent"));
                o.addProperty("name", str(h, "name"));
                o.addProperty("typeHotDeal", num(h, "typeHotDeal"));
                o.addProperty("condition", str(h, "condition"));
                o.addProperty("startDateShow", h.get("startDate").getAsLong());
                o.addProperty("endDateShow", h.get("endDate").getAsLong());
                o.addProperty("isNotExpired", h.get("endDate").getAsLong() <= System.currentTimeMillis() / 1000 ? 2 : items.size() == 0 ? 1 : 0);
                o.add("highLightHotDeals", Store.slice(items, 0, 6));
                out.add(o);
            }
            return out;
        });
        get("categories_hotdeal", q -> {
            JsonArray groups = byCategory(productsOf(q, hotDeal(q)), 0);
            for (JsonElement g : groups) g.getAsJsonObject().remove("products");
            return groups;
        });
        post("filter_condition", q -> filterConditions(q.s("idEvent") != null ? productsOf(q, hotDeal(q)) : products(q, p -> true)));
        post("filter_condition_category", q -> {
            String cate = q.s("cate_code", "category_id");
            return filterConditions(products(q, p -> inCategory(p, cate)));
        });
        post("search_product_by_condition", q -> Store.cursorPage(search(q, productsOf(q, hotDeal(q))), q.s("cursor"), q.i(20, "limit")));
        post("get_all_list_gift_event", q -> {
            String id = q.need("idEvent");
            return Store.cursorPage(store().filter("gifts", g -> id.equals(str(g, "idEvent"))), q.s("cursor"), q.i(20, "limit"));
        });

        // ---- dishes ----
        get("delicious_food_day", q -> {
            JsonArray all = dishes(store().list("dishes"));
            return Store.totalPage(all, q.i(0, "start"), q.i(all.size(), "end"));
        });
        get("get_delicious_by_name", q -> {
            JsonArray all = dishes(Store.search(store().list("dishes"), q.s("foodname"), "name"));
            return Store.totalPage(all, 0, all.size());
        });
        get("delicious_food_day_v2", q -> {
            JsonArray themes = themes(null, 0, 6);
            return Store.totalPage(themes, 0, themes.size());
        });
        get("delicious_food_day_loadmore", q -> {
            JsonArray themes = themes(q.s("category_code"), q.i(0, "start"), q.i(100, "end"));
            return Store.totalPage(themes, 0, themes.size());
        });
        get("delicious_food_day_details", q -> {
            JsonObject d = store().need("dishes", "food_uuid", q.need("food_refer_id"));
            JsonObject m = q.memberOrNull();
            JsonObject o = new JsonObject();
            for (String f : new String[]{"food_uuid", "name", "url_image", "full_description"}) o.addProperty(f, str(d, f));
            JsonArray ingredients = new JsonArray(), spices = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("ingredients")) {
                JsonObject i = e.getAsJsonObject();
                JsonObject p = store().find("products", "uuid", str(i, "product_uuid"));
                if (p == null) continue;
                JsonObject c = new JsonObject();
                c.add("product", forMember(p, m));
                c.add("qty", i.get("qty"));
                c.add("unit_value", i.get("unit_value"));
                ingredients.add(c);
            }
            for (JsonElement e : d.getAsJsonArray("spices")) {
                JsonObject p = store().find("products", "uuid", e.getAsString());
                if (p == null) continue;
                JsonObject c = new JsonObject();
                c.add("product", forMember(p, m));
                spices.add(c);
            }
            o.add("ingredients", ingredients);
            o.add("spices", spices);
            JsonObject r = new JsonObject();
            r.add("param", o);
            r.addProperty("total", ingredients.size());
            return r;
        });

        // ---- cart, delivery, orders ----
        post("reload_products_in_cart", q -> {
            // Each cart line comes back as the product now: price, stock (out_stock) and whether it is gone (need_remove).
            JsonObject m = q.memberOrNull();
            JsonArray out = new JsonArray();
            for (String list : new String[]{"param", "param2"}) {
                JsonElement items = q.body().get(list);
                if (items == null || !items.isJsonArray()) continue;
                for (JsonElement e : items.getAsJsonArray()) {
                    JsonObject line = e.getAsJsonObject();
                    JsonObject p = store().find("products", "uuid", str(line, "uuid"));
                    JsonObject c;
                    int want = Math.max(num(line, "qty"), 0);
                    if (p == null || num(p, "status") == 0) {
                        c = new JsonObject();
                        c.addProperty("uuid", str(line, "uuid"));
                        c.addProperty("need_remove", 1);
                    } else {
                        c = forMember(p, m);
                        c.addProperty("out_stock", want > num(p, "qty_stock") ? 1 : 0);
                        c.addProperty("need_remove", 0);
                    }
                    c.addProperty("qty", want);
                    c.addProperty("mobile_id", num(line, "mobile_id"));
                    String unit = str(line, "unit_value") != null ? str(line, "unit_value") : str(line, "unitValue");
                    if (unit != null) c.addProperty("unit_value", unit);
                    JsonElement attrs = line.has("attribute_mapping") ? line.get("attribute_mapping") : line.get("attributeMappings");
                    if (attrs != null) c.add("attribute_mapping", attrs);
                    // The options chosen for the line are the product's chosen values in the cart.
                    if (attrs != null && attrs.isJsonArray() && c.has("customize")) {
                        for (JsonElement a : attrs.getAsJsonArray()) {
                            for (JsonElement k : c.getAsJsonArray("customize")) {
                                if (String.valueOf(str(k.getAsJsonObject(), "product_attr_code")).equals(str(a.getAsJsonObject(), "product_attr_code"))) {
                                    k.getAsJsonObject().addProperty("choose_value", str(a.getAsJsonObject(), "choose_value"));
                                }
                            }
                        }
                    }
                    for (String f : new String[]{"resource_id", "resource_type", "resource_name"}) if (line.has(f)) c.add(f, line.get(f));
                    out.add(c);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("total", out.size());
            o.add("param", out);
            o.add("hotdeal", new JsonArray());
            o.add("promotion_list", new JsonArray());
            return o;
        });
        get("get_delivery_by_store", q -> {
            String mall = store().mallCode(q.s("store"));
            return store().filter("delivery_fees", f -> String.valueOf(num(f, "store_code")).equals(mall));
        });
        get("customer_address", q -> {
            int id = num(q.member(), "id");
            JsonObject o = new JsonObject();
            o.add("param", store().filter("delivery_addresses", a -> num(a, "customer_id") == id));
            return o;
        });
        post("customer_address_add", q -> {
            JsonObject m = q.member();
            JsonObject a = q.body().deepCopy();
            if (str(a, "recipient_name") == null || str(a, "phone_number") == null || str(a, "address") == null) {
                throw new Fail(400, "Enter the name, phone and address");
            }
            a.addProperty("id", store().nextId("delivery_addresses"));
            a.addProperty("customer_id", num(m, "id"));
            if (num(a, "isdefault") == 1 || store().filter("delivery_addresses", x -> num(x, "customer_id") == num(m, "id")).size() == 0) {
                makeDefault(m, a);
            }
            store().list("delivery_addresses").add(a);
            return msg("Address added");
        });
        put("customer_address_update", q -> {
            JsonObject m = q.member();
            JsonObject a = ownAddress(m, q);
            for (String k : q.body().keySet()) if (!k.equals("id") && !k.equals("customer_id")) a.add(k, q.body().get(k));
            if (num(a, "isdefault") == 1) makeDefault(m, a);
            return msg("Address updated");
        });
        put("customer_address_delete", q -> {
            JsonObject m = q.member();
            JsonObject a = ownAddress(m, q);
            store().list("delivery_addresses").remove(a);
            // The first address left becomes the default when the default goes.
            JsonArray left = store().filter("delivery_addresses", x -> num(x, "customer_id") == num(m, "id"));
            if (num(a, "isdefault") == 1 && left.size() > 0) makeDefault(m, store().find("delivery_addresses", "id", str(left.get(0).getAsJsonObject(), "id")));
            return msg("Address deleted");
        });
        post("check_order_before_add", q -> {
            // CheckOrderResponse.type: 4 the cart changed (price, stock or product gone), 1 it holds food (the app
            // checks the food delivery distance), 0 go ahead.
            JsonObject m = q.member();
            JsonObject o = new JsonObject();
            try {
                JsonObject check = checkOrder(m, q);
                o.addProperty("type", check.get("food").getAsBoolean() ? 1 : 0);
                o.addProperty("message", "OK");
            } catch (Fail f) {
                if (f.status != 409) throw f;
                o.addProperty("type", 4);
                o.addProperty("message", f.getMessage());
            }
            o.addProperty("time", Store.now());
            return o;
        });
        post("order_add", q -> {
            JsonObject m = q.member();
            JsonObject check = checkOrder(m, q);
            JsonObject b = q.body();
            String mallCode = store().mallCode(str(b, "store_code"));
            JsonObject mall = store().find("stores", "code", mallCode);
            JsonObject order = new JsonObject();
            order.addProperty("id", store().nextId("orders"));
            order.addProperty("code", String.valueOf(100000 + num(order, "id")));
            order.addProperty("customer_id", num(m, "id"));
            order.addProperty("store_code", mallCode);
            order.addProperty("store_name", mall == null ? null : str(mall, "name"));
            order.addProperty("store_address", mall == null ? null : str(mall, "address"));
            for (String f : new String[]{"recipient_name", "recipient_phone", "delivery_address", "note_customer", "coupon_code", "email", "company_name", "tax_code"}) {
                order.addProperty(f, str(b, f));
            }
            order.addProperty("note_address", str(b, "noteAddress"));
            order.addProperty("payment_method", num(b, "payment") == 2 ? "Card" : "Cash on delivery");
            long subtotal = check.get("total_temp").getAsLong();
            long fee = Math.max(0, num(b, "total_delivery_fee") - num(b, "total_delivery_discount"));
            long total = Math.max(0, subtotal + fee - num(b, "total_discount") - num(b, "total_voucher"));
            order.addProperty("total_temp", subtotal);
            order.addProperty("delivery_fee", fee);
            order.addProperty("total", total);
            // Points on the products' total, as the cart promises them.
            order.addProperty("total_point", subtotal / CoreRoutes.AMOUNT_PER_POINT);
            order.addProperty("order_at", Store.now());
            order.addProperty("created_millis", System.currentTimeMillis());
            order.add("order_details", check.get("order_details"));
            // Stock and vouchers are taken when the order is placed.
            for (JsonElement e : check.getAsJsonArray("order_details")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject p = store().find("products", "uuid", str(line, "product_refer_id"));
                p.addProperty("qty_stock", num(p, "qty_stock") - num(line, "qty"));
                p.addProperty("sold", num(p, "sold") + num(line, "qty"));
            }
            if (b.has("voucher_code") && b.get("voucher_code").isJsonArray()) for (JsonElement c : b.getAsJsonArray("voucher_code")) {
                JsonObject v = store().find("vouchers", "voucher_code", c.getAsString());
                v.addProperty("status", 0);
                v.addProperty("used_at", Store.now());
            }
            order.add("voucher_code", b.has("voucher_code") ? b.get("voucher_code") : new JsonArray());
            store().list("orders").add(order);
            AccountRoutes.notify(num(m, "id"), 12, "Order " + str(order, "code"), "Your order was placed", str(order, "code"));
            JsonObject o = new JsonObject();
            o.addProperty("code", str(order, "code"));
            o.addProperty("store_name", str(order, "store_name"));
            return o;
        });
        get("order", q -> {
            int id = num(q.member(), "id");
            String mall = q.s("code");
            final String mallCode = mall == null || mall.equals("0") ? null : store().mallCode(mall);
            int status = q.i(-1, "status");
            String from = q.s("from_date"), to = q.s("to_date");
            JsonArray list = new JsonArray();
            List<JsonElement> all = store().list("orders").asList();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject o = all.get(i).getAsJsonObject();
                if (num(o, "customer_id") != id) continue;
                JsonObject v = view(o);
                int s = num(v, "status");
                if (mallCode != null && !mallCode.equals(str(o, "store_code"))) continue;
                // -1 all, 99 in progress, 6 cancelled (6 or 7), else that status.
                if (status == 99 ? s >= ORDER_DONE : status == ORDER_CANCELLED ? s < ORDER_CANCELLED : status >= 0 && s != status) continue;
                String day = String.valueOf(str(o, "order_at")).substring(0, 10);
                if (from != null && day.compareTo(day(from)) < 0 || to != null && day.compareTo(day(to)) > 0) continue;
                list.add(v);
            }
            JsonObject o = Store.totalPage(list, q.i(0, "start"), q.i(list.size(), "end"));
            o.add("promotion_list", new JsonArray());
            return o;
        });
        get("order_details", q -> {
            JsonObject o = ownOrder(q.member(), q.need("code"));
            JsonObject r = new JsonObject();
            JsonArray one = new JsonArray();
            one.add(view(o));
            r.add("param", one);
            r.addProperty("total", 1);
            r.add("promotion_list", new JsonArray());
            return r;
        });
        get("get_reason_cancel", q -> {
            JsonObject o = new JsonObject();
            o.add("param", store().list("cancel_reasons"));
            return o;
        });
        put("order_cancel", q -> {
            JsonObject m = q.member();
            JsonObject o = ownOrder(m, q.need("order_code"));
            if (num(view(o), "status") != 0) throw new Fail(409, "This order is already being prepared and can no longer be cancelled");
            o.addProperty("cancelled", true);
            o.addProperty("cancel_at", Store.now());
            o.addProperty("cancel_note", q.s("cancel_note"));
            // Cancelling gives the stock and the vouchers back.
            for (JsonElement e : o.getAsJsonArray("order_details")) {
                JsonObject p = store().find("products", "uuid", str(e.getAsJsonObject(), "product_refer_id"));
                if (p != null) p.addProperty("qty_stock", num(p, "qty_stock") + num(e.getAsJsonObject(), "qty"));
            }
            if (o.has("voucher_code")) for (JsonElement c : o.getAsJsonArray("voucher_code")) {
                JsonObject v = store().find("vouchers", "voucher_code", c.getAsString());
                if (v != null) {
                    v.addProperty("status", 1);
                    v.remove("used_at");
                }
            }
            return updated(o);
        });
        put("order_rate", q -> {
            JsonObject m = q.member();
            JsonObject o = ownOrder(m, q.need("order_code"));
            if (num(view(o), "status") != ORDER_DONE) throw new Fail(409, "Only a delivered order can be rated");
            if (o.has("rate") && !o.get("rate").isJsonNull()) throw new Fail(409, "This order was already rated");
            o.addProperty("rate", q.i(1, "rate"));
            o.addProperty("rate_note", q.s("rate_note"));
            return updated(o);
        });
    }

    private static JsonObject updated(JsonObject order) {
        JsonObject r = new JsonObject();
        r.addProperty("code", str(order, "code"));
        r.addProperty("status", num(view(order), "status"));
        return r;
    }

    private static String day(String date) {
        // "d/M/yyyy", "d-M-yyyy" (the order filter's form) or "yyyy-MM-dd" to "yyyy-MM-dd".
        String[] dmy = date.split("[/ -]");
        if (dmy.length >= 3 && dmy[2].length() == 4) return String.format("%s-%02d-%02d", dmy[2], Integer.parseInt(dmy[1]), Integer.parseInt(dmy[0]));
        return date.length() >= 10 ? date.substring(0, 10) : date;
    }

    private static JsonObject ownOrder(JsonObject m, String code) {
        JsonObject o = store().need("orders", "code", code);
        if (num(o, "customer_id") != num(m, "id")) throw new Fail(406, "Order not found");
        return o;
    }

    /**
     * The order as OrderResponse reads it, with its status from the clock: one step every ORDER_STEP_SECONDS
     * from 0 (new) to 5 (delivered), 6 when the member cancelled it; order_status lists the steps reached.
     */
    static JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        int status;
        long start = o.has("created_millis") ? o.get("created_millis").getAsLong() : 0;
        if (o.has("cancelled")) status = ORDER_CANCELLED;
        else if (start == 0) status = num(o, "status");
        else status = (int) Math.min(ORDER_DONE, (System.currentTimeMillis() - start) / 1000 / ORDER_STEP_SECONDS);
        v.addProperty("status", status);
        JsonArray steps = new JsonArray();
        for (JsonElement e : store().list("order_statuses")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            int st = num(s, "order_status");
            if (st == status) v.addProperty("status_name", str(s, "status_name"));
            boolean reached = status == ORDER_CANCELLED ? st == 0 || st == ORDER_CANCELLED : st <= status;
            if (!reached) continue;
            // the steps' times in the form the order screen reads (DateUtils.parseTimeOrder)
            String at = start == 0 ? str(o, "order_at")
                    : st == ORDER_CANCELLED ? str(o, "cancel_at") : Store.fmt("yyyy-MM-dd HH:mm:ss", start + st * ORDER_STEP_SECONDS * 1000);
            s.addProperty("process_time", at == null ? null : at.replace(' ', 'T'));
            steps.add(s);
        }
        v.add("order_status", steps);
        // the order's time in the form the order history reads (DateUtils.parseDateVNI)
        if (o.has("order_at")) v.addProperty("order_at", str(o, "order_at").replace(' ', 'T'));
        v.remove("created_millis");
        v.remove("cancelled");
        v.remove("customer_id");
        return v;
    }

    private static void makeDefault(JsonObject m, JsonObject a) {
        for (JsonElement e : store().list("delivery_addresses")) {
            if (num(e.getAsJsonObject(), "customer_id") == num(m, "id")) e.getAsJsonObject().addProperty("isdefault", 0);
        }
        a.addProperty("isdefault", 1);
    }

    private static JsonObject ownAddress(JsonObject m, Req q) {
        JsonObject a = store().need("delivery_addresses", "id", q.need("id"));
        if (num(a, "customer_id") != num(m, "id")) throw new Fail(406, "Address not found");
        return a;
    }

    /**
     * Checks an order body (CreateOrderParam) against the products and the member's vouchers and prices it:
     * {order_details: lines as OrderResponse shows them, total_temp, food}. A 400 names a missing field; a 409
     * (the app's "data changed") names a product gone, not sold in the mall, short of stock or with another
     * price, or a voucher that can't be used.
     */
    private static JsonObject checkOrder(JsonObject m, Req q) {
        JsonObject b = q.body();
        String mall = store().mallCode(str(b, "store_code"));
        if (mall == null) throw new Fail(400, "Choose a mall");
        JsonElement details = b.get("order_details");
        if (details == null || !details.isJsonArray() || details.getAsJsonArray().size() == 0) throw new Fail(400, "The cart is empty");
        if (str(b, "recipient_phone") == null || str(b, "delivery_address") == null) throw new Fail(400, "Enter the delivery address and phone");
        JsonArray lines = new JsonArray();
        long subtotal = 0;
        boolean food = false;
        for (JsonElement e : details.getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            String uuid = str(d, "product_refer_id");
            JsonObject p = store().find("products", "uuid", uuid);
            if (p == null || num(p, "status") == 0) throw new Fail(409, "A product is no longer sold: " + uuid);
            if (p.has("stores") && !contains(p.getAsJsonArray("stores"), mall)) throw new Fail(409, str(p, "name") + " is not sold in this mall");
            int qty = num(d, "qty");
            if (qty <= 0) throw new Fail(400, "Choose a quantity for " + str(p, "name"));
            if (qty > num(p, "qty_stock")) throw new Fail(409, "Only " + num(p, "qty_stock") + " left of " + str(p, "name"));
            long price = Math.round(unitPrice(p));
            long sent = num(d, "promotion_price") > 0 ? num(d, "promotion_price") : num(d, "price");
            if (sent > 0 && sent != price) throw new Fail(409, "The price of " + str(p, "name") + " changed");
            food |= num(p, "is_food") == 1;
            JsonObject line = new JsonObject();
            line.addProperty("product_refer_id", uuid);
            line.addProperty("product_name", str(p, "name"));
            line.addProperty("url_image", str(p, "url_image"));
            line.addProperty("qty", qty);
            line.addProperty("price_with_unit_value", price);
            line.addProperty("unit_value", str(d, "unit_value") != null ? str(d, "unit_value") : str(p, "unit_value"));
            line.addProperty("value_compact", str(p, "value_compact"));
            line.addProperty("unit_name", str(p, "unit_name"));
            line.add("attribute_mapping", d.has("attribute_mapping") ? d.get("attribute_mapping") : new JsonArray());
            lines.add(line);
            subtotal += price * qty;
        }
        if (b.has("voucher_code") && b.get("voucher_code").isJsonArray()) for (JsonElement c : b.getAsJsonArray("voucher_code")) {
            JsonObject v = store().find("vouchers", "voucher_code", c.getAsString());
            if (v == null || num(v, "customer_id") != num(m, "id") || num(v, "status") != 1) {
                throw new Fail(409, "Voucher " + c.getAsString() + " can not be used");
            }
        }
        JsonObject o = new JsonObject();
        o.add("order_details", lines);
        o.addProperty("total_temp", subtotal);
        o.addProperty("food", food);
        return o;
    }
}
