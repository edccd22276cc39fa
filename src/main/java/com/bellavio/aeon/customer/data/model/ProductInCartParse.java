/*
 * Carries one cart line as a Gson-mapped object, with JSON keys such as mobile_id, qty and
 * attribute_mapping. It is built either from explicit values or from a stored ProductInCart row.
 * From a row, the attribute mappings arrive as one string and are turned into a list through
 * Converters.fromString. Apart from the two constructors and that conversion, the class is plain
 * getters and setters over the same fields.
 */
package com.bellavio.aeon.customer.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;
import com.bellavio.aeon.customer.data.room.productincart.converter.Converters;
import com.bellavio.aeon.customer.data.room.productincart.converter.LocalAttributeMapping;

import java.util.List;

public class ProductInCartParse {

    /**
     * Set only by the ProductInCart constructor, from the row's id; the value-based constructor
     * leaves it at 0.
     */
    @Expose
    @SerializedName("mobile_id")
    private int mobile_id;
    @Expose
    @SerializedName("uuid")
    private String uuid;
    @Expose
    @SerializedName("unit_code")
    private String unitCode;
    @Expose
    @SerializedName("unit_value")
    private String unitValue;
    @Expose
    @SerializedName("unit_name")
    private String unitName;
    @Expose
    @SerializedName("default_value")
    private String defaultValue;
    /**
     * A primitive int, so Gson leaves 0 when the qty key is missing, never null.
     */
    @Expose
    @SerializedName("qty")
    private int qty;
    /**
     * Null when built from a row whose stored mapping string is null or empty.
     */
    @Expose
    @SerializedName("attribute_mapping")
    private List<LocalAttributeMapping> attributeMappings;
    @Expose
    @SerializedName("resource_id")
    private String resourceId;
    /**
     * Also a primitive, so an absent resource_type key reads as 0.
     */
    @Expose
    @SerializedName("resource_type")
    private int resourceType;
    @SerializedName("resource_name")
    private String resourceName;

    /**
     * Builds a line from explicit values; mobile_id is not among the parameters and stays 0. The
     * parameter order puts attributeMappings before qty, unlike the field order.
     */
    public ProductInCartParse(String uuid, String unitCode, String unitValue, String unitName, String defaultValue, List<LocalAttributeMapping> attributeMappings, int qty, String resourceId, int resourceType, String resourceName) {
        this.uuid = uuid;
        this.unitCode = unitCode;
        this.unitValue = unitValue;
        this.unitName = unitName;
        this.defaultValue = defaultValue;
        this.attributeMappings = attributeMappings;
        this.qty = qty;
        this.resourceId = resourceId;
        this.resourceType = resourceType;
        this.resourceName = resourceName;
    }


    /**
     * Copies every field from a stored row, taking mobile_id from its id and converting the
     * attribute string into a list; a null productInCart throws NullPointerException at the first
     * getter.
     */
    public ProductInCartParse(ProductInCart productInCart) {
        this.mobile_id = productInCart.getId();
        this.uuid = productInCart.getUuid();
        this.unitCode = productInCart.getUnitCode();
        this.unitValue = productInCart.getUnitValue();
        this.unitName = productInCart.getUnitName();
        this.defaultValue = productInCart.getDefaultValue();
        this.qty = productInCart.getQty();
        this.attributeMappings = parseStringToAttribute(productInCart.getAttributeMappings());
        this.resourceId = productInCart.getResourceId();
        this.resourceType = productInCart.getResourceType();
        this.resourceName = productInCart.getResourceName();
    }

    /**
     * Returns null, not an empty list, for a null or empty string, so callers of
     * getAttributeMappings must handle null; any other string goes to Converters.fromString and
     * its result is returned as is.
     */
    private List<LocalAttributeMapping> parseStringToAttribute(String attr) {
        List<LocalAttributeMapping> lisMapAttr = null;
        if (attr != null && !attr.equals("")) {
            lisMapAttr = Converters.fromString(attr);
        }
        return lisMapAttr;
    }

    public int getMobile_id() {
        return mobile_id;
    }

    public void setMobile_id(int mobile_id) {
        this.mobile_id = mobile_id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getUnitValue() {
        return unitValue;
    }

    public void setUnitValue(String unitValue) {
        this.unitValue = unitValue;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public List<LocalAttributeMapping> getAttributeMappings() {
        return attributeMappings;
    }

    public void setAttributeMappings(List<LocalAttributeMapping> attributeMappings) {
        this.attributeMappings = attributeMappings;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }


    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

}
