/*
 * One entry of a per-type count: a notification type and its count.
 */
package com.bellavio.aeon.customer.data.helpers.network.response;

import com.google.gson.annotations.SerializedName;

public class TypeNotification {

    @SerializedName("type")
    public int type;

    @SerializedName("num")
    public int num;
}
