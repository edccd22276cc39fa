/*
 * Filled through setters after the empty constructor, with four int values sent as "status",
 * "type", "from" and "to".
 */
package com.bellavio.aeon.customer.data.helpers.network.param.gift;

import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;
import com.google.gson.annotations.SerializedName;

/**
 * Query of the gift cart filtered by status and type, one page from..to.
 */
public class GiftCartFilterParam extends BaseParam {

    @SerializedName("status")
    private int status;

    @SerializedName("type")
    private int type;

    @SerializedName("from")
    private int from;

    @SerializedName("to")
    private int to;

    /**
     * Any value left unset is sent as 0, since Gson writes primitive fields even at their default
     * value.
     */
    public GiftCartFilterParam() {
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setTo(int to) {
        this.to = to;
    }
}
