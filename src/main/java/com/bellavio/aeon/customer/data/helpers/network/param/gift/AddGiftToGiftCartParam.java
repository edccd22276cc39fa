/*
 * Carries a gift code and an id under "gift_code" and "id", built whole or filled through the
 * setters after the empty constructor.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.gift;

import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;
import com.google.gson.annotations.SerializedName;

/**
 * Body that puts a gift into the member's gift cart.
 */
public class AddGiftToGiftCartParam extends BaseParam {

    @SerializedName("gift_code")
    private String giftCode;

    /**
     * A primitive, so an id that is never set stays 0 and is still written by Gson.
     */
    @SerializedName("id")
    private int id;

    public AddGiftToGiftCartParam() {
    }

    public AddGiftToGiftCartParam(String giftCode, int id) {
        this.giftCode = giftCode;
        this.id = id;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public void setId(int id) {
        this.id = id;
    }
}
