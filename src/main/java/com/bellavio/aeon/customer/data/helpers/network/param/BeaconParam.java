package com.bellavio.aeon.customer.data.helpers.network.param;

import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a beacon sighting: the beacon uuid with its major and minor numbers.
 */
public class BeaconParam extends BaseParam {

    @SerializedName("uuid")
    private String uuid;

    @SerializedName("major")
    private String major;

    @SerializedName("minor")
    private String minor;

    public BeaconParam(String uuid, String major, String minor) {
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
    }
}
