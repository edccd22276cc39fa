/*
 * Turns a product as chosen in the cart into one order line. It copies the product's id, unit,
 * quantity, prices and source, and keeps only the attributes that have a chosen value.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping.order;

import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.AttributeMaping;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A line of an order being placed: the product, its chosen unit and attributes, quantity and
 * prices, and the cart row it comes from.
 */
public class OrderDetail extends BaseParam {
    @Expose
    @SerializedName("product_refer_id")
    private String productReferId;

    @Expose
    @SerializedName("mobile_id")
    private int mobileId;

    @Expose
    @SerializedName("unit_code")
    private String unitCode;

    @Expose
    @SerializedName("unit_value")
    private String unitValue;

    /**
     * qty, price and promotionPrice are boxed, so a default Gson leaves a null from the product
     * out, while the int fields are always sent.
     */
    @Expose
    @SerializedName("qty")
    private Integer qty;

    @Expose
    @SerializedName("price")
    private Long price;

    @Expose
    @SerializedName("promotion_price")
    private Long promotionPrice;

    @Expose
    @SerializedName("resource_id")
    private String resourceId;

    @Expose
    @SerializedName("resource_type")
    private int resourceType;

    /**
     * Never null after construction: a product with no customizations gives an empty list, written
     * as [].
     */
    @Expose
    @SerializedName("attribute_mapping")
    private List<OrderDetailAttr> attributeMapping;

    /**
     * Copies the product's current choices; attributes without a chosen value are left out.
     */
    public OrderDetail(ProductResponse product) {
        this.productReferId = product.getUuid();
        this.mobileId = product.getMobileId();
        this.unitCode = product.getUnitCode();
        this.unitValue = product.getDefaultValue();
        this.qty = product.getQty();
        this.price = product.getPrice();
        this.promotionPrice = product.getPromotionPrice();
        this.resourceId = product.getResourceId();
        this.resourceType = product.getResourceType();
        this.attributeMapping = new ArrayList<>();
        if (product.getCustomize() != null) {
            for (AttributeMaping attribute : product.getCustomize()) {
                // An attribute is kept only when both its attribute and its chosen value are set.
                // For example, of three customizations where one has no chosen value, two entries
                // go into attribute_mapping.
                if (attribute.getChooseValue() != null && attribute.getAttribute() != null) {
                    attributeMapping.add(new OrderDetailAttr(attribute));
                }
            }
        }
    }
}
