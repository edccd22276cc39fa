/*
 * Holds the one area code the back end reads under "area_code"; a default Gson leaves a null code
 * out.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.gift;

import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;
import com.google.gson.annotations.SerializedName;

/**
 * Body that sets the member's gift region.
 */
public class AreaParam extends BaseParam {

    @SerializedName("area_code")
    private String areaCode;

    public AreaParam(String areaCode) {
        this.areaCode = areaCode;
    }
}
