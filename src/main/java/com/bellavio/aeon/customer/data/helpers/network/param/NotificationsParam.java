/*
 * Request body for a notifications query, with an opaque cursor string and an int type sent as
 * cursor and type.
 */
package com.bellavio.aeon.customer.data.helpers.network.param;

import com.google.gson.annotations.SerializedName;

/**
 * Param: notifications
 */
public class NotificationsParam extends BaseParam {
    @SerializedName("cursor")
    public String cursor;
    @SerializedName("type")
    public int type;
    /**
     * type is a primitive, so the one- and no-argument constructors still send type as 0.
     */
    public NotificationsParam() {
    }

    public NotificationsParam(String cursor) {
        this.cursor = cursor;
    }

    public NotificationsParam(String cursor, int type) {
        this.cursor = cursor;
        this.type = type;
    }
}
