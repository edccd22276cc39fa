/*
 * Notification counts in two shapes: a list of per-type counts under "noti_num", or separate
 * event, promotion and system counts held as strings.
 */
package com.bellavio.aeon.customer.data.helpers.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificationCountResponse {

    @SerializedName("msg")
    public String count;

    @SerializedName("noti_num")
    public ArrayList<TypeNotification> list;

    public NotificationCountResponse(ArrayList<TypeNotification> list) {
        this.list = list;
    }

    @SerializedName("event")
    public String event;

    @SerializedName("promotion")
    public String promotion;

    @SerializedName("system")
    public String system;

    /**
     * Turns each count into text, so (3, 0, 1) gives "3", "0" and "1".
     */
    public NotificationCountResponse(int event, int promotion, int system) {
        this.event = String.valueOf(event);
        this.promotion = String.valueOf(promotion);
        this.system = String.valueOf(system);
    }
}
