/*
 * Holds the "content" string of a single notification's detail.
 */
package com.bellavio.aeon.customer.data.helpers.network.response;

import com.google.gson.annotations.SerializedName;

public class NotificationDetailResponse {

    @SerializedName("content")
    public String content;
}
