package com.bellavio.aeon.customer.data.helpers.network.response.shopping;

import android.content.Context;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A product of the shop as lists, detail and cart show it: prices, the chosen unit and
 * attributes, the quantity, and its state (favourite, expired, out of stock, cart checks).
 */
public class ProductResponse extends BaseResponse implements Comparable<ProductResponse> {

    @SerializedName("id")
    private int id;

    @SerializedName("uuid")
    private String uuid;

    @SerializedName("sku")
    private String sku;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("brand")
    private String brand;

    @SerializedName("made_in")
    private String madeIn;

    @SerializedName("url_image")
    private String urlImage;

    @SerializedName("cate_code")
    private String cateCode;

    @SerializedName("price")
    private Long price;

    @SerializedName("promotion_price")
    private Long promotionPrice;

    @SerializedName("unit_code")
    private String unitCode;

    @SerializedName("unit_name")
    private String unitName;

    @SerializedName("unit_label")
    private String unitLabel;

    @SerializedName("unit_value")
    private String unitValue;

    @SerializedName("default_value")
    private String defaultValue;

    @SerializedName("value_compact")
    private String valueCompact;

    @SerializedName("qty")
    private Integer qty;

    @SerializedName("customize")
    private List<AttributeMaping> customize;

    @SerializedName("resource_id")
    private String resourceId;

    @SerializedName("resource_type")
    private int resourceType;

    @SerializedName("resource_name")
    private String resourceName;

    @SerializedName("favorited")
    private Integer favorited;

    @SerializedName("expired")
    private Integer expired;

    @SerializedName("out_stock")
    private Integer outStock;

    @SerializedName("is_food")
    private Integer isFood;

    @SerializedName("product_gift")
    private String productGift;

    @SerializedName("gift_start_date")
    private String giftStartDate;

    @SerializedName("gift_end_date")
    private String giftEndDate;

    @SerializedName("start_date")
    private String startDate;

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("type_event_list")
    private List<TypeEvent> typeEventList;

    @SerializedName("mobile_id")
    private int mobileId;

    @SerializedName("need_remove")
    private Integer needRemove;

    @SerializedName("need_update")
    private Integer needUpdate;

    public ProductResponse() {
    }

