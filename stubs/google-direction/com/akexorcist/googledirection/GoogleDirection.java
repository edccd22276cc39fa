/*
 * Stand-in for Google Direction Library (com.akexorcist.googledirection), which the registry does
 * not serve; the Google Directions service it calls can't be reached here. The route it answers
 * is the straight line from origin to destination: one route whose bounds are the two points and
 * whose overview polyline joins them, with status "OK". It is built as the service's JSON and read
 * by Gson into the model, and handed to the callback on the main thread.
 */
package com.akexorcist.googledirection;

import android.os.Handler;
import android.os.Looper;

import com.akexorcist.googledirection.model.Direction;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class GoogleDirection {
    private GoogleDirection() {
    }

    public static Request withServerKey(String apiKey) {
        return new Request(apiKey);
    }

    public static final class Request {
        private final String apiKey;
        private LatLng origin;
        private LatLng destination;

        private Request(String apiKey) {
            this.apiKey = apiKey;
        }

        public Request from(LatLng origin) {
            this.origin = origin;
            return this;
        }

        public Request to(LatLng destination) {
            this.destination = destination;
            return this;
        }

        public void execute(DirectionCallback callback) {
            Handler main = new Handler(Looper.getMainLooper());
            if (origin == null || destination == null) {
                main.post(() -> callback.onDirectionFailure(new IllegalArgumentException("origin and destination are required")));
                return;
            }
            Direction direction = new Gson().fromJson(straightRoute(origin, destination), Direction.class);
            main.post(() -> callback.onDirectionSuccess(direction));
        }
    }

    private static JsonObject point(double lat, double lng) {
        JsonObject p = new JsonObject();
        p.addProperty("lat", lat);
        p.addProperty("lng", lng);
        return p;
    }

    static JsonObject straightRoute(LatLng a, LatLng b) {
        JsonObject bounds = new JsonObject();
        bounds.add("northeast", point(Math.max(a.latitude, b.latitude), Math.max(a.longitude, b.longitude)));
        bounds.add("southwest", point(Math.min(a.latitude, b.latitude), Math.min(a.longitude, b.longitude)));
        JsonObject polyline = new JsonObject();
        polyline.addProperty("points", encode(a, b));
        JsonObject route = new JsonObject();
        route.add("bounds", bounds);
        route.add("overview_polyline", polyline);
        JsonArray routes = new JsonArray();
        routes.add(route);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "OK");
        answer.add("routes", routes);
        return answer;
    }

    /** Google's encoded polyline format for the given points. */
    static String encode(LatLng... points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (LatLng p : points) {
            long lat = Math.round(p.latitude * 1e5);
            long lng = Math.round(p.longitude * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : (value << 1);
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
