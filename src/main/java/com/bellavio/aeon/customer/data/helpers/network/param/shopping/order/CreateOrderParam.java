/*
 * Gathers the data for an order: the store, the money totals, the recipient and address details,
 * coupon and voucher codes, the order lines and raw promotion entries. Most values arrive through
 * the single constructor. The company and tax fields (address, companyName, email, taxCode,
 * taxImage) have no constructor parameter and are filled only through their setters. Gson writes
 * each field under its @SerializedName key, and the getters and setters let callers read or adjust
 * values before the object is serialized.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping.order;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

import java.util.List;

public class CreateOrderParam extends BaseParam {
    /**
     * address, companyName, email, taxCode and taxImage stay null until their setters are called.
     * Under Gson's default settings, null fields are left out of the output.
     */
    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("company_name")
    private String companyName;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("tax_code")
    private String taxCode;

    @Expose
    @SerializedName("tax_image")
    private String taxImage;
    @Expose
    @SerializedName("store_code")
    private String storeCode;

    /**
     * The amounts use Long rather than long, so any of them may be null. A null amount is dropped
     * under Gson's defaults instead of being written as 0.
     */
    @Expose
    @SerializedName("total_delivery_fee")
    private Long totalDeliveryFee;

    @Expose
    @SerializedName("total_delivery_discount")
    private Long totalDeliveryDiscount;

    @Expose
    @SerializedName("delivery_fee")
    private Long deliveryFee;

    /**
     * totalTemp, totalDiscount, totalVoucher and total are stored as passed. Nothing here derives
     * one from another or checks them against each other.
     */
    @Expose
    @SerializedName("total_temp")
    private Long totalTemp;

    @Expose
    @SerializedName("total_discount")
    private Long totalDiscount;

    @Expose
    @SerializedName("total_voucher")
    private Long totalVoucher;

    @Expose
    @SerializedName("total")
    private Long total;

    @Expose
    @SerializedName("recipient_name")
    private String recipientName;

    @Expose
    @SerializedName("delivery_address")
    private String deliveryAddress;

    /**
     * nationality, city, district and ward have no getter or setter, so the constructor is the
     * only place these four are set.
     */
    @Expose
    @SerializedName("nationality")
    private String nationality;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("district")
    private String district;

    @Expose
    @SerializedName("ward")
    private String ward;

    @Expose
    @SerializedName("recipient_phone")
    private String recipientPhone;

    @Expose
    @SerializedName("distance_charge")
    private Long distanceCharge;

    @Expose
    @SerializedName("distance_free")
    private Long distanceFree;

    @Expose
    @SerializedName("note_customer")
    private String noteCustomer;

    @Expose
    @SerializedName("coupon_code")
    private String couponCode;

    /**
     * voucherCode holds any number of codes and is written as a JSON array, while couponCode is a
     * single string.
     */
    @Expose
    @SerializedName("voucher_code")
    private List<String> voucherCode;

    /**
     * Each OrderDetail entry becomes one element of the order_details array, and the contents of
     * each element come from OrderDetail's own fields.
     */
    @Expose
    @SerializedName("order_details")
    private List<OrderDetail> orderDetails;

    /**
     * Unlike the other keys, this one is camelCase: Gson writes it as noteAddress, not
     * note_address.
     */
    @Expose
    @SerializedName("noteAddress")
    private String noteAddress;

    /**
     * promotionList holds raw JsonElement values, so each entry is written into the promotion_list
     * array exactly as built, with no typed mapping.
     */
    @Expose
    @SerializedName("promotion_list")
    private List<JsonElement> promotionList;

    /**
     * payment is a primitive int, so it is never null and Gson always writes it.
     */
    @Expose
    @SerializedName("payment")
    private int payment;

    public List<JsonElement> getPromotionList() {
        return promotionList;
    }

    public void setPromotionList(List<JsonElement> promotionList) {
        this.promotionList = promotionList;
    }

    /**
     * Takes every field except the five company and tax fields, in this order: store code,
     * amounts, recipient and address, distance values, note and codes, order lines, noteAddress,
     * promotions and payment. Many arguments share a type, so swapping two Long or String
     * arguments still compiles.
     */
    public CreateOrderParam(String storeCode, Long totalDeliveryFee, Long totalDeliveryDiscount,
                            Long deliveryFee, Long totalTemp, Long totalDiscount,
                            Long totalVoucher, Long total, String recipientName,
                            String deliveryAddress, String nationality, String city,
                            String district, String ward, String recipientPhone,
                            Long distanceCharge, Long distanceFree, String noteCustomer,
                            String couponCode, List<String> voucherCode, List<OrderDetail> orderDetails,
                            String noteAddress, List<JsonElement> promotionList, int payment) {
        this.storeCode = storeCode;
        this.totalDeliveryFee = totalDeliveryFee;
        this.totalDeliveryDiscount = totalDeliveryDiscount;
        this.deliveryFee = deliveryFee;
        this.totalTemp = totalTemp;
        this.totalDiscount = totalDiscount;
        this.totalVoucher = totalVoucher;
        this.total = total;
        this.recipientName = recipientName;
        this.deliveryAddress = deliveryAddress;
        this.nationality = nationality;
        this.city = city;
        this.district = district;
        this.ward = ward;
        this.recipientPhone = recipientPhone;
        this.distanceCharge = distanceCharge;
        this.distanceFree = distanceFree;
        this.noteCustomer = noteCustomer;
        this.couponCode = couponCode;
        // The lists are kept by reference and not copied, so any later change the caller makes to
        // them shows up in the serialized data.
        this.voucherCode = voucherCode;
        this.orderDetails = orderDetails;
        this.noteAddress = noteAddress;
        this.promotionList = promotionList;
        this.payment = payment;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public Long getTotalDeliveryFee() {
        return totalDeliveryFee;
    }

    public void setTotalDeliveryFee(Long totalDeliveryFee) {
        this.totalDeliveryFee = totalDeliveryFee;
    }

    public Long getTotalDeliveryDiscount() {
        return totalDeliveryDiscount;
    }

    public void setTotalDeliveryDiscount(Long totalDeliveryDiscount) {
        this.totalDeliveryDiscount = totalDeliveryDiscount;
    }

    public Long getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(Long deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public Long getTotalTemp() {
        return totalTemp;
    }

    public void setTotalTemp(Long totalTemp) {
        this.totalTemp = totalTemp;
    }

    public Long getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(Long totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public Long getTotalVoucher() {
        return totalVoucher;
    }

    public void setTotalVoucher(Long totalVoucher) {
        this.totalVoucher = totalVoucher;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getRecipientPhone() {
        return recipientPhone;
    }

    public void setRecipientPhone(String recipientPhone) {
        this.recipientPhone = recipientPhone;
    }

    public Long getDistanceCharge() {
        return distanceCharge;
    }

    public void setDistanceCharge(Long distanceCharge) {
        this.distanceCharge = distanceCharge;
    }

    public Long getDistanceFree() {
        return distanceFree;
    }

    public void setDistanceFree(Long distanceFree) {
        this.distanceFree = distanceFree;
    }

    public String getNoteCustomer() {
        return noteCustomer;
    }

    public void setNoteCustomer(String noteCustomer) {
        this.noteCustomer = noteCustomer;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public List<String> getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(List<String> voucherCode) {
        this.voucherCode = voucherCode;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes what is serialized.
     */
    public List<OrderDetail> getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(List<OrderDetail> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTaxImage() {
        return taxImage;
    }

    public void setTaxImage(String taxImage) {
        this.taxImage = taxImage;
    }

    public String getNoteAddress() {
        return noteAddress;
    }

    public void setNoteAddress(String noteAddress) {
        this.noteAddress = noteAddress;
    }

    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }
}
