/*
 * Pairs a category code with its name; the setters let a category be made locally as well as read
 * from JSON.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.branchpromotion;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * A category of partner-store promotions.
 */
public class CategoryResponse extends BaseResponse {

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    /**
     * A category made here has a null code and name until they are set.
     */
    public CategoryResponse() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
