/*
 * Holds the code and message of a portal error in public fields that Gson fills directly.
 */
package com.bellavio.aeon.customer.data.helpers.network.response;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Error body of the promotion portal.
 */
public class OroErrorResponse implements Serializable {

    @SerializedName("code")
    public String code;

    @SerializedName("message")
    public String message;

    public OroErrorResponse() {
    }
}
