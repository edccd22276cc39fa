/*
 * Holds the member's profile as Gson reads it. Most fields are public and are read or written
 * directly; mbrIcType, storeShopping and areaCode are private with getters only.
 * getPhoneWithoutCountryCode is the only derived value: it rewrites the stored phone number into
 * its local form.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.profile;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The member's profile: identity, address, points and chosen malls.
 */
public class ProfileResponse extends BaseResponse {

    @SerializedName("id")
    public int id;

    @SerializedName("code")
    public String code;

    @SerializedName("full_name")
    public String fullName;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("email")
    public String email;

    @SerializedName("phone_number")
    public String phoneNumber;

    @SerializedName("passport")
    public String passport;

    /**
     * gender, objectVersion and almostExpiredPoint are ints, so a missing key reads as 0 rather
     * than null.
     */
    @SerializedName("gender")
    public int gender;

    @SerializedName("date_of_birth")
    public String dateOfBirth;

    @SerializedName("nationality")
    public String nationality;

    @SerializedName("address")
    public String address;

    @SerializedName("street")
    public String street;

    @SerializedName("ward")
    public String ward;

    @SerializedName("district")
    public String district;

    @SerializedName("city")
    public String city;

    @SerializedName("object_version")
    public int objectVersion;

    @SerializedName("mailers")
    public List<String> mailers;

    /**
     * An Integer, like voucherAmount and store, so it is null when the key is missing; check it
     * before unboxing.
     */
    @SerializedName("point")
    public Integer point;

    @SerializedName("almost_expired_date")
    public String almostExpiredDate;

    @SerializedName("almost_expired_point")
    public int almostExpiredPoint;

    @SerializedName("voucher_amount")
    public Integer voucherAmount;

    @SerializedName("store")
    public Integer store;

    @SerializedName("request_id")
    public String requestID;

    public ProfileResponse() {
    }

    @SerializedName("mbr_ic_type")
    private String mbrIcType;

    @SerializedName("store_shopping")
    private Integer storeShopping;

    @SerializedName("area_code")
    private String areaCode;

    public String getMbrIcType() {
        return mbrIcType;
    }

    public Integer getStoreShopping() {
        return storeShopping;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getFullName() {
        return fullName;
    }

    /**
     * The phone number in its local form: a leading "+84" or "84" becomes "0".
     */
    public String getPhoneWithoutCountryCode() {
        // A null number stays null rather than turning into "0".
        if (phoneNumber == null) return null;
        // substring(3) drops the three characters of "+84", so, for example, "+8412" becomes
        // "012".
        if (phoneNumber.startsWith("+84")) return "0" + phoneNumber.substring(3);
        // substring(2) drops "84", so "8412" also becomes "012".
        if (phoneNumber.startsWith("84")) return "0" + phoneNumber.substring(2);
        // Anything else, including an empty string or a number that already starts with "0", is
        // returned unchanged.
        return phoneNumber;
    }
}
