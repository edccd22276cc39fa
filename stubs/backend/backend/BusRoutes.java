// Stand-in for the member API's bus endpoints (ApiClient).
package backend;

import static backend.BackendServer.get;
import static backend.BackendServer.post;
import static backend.BackendServer.store;
import static backend.Store.num;
import static backend.Store.str;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in back end: the malls' bus service. Lines (seed bus_lines) have stops, buses and a timetable (first
 * trip, last trip, every N minutes, both directions); trips run by the clock, so running buses, their positions
 * (also published over MQTT by BusPublisher), stop times and reminders are computed from the time of day.
 * Reviews and reminders are kept per member.
 */
final class BusRoutes {

    /**
     * Bus lines, trips, positions and stop times are computed from the seeded lines and the local
     * clock; only the directions answer built here imitates a public service, Google's Directions
     * API, and it differs from it as noted below.
     */
    static final int GO = 1, BACK = 2;

    private BusRoutes() {
    }

    /** One trip of a line in one direction. */
    static final class Trip {
        JsonObject line;
        int type;
        int startMinute;
        String busNumber;
        JsonObject bus;

        String code() {
            return str(line, "bus_line_code") + "-" + type + "-" + hhmm(startMinute);
        }

        int duration() {
            return Math.max(1, num(line, "time_completed"));
        }

        /** Minutes after start at which the trip reaches stop i (in trip order). */
        double at(int i, int stops) {
            return startMinute + (stops <= 1 ? 0 : duration() * (double) i / (stops - 1));
        }
    }

    static String hhmm(int minute) {
        minute = ((minute % 1440) + 1440) % 1440;
        return String.format("%02d:%02d", minute / 60, minute % 60);
    }

    static double nowMinute() {
        LocalTime t = LocalTime.now();
        return t.getHour() * 60 + t.getMinute() + t.getSecond() / 60.0;
    }

