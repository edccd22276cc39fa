/*
 * Holds one latitude and longitude pair as Gson reads it from a message. Both are primitive
 * doubles, so missing keys read as 0.0.
 */
package com.bellavio.aeon.customer.data.model.mqtt;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A bus position as the broker publishes it.
 */
public class MQTTLocation implements Serializable {

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    public MQTTLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
