/*
 * Keeps one shared MQTT client that connects to a configurable broker, subscribes to topics built
 * from bus numbers, and turns each incoming message into an MQTTLocation for a registered
 * callback. Callers set the context and topics first. onConnectMQTTServer then builds the client
 * on first use and, once connected, subscribes automatically if topics are set. Disconnecting or
 * losing the connection closes and drops the client, so the next connect builds a new one. The
 * broker address lives in static fields, so a config update only reaches clients created
 * afterwards.
 */
package com.bellavio.aeon.customer.mqtt;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.bellavio.aeon.customer.data.helpers.network.response.mqtt.MQTTConfigResponse;
import com.bellavio.aeon.customer.data.model.mqtt.MQTTLocation;
import com.bellavio.aeon.customer.utils.AppLogger;

import java.util.Arrays;
import java.util.List;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MQTTServices implements MQTTClient, MqttCallback {

    private static String mqtt_host_address = "broker.hivemq.com";
    private static String mqtt_port = "1883";
    private static final String prefix_host = "tcp://";

    /**
     * Built once from the default host and port, then rebuilt by updateMqttConfig; a client that
     * already exists keeps the URI it was created with.
     */
    private static String linkdata_connectMQTT = prefix_host + mqtt_host_address + ":" + mqtt_port;

    private static String MQTTUserName = "mqttbus";

    private static String MQTTPassword = "<MQTT_PASSWORD>";

    /**
     * Put before each bus number to form a topic name, so bus "12" becomes "tvoaeondriverapp/12".
     */
    private final String topicPrefix = "tvoaeondriverapp/";

    private Context mContext;
    private boolean isDestroy = false;
    private MqttAndroidClient mMQTTClient;
    private MqttConnectOptions mMQTTOption;
    private MQTTMessageCallback callback;

    /**
     * Parallel arrays set together by setTopic: qos[i] is the delivery level for topic[i],
     * matching the array pair that subscribe takes.
     */
    private String[] topic;
    private int[] qos;

    public static MQTTServices mqttServices;

    /**
     * Creates the shared instance on the first call and returns that same instance on later calls.
     */
    public static MQTTServices getInstance() {
        if (mqttServices == null) {
            mqttServices = new MQTTServices();
        }
        return mqttServices;
    }

    /**
     * Replaces the static host and port and rebuilds the URI; only a client built later, in the
     * else branch of onConnectMQTTServer, uses the new address.
     */
    public void updateMqttConfig(MQTTConfigResponse config) {
        MQTTServices.mqtt_host_address = config.getIp();
        MQTTServices.mqtt_port = config.getPort();
        MQTTServices.linkdata_connectMQTT = prefix_host + mqtt_host_address + ":" + mqtt_port;
    }

    /**
     * Must be set before the first onConnectMQTTServer, which passes it to the MqttAndroidClient
     * constructor.
     */
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Builds both arrays from the same list so they stay equal in length; an empty list gives
     * empty but non-null arrays, which still pass the null checks before subscribe.
     */
    public void setTopic(List<String> busNumber) {
        topic = GetStringArray(busNumber);
        qos = updateQos(busNumber);
    }

    /**
     * Copies the list in order with topicPrefix before each entry; a null element becomes the
     * prefix followed by "null" through string concatenation.
     */
    private String[] GetStringArray(List<String> arr) {

        String topic[] = new String[arr.size()];

        int i = 0;
        for (Object obj : arr.toArray()) {
            topic[i] = topicPrefix + (String) obj;
            i++;
        }
        return topic;
    }

    /**
     * Gives every topic QoS 2 (exactly-once delivery); the loop only counts entries, so a list of
     * three yields {2, 2, 2}.
     */
    private int[] updateQos(List<String> arr) {
        int qos[] = new int[arr.size()];

        int i = 0;
        for (Object obj : arr.toArray()) {
            qos[i] = 2;
            i++;
        }
        return qos;
    }

    public static String getLinkdata_connectMQTT() {
        return linkdata_connectMQTT;
    }

    /**
     * Reuses the existing client and options when a previous call built them; otherwise builds a
     * fresh client against the current URI. In both branches a successful connect subscribes at
     * once if topic is set, so setTopic must come first for that to happen.
     */
    @Override
    public void onConnectMQTTServer() {
        AppLogger.error("onConnectMQTT");

        try {
            if (mMQTTClient != null) {
                // failures when reconnecting an existing client are ignored
                try {
                    mMQTTClient.connect(mMQTTOption).setActionCallback(new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            AppLogger.error(" onConnectMQTT Success");
                            if (topic != null) {
                                AppLogger.error("CALL onSubscribeTopicMQTT");
                                onSubscribeTopicMQTT();
                            } else {
                                AppLogger.error("topic is null");
                            }
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            AppLogger.error(" onConnectMQTT Failure, " + exception.toString());

                        }
                    });
                } catch (Exception e) {
                }
            } else {
                // A generated id for each new client, so a rebuilt client never reuses the id of
                // the one it replaces.
                String clientId = MqttClient.generateClientId();
                mMQTTClient = new MqttAndroidClient(mContext, linkdata_connectMQTT, clientId);
                mMQTTOption = new MqttConnectOptions();
                // Pins the protocol to MQTT 3.1 for this client.
                mMQTTOption.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1);
                // Routes connectionLost, messageArrived and deliveryComplete for this client to
                // this object.
                mMQTTClient.setCallback(this);

                try {
                    AppLogger.error("connect");
                    mMQTTClient.connect(mMQTTOption).setActionCallback(new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            AppLogger.error(" onConnectMQTT Success");
                            if (topic != null) {
                                AppLogger.error("CALL onSubscribeTopicMQTT");
                                onSubscribeTopicMQTT();
                            } else {
                                AppLogger.error("topic is null");
                            }
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            AppLogger.error(" onConnectMQTT Failure, " + exception.toString());
                        }
                    });
                } catch (Exception e) {
                    AppLogger.error("Error", "" + e.getMessage());
                }
            }
        } catch (Exception e) {
            AppLogger.error("Error", "" + e.getMessage());
        }
    }

    /**
     * Subscribes every topic at its QoS level in a single call, and only when connected with
     * topics set; otherwise it does nothing. The connect success callbacks call it, so it normally
     * runs once per successful connect.
     */
    @Override
    public void onSubscribeTopicMQTT() {

        try {
            if (mMQTTClient.isConnected()) {
                if (topic != null) {
                    AppLogger.error("onSubscribeTopicMQTT: " + Arrays.toString(topic));
                    mMQTTClient.subscribe(topic, qos).setActionCallback(new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            AppLogger.error("onSubscribeTopicMQTT Success");
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            AppLogger.error("onSubscribeTopicMQTT Failure");

                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unsubscribes the whole current topic array in one call; unlike subscribe, it also accepts a
     * null client and then does nothing.
     */
    @Override
    public void onUnSubscribeTopicMQTT() {
        try {
            if (mMQTTClient != null && mMQTTClient.isConnected()) {
                if (topic != null) {
                    mMQTTClient.unsubscribe(topic).setActionCallback(new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            AppLogger.error("onUnSubscribeTopicMQTT Success ");

                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            AppLogger.error("onUnSubscribeTopicMQTT Failure");
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unsubscribes one topic and reports the result through callback. Nothing is reported when the
     * client is missing or disconnected, or when topic is null. The parameter hides the topic
     * field, so the stored array is left unchanged.
     */
    public void unSubscribeTopicWithCallback(String topic, SubscribeCallback callback) {
        try {
            if (mMQTTClient != null && mMQTTClient.isConnected()) {
                if (topic != null) {
                    mMQTTClient.unsubscribe(topic).setActionCallback(new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            AppLogger.error("onUnSubscribeTopicMQTT Success ");
                            callback.onSuccess();
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            AppLogger.error("onUnSubscribeTopicMQTT Failure");
                            callback.onError();
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests unsubscribe before disconnect, then releases the client whether the disconnect
     * succeeds or fails, or at once if already disconnected. Afterwards the next
     * onConnectMQTTServer builds a new client with the current URI.
     */
    @Override
    public void onDisconnectMQTTServer() {
        try {
            onUnSubscribeTopicMQTT();
            if (mMQTTClient.isConnected())
                mMQTTClient.disconnect().setActionCallback(new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        AppLogger.error("onDisconnectMQTT Success");
                        releaseClient();
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        AppLogger.error("onDisconnectMQTT Failure");
                        releaseClient();
                    }
                });
            else
                releaseClient();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the client and releases the service binding and broadcast receivers that it holds.
     */
    private void releaseClient() {
        mMQTTClient.close();
        mMQTTClient.unregisterResources();
        // Clearing the field is what sends the next onConnectMQTTServer into its build-new-client
        // branch.
        mMQTTClient = null;
    }

    @Override
    public boolean isMQTTConnected() {
        // A never-built or released client counts as disconnected.
        if (mMQTTClient == null) return false;
        else {
            return mMQTTClient.isConnected();
        }
    }

    @Override
    public void onSetCallback(MQTTMessageCallback callback) {
        this.callback = callback;
    }

    /**
     * While isDestroy is false, logs the cause and releases the client so the next connect
     * rebuilds it. Nothing here reconnects; a caller must call onConnectMQTTServer again.
     */
    @Override
    public void connectionLost(Throwable cause) {
        if (!isDestroy) {
            if (cause != null) {
                AppLogger.error("connectionLost", cause.toString());
            }
            if (mMQTTClient != null) {
                releaseClient();
            }
        }
    }

    /**
     * Parses the payload text as JSON into an MQTTLocation and forwards it with its topic.
     * Messages are skipped when no callback is registered, and a payload Gson cannot parse is
     * logged and dropped.
     */
    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        AppLogger.error("message >>" + message.toString());

        if (callback != null) {
            MQTTLocation location;
            try {
                location = new Gson().fromJson(message.toString(), MQTTLocation.class);
            } catch (JsonParseException e) {
                AppLogger.error("Error", "" + e.getMessage());
                return;
            }
            callback.onNewMessage(topic, location);
        }
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        AppLogger.error("send message success");
    }

    /**
     * Receives each parsed location with the topic it arrived on, which is topicPrefix followed by
     * the bus number.
     */
    public interface MQTTMessageCallback {
        void onNewMessage(String topic, MQTTLocation location);
    }

    /**
     * Reports the result of unSubscribeTopicWithCallback. It is package-private, so only code in
     * this package can implement it.
     */
    interface SubscribeCallback {
        void onSuccess();

        void onError();
    }


}
