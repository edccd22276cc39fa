/*
 * Contract for an MQTT connection: connect, subscribe, unsubscribe, disconnect, check status and
 * register a message callback.
 */
package com.bellavio.aeon.customer.mqtt;

public interface MQTTClient {

    void onConnectMQTTServer();

    void onSubscribeTopicMQTT();

    void onUnSubscribeTopicMQTT();

    void onDisconnectMQTTServer();

    boolean isMQTTConnected();

    void onSetCallback(MQTTServices.MQTTMessageCallback callback);
}
