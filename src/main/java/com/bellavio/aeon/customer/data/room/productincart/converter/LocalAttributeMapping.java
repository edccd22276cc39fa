/*
 * Holds one product attribute choice, a code plus a chosen value, mapped by Gson to the keys
 * product_attr_code and choose_value. It can be built empty, from two strings, or from an
 * AttributeMaping response object, and Converters stores lists of it as JSON. Equality and hashing
 * use both fields, while ordering uses only the code.
 */
package com.bellavio.aeon.customer.data.room.productincart.converter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.AttributeMaping;

public class LocalAttributeMapping implements Comparable<LocalAttributeMapping> {

    public LocalAttributeMapping() {
    }

    /**
     * Copies only the code and chosen value; a null argument throws NullPointerException.
     */
    public LocalAttributeMapping(AttributeMaping attributeMaping) {
        this.productAttrCode = attributeMaping.getProductAttrCode();
        this.chooseValue = attributeMaping.getChooseValue();

    }

    public LocalAttributeMapping(String productAttrCode, String chooseValue) {
        this.productAttrCode = productAttrCode;
        this.chooseValue = chooseValue;
    }

    @Expose
    @SerializedName("product_attr_code")
    private String productAttrCode;
    @Expose
    @SerializedName("choose_value")
    private String chooseValue;

    public String getProductAttrCode() {
        return productAttrCode;
    }

    public void setProductAttrCode(String productAttrCode) {
        this.productAttrCode = productAttrCode;
    }

    public String getChooseValue() {
        return chooseValue;
    }

    public void setChooseValue(String chooseValue) {
        this.chooseValue = chooseValue;
    }

    /**
     * Two mappings with the same code and value are equal whichever constructor built them; a null
     * argument returns false.
     */
    @Override
    public boolean equals(Object obj) {
        LocalAttributeMapping attr = (LocalAttributeMapping) obj;
        if (attr != null) {
            // A field matches when both sides are null or both are equal non-null strings; one
            // null side alone makes the result false.
            if (productAttrCode != null || attr.getProductAttrCode() != null) {
                if (productAttrCode != null && attr.getProductAttrCode() != null) {
                    if (!productAttrCode.equals(attr.getProductAttrCode())) {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            if (chooseValue != null || attr.getChooseValue() != null) {
                if (chooseValue != null && attr.getChooseValue() != null) {
                    if (!chooseValue.equals(attr.getChooseValue())) {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Combines the same two fields that equals checks, with null counting as 0; for a null code
     * and value "x" the result is 31*0+120 = 120.
     */
    @Override
    public int hashCode() {
        int result = productAttrCode != null ? productAttrCode.hashCode() : 0;
        result = 31 * result + (chooseValue != null ? chooseValue.hashCode() : 0);
        return result;
    }

    /**
     * Orders by code alone; if either code is null the two compare as 0, so the chosen value never
     * affects order.
     */
    @Override
    public int compareTo(LocalAttributeMapping attr) {
        if (productAttrCode != null && attr.getProductAttrCode() != null) {
            return productAttrCode.compareTo(attr.getProductAttrCode());
        }
        return 0;
    }
}
