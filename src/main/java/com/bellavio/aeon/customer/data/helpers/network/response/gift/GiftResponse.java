/*
 * Models one gift as Gson reads it from the back end, used in category lists, gift pages and the
 * detail response. Most fields are private, with no setters. status, expired, the two dates and
 * voucherCode are protected so that MyGiftResponse can overwrite them from a GiftDetailResponse.
 * getExpiredTitle is the only method that formats data: it turns endDate into a display date
 * through DateText.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.gift;

import android.content.Context;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.DateText;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A gift: what it is, who gives it, its dates and the member's state of it (status, expired, out of stock).
 */
public class GiftResponse extends BaseResponse {

    @SerializedName("id")
    private int id;

    @SerializedName("gift_code")
    private String giftCode;

    @SerializedName("name")
    private String name;

    @SerializedName("vendor_name")
    private String vendorName;

    @SerializedName("url_image")
    private String urlImage;

    @SerializedName("description")
    private String description;

    @SerializedName("start_date")
    protected String startDate;

    @SerializedName("end_date")
    protected String endDate;

    /**
     * Integer rather than int, so a missing key leaves null. A caller that unboxes getStatus or
     * getExpired must check for null first, or it gets a NullPointerException.
     */
    @SerializedName("status")
    protected Integer status;

    @SerializedName("expired")
    protected Integer expired;

    @SerializedName("out_stock")
    private Integer outStock;

    @SerializedName("total_second")
    private Integer totalSecond;

    @SerializedName("voucher_code")
    protected String voucherCode;

    @SerializedName("total_used")
    private Integer totalUsed;

    /**
     * Primitive, so a missing "qty" key reads as 0, unlike outStock and totalUsed, which stay
     * null.
     */
    @SerializedName("qty")
    private int qty;

    @SerializedName("shop_address")
    private List<ShopAddress> shopAddress;

    public GiftResponse() {
    }

    public int getId() {
        return id;
    }

    public String getGiftCode() {
        return giftCode;
    }

    public String getName() {
        return name;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public String getDescription() {
        return description;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getExpired() {
        return expired;
    }

    public Integer getOutStock() {
        return outStock;
    }

    public Integer getTotalSecond() {
        return totalSecond;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public Integer getTotalUsed() {
        return totalUsed;
    }

    public int getQty() {
        return qty;
    }

    public List<ShopAddress> getShopAddress() {
        return shopAddress;
    }

    /**
     * "Hạn dùng: dd/MM/yyyy" from the end date.
     */
    public String getExpiredTitle(Context context) {
        // DateText tries yyyy-MM-dd'T'HH:mm:ss, then yyyy-MM-dd HH:mm:ss, then yyyy-MM-dd, and the
        // first match becomes dd/MM/yyyy. A null endDate gives "", and a text in any other form is
        // inserted unchanged.
        return context.getString(R.string.android_voucher_expiration_date, DateText.toDisplayDate(endDate));
    }
}
