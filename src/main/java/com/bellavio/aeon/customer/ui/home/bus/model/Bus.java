package com.bellavio.aeon.customer.ui.home.bus.model;

import com.google.android.gms.maps.model.LatLng;
import com.bellavio.aeon.customer.data.model.mqtt.MQTTLocation;

/**
 * A running bus built from one MQTT message. The topic is "tvoaeondriverapp/<bus number>", so the
 * bus number is the part after the last slash.
 */
public class Bus {
    private String bus_number;
    private LatLng position;
    private float rotation;

    public Bus(String topic, MQTTLocation location) {
        this.bus_number = topic.substring(topic.lastIndexOf('/') + 1);
        this.position = new LatLng(location.getLatitude(), location.getLongitude());
    }

    public String getBus_number() {
        return bus_number;
    }

    public LatLng getPosition() {
        return position;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }
}
