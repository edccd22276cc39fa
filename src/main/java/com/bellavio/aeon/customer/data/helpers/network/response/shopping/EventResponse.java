/*
 * Holds one event as Gson parses it, with read-only getters for its texts, images and dates.
 * totalSeconds is the only field with a setter, so it is the one value that may change after
 * parsing.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * A shop event (fair) with its dates and the seconds it still runs.
 */
public class EventResponse extends BaseResponse {

    @SerializedName("uuid")
    private String uuid;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("url_image_normal")
    private String urlImageNormal;

    @SerializedName("url_image_highlight")
    private String urlImageHighLight;

    /**
     * The start and end dates stay as the server's strings; nothing here parses or compares them.
     */
    @SerializedName("start_event")
    private String start_event;

    @SerializedName("end_event")
    private String end_event;

    @SerializedName("apply_date")
    private String applyDate;

    /**
     * This is a primitive long, so it reads 0 when total_seconds is missing from the response.
     */
    @SerializedName("total_seconds")
    private long totalSeconds;

    @SerializedName("food_uuid")
    private String foodUuid;

    public EventResponse() {
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getUrlImageNormal() {
        return urlImageNormal;
    }

    public String getUrlImageHighLight() {
        return urlImageHighLight;
    }

    public String getStart_event() {
        return start_event;
    }

    public String getEnd_event() {
        return end_event;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setTotalSeconds(long totalSeconds) {
        this.totalSeconds = totalSeconds;
    }

    public long getTotalSeconds() {
        return totalSeconds;
    }

    public String getFoodUuid() {
        return foodUuid;
    }
}
