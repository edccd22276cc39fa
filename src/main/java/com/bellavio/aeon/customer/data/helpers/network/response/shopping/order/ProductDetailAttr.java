/*
 * Gson model for one chosen product attribute in an order: the attribute's code, its display name
 * and the value picked, each a String read from a snake_case JSON key and exposed with a getter
 * and setter.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

public class ProductDetailAttr extends BaseResponse {
    @SerializedName("product_attr_code")
    @Expose
    private String productAttrCode;
    /**
     * Read from "choose_value"; any of the three strings is null when its key is missing from the
     * reply.
     */
    @SerializedName("choose_value")
    @Expose
    private String chooseValue;
    @SerializedName("attr_name")
    @Expose
    private String attrName;


    public String getChooseValue() {
        return chooseValue;
    }

    public void setChooseValue(String chooseValue) {
        this.chooseValue = chooseValue;
    }

    public String getProductAttrCode() {
        return productAttrCode;
    }

    public void setProductAttrCode(String productAttrCode) {
        this.productAttrCode = productAttrCode;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

}
