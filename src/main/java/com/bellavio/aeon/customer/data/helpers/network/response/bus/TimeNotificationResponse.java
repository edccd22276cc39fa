/*
 * Holds a notification timing reply parsed by Gson: an integer time_notification, a full_text
 * string and an integer exist value.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.bus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

public class TimeNotificationResponse extends BaseResponse {
    /**
     * Read as an int, so the JSON value must be numeric. Gson fails on a non-numeric string here,
     * and the field stays 0 when the key is absent.
     */
    @SerializedName("time_notification")
    @Expose
    private int timeNotification;
    @SerializedName("full_text")
    @Expose
    private String fullText;
    @SerializedName("exist")
    @Expose
    private int exist;

    public int getTimeNotification() {
        return timeNotification;
    }

    public void setTimeNotification(int timeNotification) {
        this.timeNotification = timeNotification;
    }

    public String getFullText() {
        return fullText;
    }

    public void setFullText(String fullText) {
        this.fullText = fullText;
    }

    public int getExist() {
        return exist;
    }

    public void setExist(int exist) {
        this.exist = exist;
    }
}
