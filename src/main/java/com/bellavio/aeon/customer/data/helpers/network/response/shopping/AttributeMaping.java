/*
 * Gson model linking a product to one attribute: the attribute code, a comma-separated list of
 * allowed values, the nested AttributeResponse, the language code and the value the user chose.
 * getExistChooseValue checks the chosen value against that list, so a stale or unknown choice
 * falls back to the first listed value.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

public class AttributeMaping extends BaseResponse {

    @SerializedName("product_refer_id")
    @Expose
    private String productReferId;
    @SerializedName("product_attr_code")
    @Expose
    private String productAttrCode;
    @SerializedName("product_attr_value")
    @Expose
    private String productAttrValue;
    @SerializedName("langcode")
    @Expose
    private String langcode;
    @SerializedName("attribute")
    @Expose
    private AttributeResponse attribute;

    @SerializedName("choose_value")
    @Expose
    private String chooseValue;

    public String getProductReferId() {
        return productReferId;
    }

    public void setProductReferId(String productReferId) {
        this.productReferId = productReferId;
    }

    public String getProductAttrCode() {
        return productAttrCode;
    }

    public void setProductAttrCode(String productAttrCode) {
        this.productAttrCode = productAttrCode;
    }

    public String getProductAttrValue() {
        return productAttrValue;
    }

    public void setProductAttrValue(String productAttrValue) {
        this.productAttrValue = productAttrValue;
    }

    public String getLangcode() {
        return langcode;
    }

    public void setLangcode(String langcode) {
        this.langcode = langcode;
    }

    public AttributeResponse getAttribute() {
        return attribute;
    }

    public void setAttribute(AttributeResponse attribute) {
        this.attribute = attribute;
    }

    public String getChooseValue() {
        return chooseValue;
    }

    public void setChooseValue(String chooseValue) {
        this.chooseValue = chooseValue;
    }

    /**
     * Returns the list entry matching chooseValue after trimming both sides, otherwise the first
     * entry, and the empty string when either the list or the choice is null. The returned entry
     * keeps its own whitespace: values 'S, M ,L' with choice 'M' give ' M ', while choice 'XL'
     * gives 'S'.
     */
    public String getExistChooseValue() {

        if (getProductAttrValue() != null && getChooseValue() != null) {
            String[] values = getProductAttrValue().split(",");

            // An empty value string splits into one empty element, so the default in that case is
            // the empty string.
            String defaultSelect = values[0];
            for (String value : values) {
                if (value.trim().equals(getChooseValue().trim())) {
                    return value;
                }
            }

            return defaultSelect;
        }
        return "";
    }
}
