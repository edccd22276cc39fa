/*
 * Gives the MQTT broker address as the "ip" and "port" keys, parsed by Gson.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.mqtt;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Where the bus-position broker is: host and port.
 */
public class MQTTConfigResponse extends BaseResponse {

    @SerializedName("ip")
    private String ip;

    /**
     * Sent as text, so the caller has to parse it to a number. It is null when the key is missing.
     */
    @SerializedName("port")
    private String port;

    public MQTTConfigResponse() {
    }

    public String getIp() {
        return ip;
    }

    public String getPort() {
        return port;
    }
}
