/*
 * Gson-bound detail of a single branch promotion, extending BaseResponse. It carries every
 * BranchPromotion field except promotion_uuid and adds type, uuid, shop_time_working,
 * shop_phone_number and shop_description. All fields except urlImage and NO_LIMIT_PROMOTION_TYPE
 * are private behind getter and setter pairs. categoryName and location have no @SerializedName,
 * and toString prints every field in a fixed order.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.branchpromotion;

import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

import java.util.List;

public class BranchPromotionDetailResponse extends BaseResponse {
    /**
     * Static and not final, with no initializer, so it starts at 0 and one assignment anywhere
     * changes it for every reader; it belongs to no instance and is not read from the JSON.
     */
    public static int NO_LIMIT_PROMOTION_TYPE;

    /**
     * Dates are raw strings from the JSON; nothing here parses them or checks that start_date
     * comes before end_date.
     */
    @SerializedName("end_date")
    private String endDate;

    @SerializedName("category_code")
    private String categoryCode;

    @SerializedName("description")
    private String description;

    /**
     * The int ids, type and status read 0 when the JSON omits them, the same as a real 0.
     */
    @SerializedName("promotion_id")
    private int promotionId;

    @SerializedName("detail_id")
    private int detailId;

    @SerializedName("event_uuid")
    private String eventUuid;

    @SerializedName("title")
    private String title;

    /**
     * type is an int code from the reply; this class assigns no meaning to its values.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("shop_name")
    private String shopName;

    /**
     * shop_image and url_image stay null, not empty, when absent.
     */
    @SerializedName("shop_image")
    private List<String> shopImage;

    /**
     * Working hours stay one free-form string; nothing here parses them into times.
     */
    @SerializedName("shop_time_working")
    private String shopTimeWorking;

    /**
     * uuid is read from a top-level "uuid" key, distinct from the store, shop, tenant, event,
     * floor and vendor uuid fields.
     */
    @SerializedName("uuid")
    private String uuid;

    @SerializedName("store_uuid")
    private String storeUuid;

    /**
     * Public with no getter or setter, unlike the other instance fields.
     */
    @SerializedName("url_image")
    public List<String> urlImage;

    @SerializedName("langcode")
    private String langcode;

    @SerializedName("tenant_uuid")
    private String tenantUuid;

    @SerializedName("shop_uuid")
    private String shopUuid;

    @SerializedName("name")
    private String name;

    /**
     * Shop phone and description come back as raw strings with no formatting applied.
     */
    @SerializedName("shop_phone_number")
    private String shopPhoneNumber;

    @SerializedName("shop_description")
    private String shopDescription;

    /**
     * The floor, vendor, tenant, shop and store uuids are opaque strings; none is checked or
     * resolved here.
     */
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

    /**
     * detailId and promotionId are independent ints read from separate keys.
     */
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

    public int getType() {
        return type;
    }

    /**
     * Accepts any int; there is no range check against known type values.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * Returns the stored list, not a copy, so edits by the caller change this object.
     */
    public List<String> getShopImage() {
        return shopImage;
    }

    /**
     * Keeps the caller's list reference as is.
     */
    public void setShopImage(List<String> shopImage) {
        this.shopImage = shopImage;
    }

    public String getShopTimeWorking() {
        return shopTimeWorking;
    }

    public void setShopTimeWorking(String shopTimeWorking) {
        this.shopTimeWorking = shopTimeWorking;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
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

    public String getShopPhoneNumber() {
        return shopPhoneNumber;
    }

    public void setShopPhoneNumber(String shopPhoneNumber) {
        this.shopPhoneNumber = shopPhoneNumber;
    }

    public String getShopDescription() {
        return shopDescription;
    }

    public void setShopDescription(String shopDescription) {
        this.shopDescription = shopDescription;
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

    /**
     * Returns the raw code; 0 may mean the key was absent.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Null unless the JSON held a matching key or setCategoryName ran.
     */
    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Same rule as getCategoryName, applied to location.
     */
    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Output order differs from field order: category_name and location follow category_code;
     * lists and nulls print through String.valueOf.
     */
    @Override
    public String toString() {
        return
                "BranchPromotionDetailResponse{" +
                        "end_date = '" + endDate + '\'' +
                        ",category_code = '" + categoryCode + '\'' +
                        ",category_name = '" + categoryName + '\'' +
                        ",location = '" + location + '\'' +
                        ",description = '" + description + '\'' +
                        ",promotion_id = '" + promotionId + '\'' +
                        ",detail_id = '" + detailId + '\'' +
                        ",event_uuid = '" + eventUuid + '\'' +
                        ",title = '" + title + '\'' +
                        ",type = '" + type + '\'' +
                        ",shop_name = '" + shopName + '\'' +
                        ",shop_image = '" + shopImage + '\'' +
                        ",shop_time_working = '" + shopTimeWorking + '\'' +
                        ",uuid = '" + uuid + '\'' +
                        ",store_uuid = '" + storeUuid + '\'' +
                        ",url_image = '" + urlImage + '\'' +
                        ",langcode = '" + langcode + '\'' +
                        ",tenant_uuid = '" + tenantUuid + '\'' +
                        ",shop_uuid = '" + shopUuid + '\'' +
                        ",name = '" + name + '\'' +
                        ",shop_phone_number = '" + shopPhoneNumber + '\'' +
                        ",shop_description = '" + shopDescription + '\'' +
                        ",floor_uuid = '" + floorUuid + '\'' +
                        ",vendor_uuid = '" + vendorUuid + '\'' +
                        ",start_date = '" + startDate + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
