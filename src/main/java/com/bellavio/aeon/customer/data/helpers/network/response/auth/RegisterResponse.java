/*
 * Gson-bound account reply listing the member's profile, address, contact and consent fields, all
 * marked @Expose. Ints such as id, gender, isActive and modifyBy stay 0 when absent, Strings stay
 * null and the two option flags stay false. hasGift alone is private and is read and written
 * through its accessors.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

public class RegisterResponse extends BaseResponse {


    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("date_of_birth")
    public String dateOfBirth;
    @Expose
    @SerializedName("street")
    public String street;
    @Expose
    @SerializedName("city")
    public String city;
    @Expose
    @SerializedName("district")
    public String district;
    @Expose
    @SerializedName("ward")
    public String ward;
    @Expose
    @SerializedName("address")
    public String address;
    @Expose
    @SerializedName("email")
    public String email;
    @Expose
    @SerializedName("full_name")
    public String fullName;
    /**
     * gender and isActive arrive as raw ints, not enums or booleans, so callers compare plain
     * numbers.
     */
    @Expose
    @SerializedName("gender")
    public int gender;
    @Expose
    @SerializedName("url_image")
    public String urlImage;
    @Expose
    @SerializedName("is_active")
    public int isActive;
    @Expose
    @SerializedName("phone_number")
    public String phoneNumber;
    @Expose
    @SerializedName("modify_by")
    public int modifyBy;
    /**
     * createdAt, like dateOfBirth, stays the raw string from the JSON; no date parsing happens
     * here.
     */
    @Expose
    @SerializedName("created_at")
    public String createdAt;
    @Expose
    @SerializedName("passport")
    public String passport;
    @Expose
    @SerializedName("nationality")
    public String nationality;
    @Expose
    @SerializedName("option_other")
    public boolean optionOther;
    @Expose
    @SerializedName("option_promotion")
    public boolean optionPromotion;
    @Expose
    @SerializedName("note")
    public String note;
    /**
     * Initialized to 0, which stays when the reply omits "has_gift".
     */
    @Expose
    @SerializedName("has_gift")
    private int hasGift = 0;


    public int getHasGift() {
        return hasGift;
    }

    public void setHasGift(int hasGift) {
        this.hasGift = hasGift;
    }
}
