/*
 * Names one shop and its address for a gift, parsed by Gson from the "shop_address" list of
 * GiftResponse. Every field also has a setter.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.gift;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * A shop where a gift is handed out.
 */
public class ShopAddress extends BaseResponse {

    @SerializedName("shop_name")
    private String shopName;

    @SerializedName("shop_address")
    private String shopAddress;

    /**
     * Read from the "lastItem" key and false when that key is absent. setLastItem lets a caller
     * flag an entry after parsing.
     */
    @SerializedName("lastItem")
    private boolean lastItem;

    public ShopAddress() {
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public boolean isLastItem() {
        return lastItem;
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }
}
