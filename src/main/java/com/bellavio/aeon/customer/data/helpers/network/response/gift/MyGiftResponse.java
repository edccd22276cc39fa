package com.bellavio.aeon.customer.data.helpers.network.response.gift;

import com.google.gson.annotations.SerializedName;

/**
 * A gift of the member's gift cart: a gift with the program it came from.
 */
public class MyGiftResponse extends GiftResponse {

    @SerializedName("source")
    private String source;

    public String getSource() {
        return source;
    }

    /**
     * Copies the state the detail screen reports (status, dates, voucher) into this entry.
     */
    public void updateDataFromGiftDetails(GiftDetailResponse giftDetailResponse) {
        if (giftDetailResponse == null || giftDetailResponse.getGift() == null) return;
        GiftResponse gift = giftDetailResponse.getGift();
        this.status = gift.getStatus();
        this.expired = gift.getExpired();
        this.startDate = gift.getStartDate();
        this.endDate = gift.getEndDate();
        this.voucherCode = gift.getVoucherCode();
    }
}