    public int getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSku() {
        return sku;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getBrand() {
        return brand;
    }

    public String getMadeIn() {
        return madeIn;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public String getCateCode() {
        return cateCode;
    }

    public Long getPrice() {
        return price;
    }

    public Long getPromotionPrice() {
        return promotionPrice;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUnitLabel() {
        return unitLabel;
    }

    public String getUnitValue() {
        return unitValue;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getValueCompact() {
        return valueCompact;
    }

    public Integer getQty() {
        return qty;
    }

    public List<AttributeMaping> getCustomize() {
        return customize;
    }

    public String getResourceId() {
        return resourceId;
    }

    public int getResourceType() {
        return resourceType;
    }

    public String getResourceName() {
        return resourceName;
    }

    public Integer getFavorited() {
        return favorited;
    }

    public void setFavorited(Integer favorited) {
        this.favorited = favorited;
    }

    public Integer getExpired() {
        return expired;
    }

    public void setExpired(Integer expired) {
        this.expired = expired;
    }

    public Integer getOutStock() {
        return outStock;
    }

    public Integer getIsFood() {
        return isFood;
    }

    public String getProductGift() {
        return productGift;
    }

    public void setProductGift(String productGift) {
        this.productGift = productGift;
    }

    public String getGiftStartDate() {
        return giftStartDate;
    }

    public String getGiftEndDate() {
        return giftEndDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public List<TypeEvent> getTypeEventList() {
        return typeEventList;
    }

    public int getMobileId() {
        return mobileId;
    }

    public Integer getNeedRemove() {
        return needRemove;
    }

    public void setNeedRemove(Integer needRemove) {
        this.needRemove = needRemove;
    }

    public Integer getNeedUpdate() {
        return needUpdate;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    /**
     * Quantity given as a decimal (ingredients of a dish); the fraction is dropped.
     */
    public void setQty(Double qty) {
        this.qty = qty == null ? null : qty.intValue();
    }

    /**
     * Whether the product can go into the cart now: neither its program has ended nor is it out
     * of stock.
     */
    public boolean isCanAddToCartNow() {
        return (expired == null || expired != 1) && (outStock == null || outStock != 1);
    }

    /**
     * The favourite value to send when the member taps the heart: 0 to remove, 1 to add.
     */
    public int getTypeFavoriteResource() {
        return favorited != null && favorited == 1 ? 0 : 1;
    }

    public int quantity() {
        return qty == null ? 1 : qty;
    }

    private long unitPrice() {
        if (promotionPrice != null) return promotionPrice;
        return price == null ? 0 : price;
    }

    /**
     * Price to pay for the product's quantity: the promotion price when there is one.
     */
    public long getTotalPriceOfProduct() {
        return getTotalPriceOfProduct(quantity());
    }

    public long getTotalPriceOfProduct(int qty) {
        return unitPrice() * qty;
    }

    /**
     * Price of the product's quantity without promotion.
     */
    public long getNormalPriceOfProduct() {
        return getNormalPriceOfProduct(quantity());
    }

    public long getNormalPriceOfProduct(int qty) {
        return (price == null ? 0 : price) * qty;
    }

    /**
     * Discount of the promotion price against the price, as "-N%"; "" without a promotion.
     */
    public String getDiscountPercent() {
        String percent = getDiscountPercentWithoutMinus();
        return percent.isEmpty() ? "" : "-" + percent;
    }

    /**
     * Same discount as "N%".
     */
    public String getDiscountPercentWithoutMinus() {
        if (promotionPrice == null || price == null || price <= 0) return "";
        long percent = Math.round((price - promotionPrice) * 100.0 / price);
        return percent + "%";
    }

    /**
     * The unit the price is for, as "/unit"; "" when the product has no unit.
     */
    public String getDefaultUnit(Context context) {
        return unitName == null || unitName.isEmpty() ? "" : "/" + unitName;
    }

    /**
     * The chosen unit value when it is one of the product's values, else the first value.
     */
    public String getExistsDefaultValue() {
        if (unitValue == null) return defaultValue == null ? "" : defaultValue;
        List<String> values = new ArrayList<>(Arrays.asList(unitValue.split(",")));
        for (String value : values) {
            if (defaultValue != null && value.trim().equals(defaultValue.trim())) return value.trim();
        }
        return values.isEmpty() ? "" : values.get(0).trim();
    }

    /**
     * Chooses the value of the attribute with the given code.
     */
    public void setChooseAttribute(String attrCode, String value) {
        if (customize == null) return;
        for (AttributeMaping attribute : customize) {
            if (attribute.getProductAttrCode() != null && attribute.getProductAttrCode().equals(attrCode)) {
                attribute.setChooseValue(value);
            }
        }
    }

    /**
     * Makes every choice valid before the product is shown: the unit value and each attribute
     * fall back to their first value when nothing valid is chosen.
     */
    public void updateChooseData() {
        if (unitValue != null) defaultValue = getExistsDefaultValue();
        if (customize == null) return;
        for (AttributeMaping attribute : customize) {
            if (attribute.getProductAttrValue() == null) continue;
            attribute.setChooseValue(attribute.getChooseValue() == null
                    ? attribute.getProductAttrValue().split(",")[0].trim()
                    : attribute.getExistChooseValue());
        }
    }

    public String getStatusExpired(Context context) {
        return context.getString(R.string.EXPIRED);
    }

    public String getStatusNotExist(Context context) {
        return context.getString(R.string.product_detail_status_event_expired);
    }

    public String getStatusNeedUpdate(Context context) {
        return context.getString(R.string.dialog_product_change_des);
    }

    public String getStatusOutStock(Context context) {
        return context.getString(R.string.product_out_of_stock);
    }

    /**
     * Products flagged for removal from the cart come first; the rest keep their order.
     */
    @Override
    public int compareTo(ProductResponse other) {
        boolean remove = needRemove != null && needRemove == 1;
        boolean otherRemove = other.needRemove != null && other.needRemove == 1;
        return Boolean.compare(otherRemove, remove);
    }
}
