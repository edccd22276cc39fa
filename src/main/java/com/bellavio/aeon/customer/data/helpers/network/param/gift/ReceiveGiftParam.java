/*
 * Names the gift to mark as received by its code, voucher and id, written under "gift_code",
 * "gift_voucher" and "id".
 */
package com.bellavio.aeon.customer.data.helpers.network.param.gift;

import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;
import com.google.gson.annotations.SerializedName;

/**
 * Body that marks a gift of the gift cart as received.
 */
public class ReceiveGiftParam extends BaseParam {

    @SerializedName("gift_code")
    private String giftCode;

    @SerializedName("gift_voucher")
    private String giftVoucher;

    @SerializedName("id")
    private int id;

    /**
     * There is no setter for the voucher, so after this constructor it stays null and a default
     * Gson leaves it out, while id stays 0 and is sent.
     */
    public ReceiveGiftParam() {
    }

    public ReceiveGiftParam(String giftCode, String giftVoucher, int id) {
        this.giftCode = giftCode;
        this.giftVoucher = giftVoucher;
        this.id = id;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public void setId(int id) {
        this.id = id;
    }
}
