/*
 * Maps a JSON profile payload onto private fields through Gson. Each @SerializedName gives the
 * exact key, and each @Expose marks the field for a Gson instance built to honour that annotation.
 * The class is abstract and declares no accessors, so Gson fills these fields only when parsing
 * into a concrete subclass.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

import java.util.List;

public abstract  class PasswordChangeResponse extends BaseResponse {


    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("point")
    @Expose
    private int point;
    @SerializedName("voucher_amount")
    @Expose
    private int voucher_amount;
    @SerializedName("almost_expired_point")
    @Expose
    private int almost_expired_point;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("ward")
    @Expose
    private String ward;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("object_version")
    @Expose
    private int object_version;
    /**
     * A JSON array of strings; it stays null when the key is absent.
     */
    @SerializedName("mailers")
    @Expose
    private List<String> mailers;
    @SerializedName("status")
    @Expose
    private int status;
    /**
     * The key is matched case-sensitively, so only "Age" with a capital letter fills this field.
     */
    @SerializedName("Age")
    @Expose
    private int Age;
    /**
     * Kept as the raw JSON string; no date format is applied here.
     */
    @SerializedName("date_of_birth")
    @Expose
    private String date_of_birth;
    @SerializedName("gender")
    @Expose
    private int gender;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("full_name")
    @Expose
    private String full_name;
    @SerializedName("phone_number")
    @Expose
    private String phone_number;
    @SerializedName("nationality")
    @Expose
    private String nationality;
    @SerializedName("passport")
    @Expose
    private String passport;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("last_login")
    @Expose
    private String last_login;
    @SerializedName("street")
    @Expose
    private String street;

}
