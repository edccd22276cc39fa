// Stand-in for the buses' on-board trackers: publishes bus positions to the MQTT broker (read by mqtt/MQTTServices).
package backend;

import static backend.Store.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the buses' on-board trackers: every few seconds it publishes each running bus's position to the
 * broker on the topic the app subscribes to (MQTTServices: "tvoaeondriverapp/" + bus number). When no broker
 * answers it keeps trying quietly, so the HTTP side runs without one.
 */
final class BusPublisher {

    static final String TOPIC_PREFIX = "tvoaeondriverapp/";

    private final Store store;
    private final String brokerUrl;
    private ScheduledExecutorService timer;
    private MqttClient client;

    BusPublisher(Store store, String brokerUrl) {
        this.store = store;
        this.brokerUrl = brokerUrl;
    }

    void start() {
        timer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "bus-publisher");
            t.setDaemon(true);
            return t;
        });
        long every = Long.getLong("backend.busPublishMillis", 3000);
        timer.scheduleWithFixedDelay(this::publishAll, 500, every, TimeUnit.MILLISECONDS);
    }

    void stop() {
        if (timer != null) timer.shutdownNow();
        try {
            if (client != null && client.isConnected()) client.disconnect();
            if (client != null) client.close();
        } catch (Exception ignored) {
        }
        client = null;
    }

    private boolean connect() {
        if (client != null && client.isConnected()) return true;
        try {
            if (client == null) client = new MqttClient(brokerUrl, "backend-bus-" + System.nanoTime(), new MemoryPersistence());
            MqttConnectOptions o = new MqttConnectOptions();
            o.setCleanSession(true);
            o.setConnectionTimeout(2);
            client.connect(o);
            BackendServer.log("bus publisher connected to " + brokerUrl);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void publishAll() {
        try {
            if (!connect()) return;
            java.util.List<JsonObject> messages = new java.util.ArrayList<>();
            synchronized (store) {
                for (JsonElement e : store.list("bus_lines")) {
                    JsonObject line = e.getAsJsonObject();
                    for (int type : new int[]{BusRoutes.GO, BusRoutes.BACK}) {
                        for (BusRoutes.Trip t : BusRoutes.running(line, type)) messages.add(location(t));
                    }
                }
            }
            for (JsonObject m : messages) {
                MqttMessage msg = new MqttMessage(BackendServer.GSON.toJson(m).getBytes(java.nio.charset.StandardCharsets.UTF_8));
                msg.setQos(1);
                client.publish(TOPIC_PREFIX + str(m, "bus_number"), msg);
            }
        } catch (Exception e) {
            BackendServer.log("bus publisher: " + e);
        }
    }

    /** The position message (the app's MQTTLocation). */
    static JsonObject location(BusRoutes.Trip t) {
        double[] p = BusRoutes.position(t);
        JsonObject o = new JsonObject();
        o.addProperty("bus_number", t.busNumber);
        o.addProperty("bus_line_code", str(t.line, "bus_line_code"));
        o.addProperty("type", t.type);
        o.addProperty("lat", p[0]);
        o.addProperty("lng", p[1]);
        o.addProperty("latitude", p[0]);
        o.addProperty("longitude", p[1]);
        o.addProperty("time", Store.now());
        return o;
    }
}
