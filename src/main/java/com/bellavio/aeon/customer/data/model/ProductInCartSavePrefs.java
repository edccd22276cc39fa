/*
 * Holds a cart line's id, uuid, quantity and attribute mappings in a BaseResponse subclass whose
 * fields Gson reads and writes under the keys id, uuid, unit_value, attribute_mapping and qty.
 */
package com.bellavio.aeon.customer.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.AttributeMaping;

import java.util.List;

public class ProductInCartSavePrefs extends BaseResponse {

    /**
     * Boxed, so it stays null until set or read from an id key.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("uuid")
    private String uuid;
    @Expose
    @SerializedName("unit_value")
    private Double unitUalue;
    @Expose
    @SerializedName("attribute_mapping")
    private List<AttributeMaping> attributeMapping;
    /**
     * Boxed Integer, so a missing qty key leaves null and unboxing it would throw.
     */
    @Expose
    @SerializedName("qty")
    private Integer qty;

    /**
     * Sets four of the five serialized fields; the unit value stays null after this constructor.
     */
    public ProductInCartSavePrefs(Integer id, String uuid, List<AttributeMaping> attributeMapping, Integer qty) {
        this.id = id;
        this.uuid = uuid;
        this.attributeMapping = attributeMapping;
        this.qty = qty;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public List<AttributeMaping> getAttributeMapping() {
        return attributeMapping;
    }

    public void setAttributeMapping(List<AttributeMaping> attributeMapping) {
        this.attributeMapping = attributeMapping;
    }

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }
}
