/*
 * Maps the JSON "msg" field of a beacon reply to message.
 */
package com.bellavio.aeon.customer.data.helpers.network.response;

import com.google.gson.annotations.SerializedName;

public class BeaconResponse {

    @SerializedName("msg")
    public String message;
}
