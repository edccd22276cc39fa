/*
 * Gson maps the JSON "msg" field into message, and toString prints it.
 */
package com.tv.core.domain.model;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    @SerializedName("msg")
    public String message;

    @Override
    public String toString() {
        return "ErrorResponse{" +
                "message = '" + message + '\'' +
                '}';
    }
}
