/*
 * Read-only gift data parsed by Gson: the gift's code, name, image, the giving event's name, a
 * numeric type and a quantity. Every getter returns the parsed value unchanged.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * A gift that comes with a hot-deal product of the cart or order, and the event that gives it.
 */
public class GiftHotDeal extends BaseResponse {

    /**
     * These are primitive ints, so type and quantity read 0 when their keys are absent, and a 0
     * cannot be told apart from a missing key.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("gift_code")
    private String gift_code;

    @SerializedName("name")
    private String name;

    @SerializedName("event_name")
    private String event_name;

    @SerializedName("quantity")
    private int quantity;

    @SerializedName("image")
    private String image;

    public GiftHotDeal() {
    }

    public int getType() {
        return type;
    }

    public String getGift_code() {
        return gift_code;
    }

    public String getName() {
        return name;
    }

    public String getEvent_name() {
        return event_name;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getImage() {
        return image;
    }
}
