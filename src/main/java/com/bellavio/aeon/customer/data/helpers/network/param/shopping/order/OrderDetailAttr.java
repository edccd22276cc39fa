/*
 * Describes one chosen attribute of an order line: the chosen value, the product attribute code
 * and the attribute name, written as choose_value, product_attr_code and attr_name. It can be
 * built from the three strings directly or copied from an AttributeMaping.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.AttributeMaping;

public class OrderDetailAttr extends BaseParam {
    @Expose
    @SerializedName("choose_value")
    private String chooseValue;

    @Expose
    @SerializedName("product_attr_code")
    private String productAttrCode;

    @Expose
    @SerializedName("attr_name")
    private String attrName;

    public OrderDetailAttr(String chooseValue, String productAttrCode, String attrName) {
        this.chooseValue = chooseValue;
        this.productAttrCode = productAttrCode;
        this.attrName = attrName;
    }

    /**
     * Reads the name through getAttribute(), so that call must return a non-null object or this
     * constructor throws NullPointerException. The values are copied once, so later changes to
     * attributeMaping do not reach this object.
     */
    public OrderDetailAttr(AttributeMaping attributeMaping) {
        this.chooseValue = attributeMaping.getChooseValue();
        this.productAttrCode = attributeMaping.getProductAttrCode();
        this.attrName = attributeMaping.getAttribute().getName();
    }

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
