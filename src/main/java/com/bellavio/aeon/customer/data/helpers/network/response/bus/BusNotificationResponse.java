package com.bellavio.aeon.customer.data.helpers.network.response.bus;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Notice shown on the bus home: its text and the page with the details.
 */
public class BusNotificationResponse extends BaseResponse {

    @SerializedName("note")
    private String note;

    @SerializedName("link_html")
    private String linkHtml;

    public BusNotificationResponse() {
    }

    public String getNote() {
        return note;
    }

    public String getLinkHtml() {
        return linkHtml;
    }
}
