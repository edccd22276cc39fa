/*
 * Reads the JSON "msg" field of the reply into busUUID.
 */
package com.bellavio.aeon.customer.data.helpers.network.response;

import com.google.gson.annotations.SerializedName;

public class BusByBeaconResponse {

    @SerializedName("msg")
    public String busUUID;
}
