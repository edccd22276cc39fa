/*
 * Read-only code and name of one product attribute, parsed by Gson into a BaseResponse subclass;
 * each getter returns null when the server omits its key.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * An attribute of a product (colour, size…).
 */
public class AttributeResponse extends BaseResponse {

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    public AttributeResponse() {
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
