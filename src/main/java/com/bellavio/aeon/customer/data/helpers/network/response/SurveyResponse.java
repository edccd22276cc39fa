/*
 * Survey record read from JSON, made up of a numeric id, name, description and link, on top of
 * whatever BaseResponse declares.
 */
package com.bellavio.aeon.customer.data.helpers.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

public class SurveyResponse extends BaseResponse {

    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("description")
    public String description;
    @Expose
    @SerializedName("link")
    public String link;
}
