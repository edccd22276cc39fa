/*
 * Identifies one shop on a floor by uuid and name, parsed by Gson. It has the same shape as Store
 * but is a separate type.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.map;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * A shop on a floor.
 */
public class Tenant extends BaseResponse {

    @SerializedName("uuid")
    private String uuid;

    @SerializedName("name")
    private String name;

    public Tenant() {
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }
}
