/*
 * Error body whose JSON "msg" field is read into message.
 */
package com.bellavio.aeon.customer.data.helpers.network.response;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    @SerializedName("msg")
    public String message;
}
