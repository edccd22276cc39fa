/*
 * Request body with a single email field, serialized as email; the only constructor requires it,
 * so there is no empty instance.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class ForgetPassParam extends BaseParam {

    @Expose
    @SerializedName("email")
    public String email;

    public ForgetPassParam(String email) {
        this.email = email;
    }
}