    private static int minute(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0].trim()) * 60 + Integer.parseInt(p[1].trim());
    }

    /** The line's stops in trip order for the direction. */
    static List<JsonObject> stops(JsonObject line, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : line.getAsJsonArray("stops")) out.add(e.getAsJsonObject());
        if (type == BACK) java.util.Collections.reverse(out);
        return out;
    }

    /**
     * All trips of a line in one direction today, buses assigned in turn: bus n % k drives go trip n and then back
     * trip n, so a line's seed needs k buses × every_minutes ≥ 2 × time_completed for no bus to be in two places.
     */
    static List<Trip> trips(JsonObject line, int type) {
        List<Trip> out = new ArrayList<>();
        JsonArray buses = line.getAsJsonArray("buses");
        int first = minute(str(line, "first_trip")), last = minute(str(line, "last_trip"));
        int every = Math.max(5, num(line, "every_minutes"));
        // The back trips leave when the go trips arrive.
        int offset = type == BACK ? num(line, "time_completed") : 0;
        int n = 0;
        for (int m = first; m <= last; m += every, n++) {
            Trip t = new Trip();
            t.line = line;
            t.type = type;
            t.startMinute = m + offset;
            // A bus drives go trip n and then, from the far end, back trip n.
            t.bus = buses.get(n % buses.size()).getAsJsonObject();
            t.busNumber = str(t.bus, "bus_number");
            out.add(t);
        }
        return out;
    }

    /** Trips on the road now. */
    static List<Trip> running(JsonObject line, int type) {
        double now = nowMinute();
        List<Trip> out = new ArrayList<>();
        for (Trip t : trips(line, type)) if (now >= t.startMinute && now <= t.startMinute + t.duration()) out.add(t);
        return out;
    }

    /** Where a running trip is: {lat, lng, index of the last stop passed}. */
    static double[] position(Trip t) {
        List<JsonObject> stops = stops(t.line, t.type);
        double now = nowMinute();
        for (int i = 0; i < stops.size() - 1; i++) {
            double a = t.at(i, stops.size()), b = t.at(i + 1, stops.size());
            if (now <= b) {
                double f = b == a ? 0 : Math.max(0, Math.min(1, (now - a) / (b - a)));
                double[] p = gps(stops.get(i)), q = gps(stops.get(i + 1));
                return new double[]{p[0] + (q[0] - p[0]) * f, p[1] + (q[1] - p[1]) * f, i};
            }
        }
        double[] p = gps(stops.get(stops.size() - 1));
        return new double[]{p[0], p[1], stops.size() - 1};
    }

    static double[] gps(JsonObject stop) {
        String[] p = str(stop, "target_gps").split(",");
        return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
    }

    /** The line named by any request value (a line code), else 406. */
    private static JsonObject line(Req q) {
        for (String v : values(q)) {
            JsonObject l = store().find("bus_lines", "bus_line_code", v);
            if (l != null) return l;
        }
        throw new Fail(406, "This bus line no longer exists");
    }

    /** A stop of the line named by any request value, or null. */
    private static JsonObject stop(JsonObject line, Req q) {
        for (String v : values(q)) {
            for (JsonElement e : line.getAsJsonArray("stops")) {
                if (v.equals(str(e.getAsJsonObject(), "bus_location_code"))) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<String> values(Req q) {
        List<String> v = new ArrayList<>(q.query.values());
        if (q.bytes.length > 0) for (String k : q.body().keySet()) {
            if (q.body().get(k).isJsonPrimitive()) v.add(q.body().get(k).getAsString());
        }
        return v;
    }

    private static int type(Req q) {
        int t = q.i(GO, "type", "code", "direction");
        return t == BACK ? BACK : GO;
    }

    private static JsonObject withError(JsonObject o) {
        o.addProperty("error_code", 0);
        return o;
    }

    /** The times of one stop for one direction (StopBusTimeResponse). */
    private static JsonArray stopTimes(JsonObject line, int type, String stopCode) {
        JsonArray out = new JsonArray();
        List<JsonObject> stops = stops(line, type);
        int i = 0;
        while (i < stops.size() && !stopCode.equals(str(stops.get(i), "bus_location_code"))) i++;
        if (i == stops.size()) return out;
        double now = nowMinute();
        for (Trip t : trips(line, type)) {
            double at = t.at(i, stops.size());
            // StopBusTimeResponse: pass_time 1 once the bus has passed; active 1 for a regular trip (0 marks a special one).
            JsonObject o = new JsonObject();
            o.addProperty("time", hhmm((int) Math.round(at)));
            o.addProperty("pass_time", at < now ? 1 : 0);
            o.addProperty("active", 1);
            o.addProperty("bus_number", t.busNumber);
            out.add(o);
        }
        return out;
    }

    private static JsonObject point(JsonObject line, JsonObject stop) {
        JsonObject o = stop.deepCopy();
        o.add("time_go", stopTimes(line, GO, str(stop, "bus_location_code")));
        o.add("time_back", stopTimes(line, BACK, str(stop, "bus_location_code")));
        o.addProperty("text_go", str(line, "text_go"));
        o.addProperty("text_back", str(line, "text_back"));
        o.addProperty("show_icon_1", 1);
        o.addProperty("show_icon_2", 1);
        return withError(o);
    }

    /** The line as BusTripResponse reads it (no stops, buses or timetable internals). */
    private static JsonObject trip(JsonObject line) {
        JsonObject o = line.deepCopy();
        o.remove("stops");
        o.remove("buses");
        int running = running(line, GO).size() + running(line, BACK).size();
        o.addProperty("total_bus", running);
        o.addProperty("currentType", GO);
        return o;
    }

    static void register() {
        get("get_config_bus", q -> store().obj("mqtt_config"));
        get("bus_notification", q -> store().obj("bus_notes"));
        get("bus_line_by_store", q -> {
            String mall = store().mallCode(q.s("store"));
            JsonArray lines = new JsonArray();
            for (JsonElement e : store().list("bus_lines")) {
                JsonObject l = e.getAsJsonObject();
                if (mall == null || mall.equals(str(l, "store_code"))) lines.add(trip(l));
            }
            JsonObject o = new JsonObject();
            o.add("param", lines);
            o.addProperty("total", lines.size());
            return withError(o);
        });
        get("bus_schedule", q -> {
            JsonObject line = line(q);
            JsonArray points = new JsonArray();
            for (JsonObject s : stops(line, type(q))) points.add(point(line, s));
            JsonObject o = new JsonObject();
            o.add("param", points);
            o.addProperty("alarm", num(line, "alarm"));
            o.addProperty("error_code ", 0);
            return withError(o);
        });
        get("get_bus_location_detail", q -> {
            JsonObject line = line(q);
            JsonObject s = stop(line, q);
            if (s == null) throw new Fail(406, "This stop is no longer on the line");
            return point(line, s);
        });
        get("get_bus_line_information", q -> {
            JsonObject line = line(q);
            int type = type(q);
            List<JsonObject> stops = stops(line, type);
            JsonObject o = new JsonObject();
            o.addProperty("start_location_name", str(stops.get(0), "name"));
            o.addProperty("end_location_name", str(stops.get(stops.size() - 1), "name"));
            for (String f : new String[]{"bus_schedule", "active_time", "hotline", "text_go", "text_back"}) o.addProperty(f, str(line, f));
            o.addProperty("time_completed", num(line, "time_completed"));
            List<Trip> running = running(line, type);
            o.addProperty("total_bus", running.size());
            JsonArray times = new JsonArray();
            for (Trip t : trips(line, type)) {
                JsonObject tt = new JsonObject();
                tt.addProperty("time", hhmm(t.startMinute));
                tt.addProperty("bus_number", t.busNumber);
                tt.addProperty("bus_trip_code", t.code());
                // StopBusTimeResponse, as for a stop's times: passed once the trip has started, every trip regular.
                tt.addProperty("pass_time", t.startMinute < nowMinute() ? 1 : 0);
                tt.addProperty("active", 1);
                times.add(tt);
            }
            o.add("total_buses_time", times);
            o.addProperty("show_icon_1", 1);
            o.addProperty("show_icon_2", 1);
            return withError(o);
        });
        get("get_list_bus_running_on_line", q -> {
            JsonObject line = line(q);
            int type = type(q);
            JsonArray out = new JsonArray();
            List<JsonObject> stops = stops(line, type);
            for (Trip t : running(line, type)) {
                int passed = (int) position(t)[2];
                JsonObject o = new JsonObject();
                o.addProperty("bus_number", t.busNumber);
                o.addProperty("bus_trip_code", t.code());
                o.addProperty("time_start", hhmm(t.startMinute));
                o.add("current_location", park(stops.get(passed), t.at(passed, stops.size())));
                int next = Math.min(passed + 1, stops.size() - 1);
                o.add("next_location", park(stops.get(next), t.at(next, stops.size())));
                o.addProperty("time_now", hhmm((int) nowMinute()));
                o.addProperty("time_completed", t.duration());
                for (String f : new String[]{"driver_name", "driver_info", "driver_image"}) o.addProperty(f, str(t.bus, f));
                out.add(o);
            }
            return out;
        });
        get("bus_map", q -> {
            JsonObject line = line(q);
            int type = type(q);
            JsonObject o = new JsonObject();
            JsonArray buses = new JsonArray();
            for (Trip t : running(line, type)) buses.add(t.busNumber);
            o.add("bus_numbers", buses);
            JsonArray targets = new JsonArray();
            List<double[]> path = new ArrayList<>();
            for (JsonObject s : stops(line, type)) {
                JsonObject t = new JsonObject();
                for (String f : new String[]{"name", "bus_location_code", "target_gps"}) t.addProperty(f, str(s, f));
                targets.add(t);
                path.add(gps(s));
            }
            o.add("target_location", targets);
            o.add("line_target_gps", direction(path));
            return withError(o);
        });
        get("scan_qrcode", q -> {
            String code = q.need("bus_code", "code", "bus_number", "qrcode");
            for (JsonElement e : store().list("bus_lines")) {
                JsonObject line = e.getAsJsonObject();
                for (int type : new int[]{GO, BACK}) {
                    List<Trip> trips = trips(line, type);
                    for (Trip t : trips) {
                        if (!code.equals(t.busNumber) && !code.equals(str(t.bus, "qrcode"))) continue;
                        double now = nowMinute();
                        if (now > t.startMinute + t.duration()) continue;
                        List<JsonObject> stops = stops(line, type);
                        JsonObject o = new JsonObject();
                        o.addProperty("bus_line_code", str(line, "bus_line_code"));
                        o.addProperty("start_name", str(stops.get(0), "name"));
                        o.addProperty("end_name", str(stops.get(stops.size() - 1), "name"));
                        o.addProperty("type", type);
                        o.addProperty("bus_number", t.busNumber);
                        o.addProperty("time_start", hhmm(t.startMinute));
                        o.addProperty("time_completed", t.duration());
                        for (String f : new String[]{"driver_name", "driver_info", "driver_image"}) o.addProperty(f, str(t.bus, f));
                        o.addProperty("hotline", str(line, "hotline"));
                        o.addProperty("branch_name", str(line, "branch_name"));
                        return withError(o);
                    }
                }
            }
            throw new Fail(406, "No bus with this code is on the road today");
        });

        // ---- reviews ----
        get("list_reason_bus", q -> store().obj("bus_rating_reasons"));
        post("rating_bus_line", q -> {
            JsonObject m = q.member();
            JsonObject line = store().need("bus_lines", "bus_line_code", q.need("bus_line_code"));
            int vote = q.i(0, "vote");
            if (vote < 1 || vote > 5) throw new Fail(400, "Choose 1 to 5 stars");
            JsonObject r = new JsonObject();
            r.addProperty("id", store().nextId("bus_reviews"));
            r.addProperty("bus_line_code", str(line, "bus_line_code"));
            r.addProperty("customer_id", num(m, "id"));
            r.addProperty("customer_name", str(m, "full_name"));
            r.addProperty("avatar", str(m, "avatar"));
            r.addProperty("vote", vote);
            r.addProperty("note", q.s("note"));
            r.addProperty("created_at", Store.now().replace(' ', 'T'));
            store().list("bus_reviews").add(r);
            JsonObject o = new JsonObject();
            o.addProperty("id", num(r, "id"));
            return withError(o);
        });
        get("bus_line_rating", q -> {
            JsonObject line = line(q);
            String code = str(line, "bus_line_code");
            JsonArray all = store().filter("bus_reviews", r -> code.equals(str(r, "bus_line_code")));
            JsonArray rev = new JsonArray();
            int[] stars = new int[6];
            double sum = 0;
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject r = all.get(i).getAsJsonObject();
                rev.add(r);
                stars[Math.max(0, Math.min(5, num(r, "vote")))]++;
                sum += num(r, "vote");
            }
            JsonObject o = Store.totalPage(rev, q.i(0, "start"), q.i(rev.size(), "end"));
            JsonObject rating = new JsonObject();
            String[] names = {null, "one_star", "two_star", "three_star", "four_star", "five_star"};
            for (int s = 1; s <= 5; s++) {
                rating.addProperty(names[s], stars[s]);
                o.addProperty(names[s], stars[s]);
            }
            o.add("rating", rating);
            o.addProperty("average", all.size() == 0 ? 0 : Math.round(sum / all.size() * 10) / 10.0);
            return withError(o);
        });
        get("bus_line_rating_detail", q -> withError(store().need("bus_reviews", "id", q.need("id")).deepCopy()));

        // ---- reminders ----
        get("get_bus_line_notification", q -> reminders(q.member(), line(q), type(q)));
        post("add_bus_line_notification", q -> {
            JsonObject m = q.member();
            JsonObject line = store().need("bus_lines", "bus_line_code", q.need("bus_line_code"));
            JsonObject stop = stop(line, q);
            if (stop == null) throw new Fail(406, "This stop is no longer on the line");
            int type = type(q);
            // The picked times, comma-joined (BusLineNotificationParam); none, with time 0, clears the stop.
            String times = q.s("time_location");
            List<String> picked = times == null ? new ArrayList<>() : java.util.Arrays.asList(times.split(","));
            for (String time : picked) {
                boolean onTimetable = false;
                for (JsonElement t : stopTimes(line, type, str(stop, "bus_location_code"))) onTimetable |= time.equals(str(t.getAsJsonObject(), "time"));
                if (!onTimetable) throw new Fail(400, "No bus reaches this stop at " + time);
            }
            JsonArray list = store().list("bus_reminders");
            // The times sent replace the member's reminders at this stop of the line and direction.
            for (int i = list.size() - 1; i >= 0; i--) {
                JsonObject r = list.get(i).getAsJsonObject();
                if (num(r, "customer_id") == num(m, "id") && str(line, "bus_line_code").equals(str(r, "bus_line_code"))
                        && num(r, "type") == type && str(stop, "bus_location_code").equals(str(r, "bus_location_code"))) list.remove(i);
            }
            int before = q.i(0, "time_notification");
            if (before > 0) for (String time : picked) {
                JsonObject r = new JsonObject();
                r.addProperty("customer_id", num(m, "id"));
                r.addProperty("bus_line_code", str(line, "bus_line_code"));
                r.addProperty("bus_location_code", str(stop, "bus_location_code"));
                r.addProperty("type", type);
                r.addProperty("time_location", time);
                r.addProperty("time_notification", before);
                list.add(r);
            }
            return reminders(m, line, type);
        });
        get("check_bus_notification", q -> {
            JsonObject m = q.member();
            JsonArray out = new JsonArray();
            for (JsonElement e : store().list("bus_reminders")) {
                JsonObject r = e.getAsJsonObject();
                if (num(r, "customer_id") != num(m, "id")) continue;
                JsonObject line = store().find("bus_lines", "bus_line_code", str(r, "bus_line_code"));
                if (line == null) continue;
                int at = minute(str(r, "time_location"));
                int notifyAt = at - num(r, "time_notification");
                List<JsonObject> stops = stops(line, num(r, "type"));
                JsonObject c = new JsonObject();
                c.addProperty("start_name", str(stops.get(0), "name"));
                c.addProperty("end_name", str(stops.get(stops.size() - 1), "name"));
                JsonObject stop = null;
                for (JsonObject s : stops) if (str(s, "bus_location_code").equals(str(r, "bus_location_code"))) stop = s;
                c.addProperty("location_name", stop == null ? null : str(stop, "name"));
                c.addProperty("time", str(r, "time_location"));
                c.addProperty("time_noti", hhmm(notifyAt));
                c.addProperty("type", num(r, "type"));
                c.addProperty("bus_line_code", str(line, "bus_line_code"));
                c.addProperty("branch_name", str(line, "branch_name"));
                out.add(c);
            }
            return out;
        });
    }

    private static JsonObject park(JsonObject stop, double minute) {
        JsonObject o = new JsonObject();
        o.addProperty("bus_location_code", str(stop, "bus_location_code"));
        o.addProperty("time", hhmm((int) Math.round(minute)));
        return o;
    }

    /** The member's reminders of a line and direction, per stop (BusLineNotificationsResponse). */
    private static JsonObject reminders(JsonObject m, JsonObject line, int type) {
        JsonArray param = new JsonArray();
        int[] choices = {5, 10, 15, 30};
        for (JsonObject s : stops(line, type)) {
            String code = str(s, "bus_location_code");
            JsonObject o = new JsonObject();
            o.addProperty("bus_location_code", code);
            o.addProperty("bus_location_name", str(s, "name"));
            JsonArray follow = new JsonArray();
            String followed = null, followedBefore = null;
            for (JsonElement t : stopTimes(line, type, code)) {
                String time = str(t.getAsJsonObject(), "time");
                JsonObject r = null;
                for (JsonElement e : store().list("bus_reminders")) {
                    JsonObject x = e.getAsJsonObject();
                    if (num(x, "customer_id") == num(m, "id") && str(line, "bus_line_code").equals(str(x, "bus_line_code"))
                            && num(x, "type") == type && code.equals(str(x, "bus_location_code")) && time.equals(str(x, "time_location"))) r = x;
                }
                JsonObject f = new JsonObject();
                f.addProperty("time_location", time);
                f.addProperty("exist", r != null ? 1 : 0);
                f.addProperty("active", 1);
                follow.add(f);
                if (r != null) {
                    followed = followed == null ? time : followed + "," + time;
                    followedBefore = String.valueOf(num(r, "time_notification"));
                }
            }
            o.add("location_follow", follow);
            JsonArray times = new JsonArray();
            for (int c : choices) {
                JsonObject t = new JsonObject();
                t.addProperty("time_notification", c);
                t.addProperty("full_text", c + " minutes before");
                t.addProperty("exist", String.valueOf(c).equals(followedBefore) ? 1 : 0);
                times.add(t);
            }
            o.add("time_notification", times);
            o.addProperty("time_location_follow", followed);
            o.addProperty("time_noti_follow", followedBefore);
            o.addProperty("text_go", str(line, "text_go"));
            o.addProperty("text_back", str(line, "text_back"));
            o.addProperty("show_icon_1", 1);
            o.addProperty("show_icon_2", 1);
            param.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("param", param);
        return withError(o);
    }

    /**
     * A directions answer (Google's shape) along the points: one route whose polyline joins them, with its bounds
     * and one leg per hop, distances by haversine and durations at 30 km/h.
     */
    static JsonObject direction(List<double[]> path) {
        double n = -90, s = 90, e = -180, w = 180;
        for (double[] p : path) {
            n = Math.max(n, p[0]);
            s = Math.min(s, p[0]);
            e = Math.max(e, p[1]);
            w = Math.min(w, p[1]);
        }
        JsonObject bounds = new JsonObject();
        bounds.add("northeast", latLng(n, e));
        bounds.add("southwest", latLng(s, w));
        JsonObject poly = new JsonObject();
        poly.addProperty("points", encodePolyline(path));
        JsonArray legs = new JsonArray();
        for (int i = 0; i + 1 < path.size(); i++) {
            double[] a = path.get(i), b = path.get(i + 1);
            // The distance is the great-circle length of the straight hop, not a road distance as
            // Google gives: two stops 0.01° of latitude apart give about 1112 m.
            long meters = Math.round(ContentRoutes.haversine(a[0], a[1], b[0], b[1]));
            JsonObject leg = new JsonObject();
            leg.add("start_location", latLng(a[0], a[1]));
            leg.add("end_location", latLng(b[0], b[1]));
            leg.add("distance", textValue(meters >= 1000 ? String.format("%.1f km", meters / 1000.0) : meters + " m", meters));
            // The duration assumes a constant 30 km/h (about 8.33 m/s) with no road speeds or
            // traffic, so 1112 m gives 133 s.
            long secs = Math.round(meters / (30000.0 / 3600));
            // The text is whole minutes, truncated, always as "N mins", so 133 s reads "2 mins"
            // and 30 s reads "0 mins"; Google writes "1 min" in the singular and adds hours for
            // longer trips.
            leg.add("duration", textValue((secs / 60) + " mins", secs));
            JsonObject stepPoly = new JsonObject();
            stepPoly.addProperty("points", encodePolyline(java.util.Arrays.asList(a, b)));
            JsonObject step = leg.deepCopy();
            step.add("polyline", stepPoly);
            // The travel mode is fixed at DRIVING, and each leg holds exactly one step that copies
            // the leg, where Google splits a leg into turn-by-turn steps with html_instructions.
            step.addProperty("travel_mode", "DRIVING");
            JsonArray steps = new JsonArray();
            steps.add(step);
            leg.add("steps", steps);
            legs.add(leg);
        }
        JsonObject route = new JsonObject();
        route.add("legs", legs);
        route.add("overview_polyline", poly);
        route.add("bounds", bounds);
        JsonArray routes = new JsonArray();
        routes.add(route);
        JsonObject d = new JsonObject();
        d.add("routes", routes);
        d.addProperty("status", "OK");
        return d;
    }

    static JsonObject textValue(String text, long value) {
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        o.addProperty("value", value);
        return o;
    }

    private static JsonObject latLng(double lat, double lng) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", lat);
        o.addProperty("lng", lng);
        return o;
    }

    /** Google's encoded polyline format. */
    static String encodePolyline(List<double[]> path) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : path) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encode(lat - lastLat, sb);
            encode(lng - lastLng, sb);
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }

    private static void encode(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }
}
