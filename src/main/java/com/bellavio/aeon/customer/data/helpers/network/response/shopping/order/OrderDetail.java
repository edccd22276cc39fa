/*
 * Holds one line of a placed order as Gson reads it, from the product name and picture through
 * quantity, price and unit texts to a gift text and the chosen attributes. OrderResponse nests a
 * list of these under order_details. Every field is boxed or a reference, so any absent key reads
 * back as null.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping.order;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A line of a placed order.
 */
public class OrderDetail extends BaseResponse {

    @SerializedName("product_name")
    private String productName;

    @SerializedName("url_image")
    private String urlImage;

    @SerializedName("qty")
    private Integer qty;

    /**
     * Both this and qty are boxed, so unboxing them into arithmetic without a null check throws
     * NullPointerException.
     */
    @SerializedName("price_with_unit_value")
    private Long priceWithUnitValue;

    @SerializedName("unit_value")
    private String unitValue;

    @SerializedName("value_compact")
    private String valueCompact;

    @SerializedName("unit_name")
    private String unitName;

    @SerializedName("gift")
    private String gift;

    /**
     * These are the chosen attributes of this line as ProductDetailAttr entries, and the list is
     * null, not empty, when the key is absent.
     */
    @SerializedName("attribute_mapping")
    private List<ProductDetailAttr> attributeMapping;

    public OrderDetail() {
    }

    public String getProductName() {
        return productName;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public Integer getQty() {
        return qty;
    }

    public Long getPriceWithUnitValue() {
        return priceWithUnitValue;
    }

    public String getUnitValue() {
        return unitValue;
    }

    public String getValueCompact() {
        return valueCompact;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getGift() {
        return gift;
    }

    public List<ProductDetailAttr> getAttributeMapping() {
        return attributeMapping;
    }
}
