/*
 * Registration request body that the caller fills field by field, since there is no argument
 * constructor. Most string fields start as empty strings, so they are sent as empty values rather
 * than omitted; careerCode, refer_code, code, otp, store, mailers and mbrIcType start as null. The
 * primitive fields modifyBy, isActive, gender, optionOther and optionPromotion are always written,
 * using their defaults when untouched.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

import java.util.List;

/**
 * for Register
 */
public class RegisterParam extends BaseParam {
    /**
     * Allowed gender values; a new instance uses GENDER_MALE until the caller sets gender.
     */
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;


    @Expose
    @SerializedName("career_code")
    public String careerCode;

    @Expose
    @SerializedName("refer_code")
    public String refer_code;

    @Expose
    @SerializedName("modify_by")
    public int modifyBy = 1;

    /**
     * createdAt starts as a fixed literal timestamp string, not the current time; it is public, so
     * a caller can replace it before sending.
     */
    @Expose
    @SerializedName("created_at")
    public String createdAt = "2018-10-01T14:23:00";

    @Expose
    @SerializedName("is_active")
    public int isActive = 1;

    @Expose
    @SerializedName("note")
    public String note = "";

    @Expose
    @SerializedName("url_image")
    public String urlImage = "";

    @Expose
    @SerializedName("city")
    public String city = "";

    @Expose
    @SerializedName("district")
    public String district = "";

    @Expose
    @SerializedName("ward")
    public String ward = "";

    @Expose
    @SerializedName("street")
    public String street = "";

    @Expose
    @SerializedName("nationality")
    public String nationality = "";

    @Expose
    @SerializedName("address")
    public String address = "";

    @Expose
    @SerializedName("email")
    public String email = "";

    @Expose
    @SerializedName("date_of_birth")
    public String dateOfBirth = "";

    @Expose
    @SerializedName("gender")
    public int gender = GENDER_MALE;
    @Expose
    @SerializedName("full_name")
    public String fullName = "";

    @Expose
    @SerializedName("password")
    public String password = "";

    @Expose
    @SerializedName("passport")
    public String passport = "";

    @Expose
    @SerializedName("phone_number")
    public String phoneNumber = "";
    @Expose
    @SerializedName("code")
    public String code;

    @Expose
    @SerializedName("otp")
    public String otp;

    /**
     * store is a boxed Integer, so it can stay null and be omitted, unlike the int fields.
     */
    @Expose
    @SerializedName("store")
    public Integer store;

    @Expose
    @SerializedName("mailers")
    public List<String> mailers;

    @Expose
    @SerializedName("option_other")
    public boolean optionOther;

    @Expose
    @SerializedName("option_promotion")
    public boolean optionPromotion;
    /**
     * mbrIcType keeps its camelCase name as the JSON key, unlike the snake_case keys used for most
     * fields.
     */
    @Expose
    @SerializedName("mbrIcType")
    public String mbrIcType;
}
