package com.bellavio.aeon.customer.data.helpers.network.response.bus;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.bellavio.aeon.customer.data.model.mqtt.MQTTLocation;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.gson.annotations.SerializedName;

/**
 * Last known position of a bus from the location store.
 */
public class MyBusLocationResponse extends BaseResponse {

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Reads the position out of a bus document of the location store.
     */
    public MyBusLocationResponse(DocumentSnapshot snapshot) {
        MQTTLocation location = snapshot.toObject(MQTTLocation.class);
        if (location != null) {
            this.latitude = location.getLatitude();
            this.longitude = location.getLongitude();
        }
    }
}
