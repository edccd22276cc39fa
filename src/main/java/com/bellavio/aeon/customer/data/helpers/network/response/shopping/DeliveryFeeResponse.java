/*
 * Gson model of a store's delivery fee quote: store code, a free-distance threshold, unit price,
 * total and a distance limit for food. Price and total arrive as Double from the JSON but are
 * handed out as whole long values.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

public class DeliveryFeeResponse extends BaseResponse {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("store_code")
    @Expose
    private Integer storeCode;
    @SerializedName("free_distance")
    @Expose
    private Integer freeDistance;
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("total")
    @Expose
    private Double total;

    @SerializedName("distance_support_food")
    @Expose
    private Integer distanceSupportFood;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(Integer storeCode) {
        this.storeCode = storeCode;
    }

    public Integer getFreeDistance() {
        return freeDistance;
    }

    public void setFreeDistance(Integer freeDistance) {
        this.freeDistance = freeDistance;
    }

    /**
     * longValue truncates toward zero, so 15000.9 becomes 15000. If total was absent from the JSON
     * it is null and this call throws NullPointerException.
     */
    public long getTotal() {
        return total.longValue();
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    /**
     * Truncates the same way as getTotal and throws the same way when price is null.
     */
    public long getPrice() {
        return price.longValue();
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Integer getDistanceSupportFood() {
        return distanceSupportFood;
    }

    public void setDistanceSupportFood(Integer distanceSupportFood) {
        this.distanceSupportFood = distanceSupportFood;
    }
}
