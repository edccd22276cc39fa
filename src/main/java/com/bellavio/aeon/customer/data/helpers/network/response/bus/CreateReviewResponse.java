package com.bellavio.aeon.customer.data.helpers.network.response.bus;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a new review; error code 2 means the line changed.
 */
public class CreateReviewResponse extends BaseResponse {

    @SerializedName("error_code")
    private int errorCode;

    @SerializedName("id")
    private int id;

    public CreateReviewResponse() {
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getId() {
        return id;
    }
}
