/*
 * Identifies one store of a mall by uuid and name, read from those two keys by Gson. Both stay
 * null when a key is missing.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.map;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * A store of a mall.
 */
public class Store extends BaseResponse {

    @SerializedName("uuid")
    private String uuid;

    @SerializedName("name")
    private String name;

    public Store() {
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }
}
