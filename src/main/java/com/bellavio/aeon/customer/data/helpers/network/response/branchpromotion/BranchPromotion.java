/*
 * Gson-bound record of one branch promotion: dates, category, text, ids, shop and store
 * identifiers, images, language and status, each read from its snake_case JSON key. Every field
 * except urlImage is private behind a plain getter and setter pair. categoryName and location
 * carry no JSON key annotation. toString prints all fields under JSON-style labels.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.branchpromotion;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object works only if the List instances in shopImage and urlImage are
 * themselves serializable; every other field is a String or an int.
 */
public class BranchPromotion implements Serializable {
    /**
     * Start and end dates stay raw strings; nothing here parses them or checks their format or
     * order.
     */
    @SerializedName("end_date")
    private String endDate;

    @SerializedName("category_code")
    private String categoryCode;

    @SerializedName("description")
    private String description;

    /**
     * Numeric ids and status default to 0 when the JSON omits them, so a 0 cannot be told apart
     * from a missing value here.
     */
    @SerializedName("promotion_id")
    private int promotionId;

    @SerializedName("detail_id")
    private int detailId;

    /**
     * The uuid fields are kept as opaque strings; nothing here checks their form or links them to
     * other objects.
     */
    @SerializedName("event_uuid")
    private String eventUuid;

    @SerializedName("title")
    private String title;

    @SerializedName("shop_name")
    private String shopName;

    /**
     * Image lists stay null, not empty, when their keys are absent.
     */
    @SerializedName("shop_image")
    private List<String> shopImage;

    @SerializedName("store_uuid")
    private String storeUuid;

    @SerializedName("promotion_uuid")
    private String promotionUuid;

    /**
     * Public with no accessor, unlike every other field; callers reach it directly.
     */
    @SerializedName("url_image")
    public List<String> urlImage;

    @SerializedName("langcode")
    private String langcode;

    @SerializedName("tenant_uuid")
    private String tenantUuid;

    @SerializedName("shop_uuid")
    private String shopUuid;

    /**
     * name and title come from separate JSON keys and are kept apart; toString shows both.
     */
    @SerializedName("name")
    private String name;

    @SerializedName("floor_uuid")
    private String floorUuid;

    @SerializedName("vendor_uuid")
    private String vendorUuid;

    @SerializedName("start_date")
    private String startDate;

    @SerializedName("status")
    private int status;

    private String categoryName;

    private String location;

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public int getDetailId() {
        return detailId;
    }

    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }

    public String getEventUuid() {
        return eventUuid;
    }

    public void setEventUuid(String eventUuid) {
        this.eventUuid = eventUuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<String> getShopImage() {
        return shopImage;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void setShopImage(List<String> shopImage) {
        this.shopImage = shopImage;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }

    public String getPromotionUuid() {
        return promotionUuid;
    }

    public void setPromotionUuid(String promotionUuid) {
        this.promotionUuid = promotionUuid;
    }

    public String getLangcode() {
        return langcode;
    }

    public void setLangcode(String langcode) {
        this.langcode = langcode;
    }

    public String getTenantUuid() {
        return tenantUuid;
    }

    public void setTenantUuid(String tenantUuid) {
        this.tenantUuid = tenantUuid;
    }

    public String getShopUuid() {
        return shopUuid;
    }

    public void setShopUuid(String shopUuid) {
        this.shopUuid = shopUuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFloorUuid() {
        return floorUuid;
    }

    public void setFloorUuid(String floorUuid) {
        this.floorUuid = floorUuid;
    }

    public String getVendorUuid() {
        return vendorUuid;
    }

    public void setVendorUuid(String vendorUuid) {
        this.vendorUuid = vendorUuid;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns null unless setCategoryName ran or the JSON had a matching key.
     */
    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Like getCategoryName, null until set, since location has no annotated key.
     */
    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Prints every field, including categoryName and location, under snake_case labels; lists
     * print through their own toString, and nulls print as null.
     */
    @Override
    public String toString() {
        return
                "BranchPromotion{" +
                        "end_date = '" + endDate + '\'' +
                        ",category_code = '" + categoryCode + '\'' +
                        ",category_name = '" + categoryName + '\'' +
                        ",description = '" + description + '\'' +
                        ",promotion_id = '" + promotionId + '\'' +
                        ",detail_id = '" + detailId + '\'' +
                        ",event_uuid = '" + eventUuid + '\'' +
                        ",title = '" + title + '\'' +
                        ",shop_name = '" + shopName + '\'' +
                        ",shop_image = '" + shopImage + '\'' +
                        ",store_uuid = '" + storeUuid + '\'' +
                        ",promotion_uuid = '" + promotionUuid + '\'' +
                        ",url_image = '" + urlImage + '\'' +
                        ",langcode = '" + langcode + '\'' +
                        ",tenant_uuid = '" + tenantUuid + '\'' +
                        ",shop_uuid = '" + shopUuid + '\'' +
                        ",name = '" + name + '\'' +
                        ",floor_uuid = '" + floorUuid + '\'' +
                        ",vendor_uuid = '" + vendorUuid + '\'' +
                        ",start_date = '" + startDate + '\'' +
                        ",status = '" + status + '\'' +
                        ",location = '" + location + '\'' +
                        "}";
    }
}
