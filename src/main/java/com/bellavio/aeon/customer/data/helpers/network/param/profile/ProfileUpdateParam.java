/*
 * Mirrors a full profile record as public fields, each sent under its own JSON key, for a profile
 * update request. The class has only the implicit constructor, so callers create the object and
 * assign the fields they need.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

import java.util.List;

public class ProfileUpdateParam extends BaseParam {

    @SerializedName("avatar")
    @Expose
    public String avatar;

    @SerializedName("career_code")
    @Expose
    public String careerCode;

    @SerializedName("email")
    @Expose
    public String email;

    @SerializedName("full_name")
    @Expose
    public String fullName;

    /**
     * gender, id, isActive, objectVersion and modifiedBy are ints and the two option flags are
     * booleans, so none can be null; any left unassigned still goes out as 0 or false.
     */
    @SerializedName("gender")
    @Expose
    public int gender;

    @SerializedName("passport")
    @Expose
    public String passport;

    /**
     * Uses the same password key that PasswordChangeParam uses for the current password.
     */
    @SerializedName("password")
    @Expose
    public String password;

    @SerializedName("phone_number")
    @Expose
    public String phoneNumber;

    @SerializedName("option_other")
    @Expose
    public boolean optionOther;

    @SerializedName("option_promotion")
    @Expose
    public boolean optionPromotion;

    @SerializedName("address")
    @Expose
    public String address;

    @SerializedName("city")
    @Expose
    public String city;

    @SerializedName("district")
    @Expose
    public String district;

    @SerializedName("ward")
    @Expose
    public String ward;

    @SerializedName("street")
    @Expose
    public String street;

    @SerializedName("date_of_birth")
    @Expose
    public String dateOfBirth;

    @SerializedName("sha1")
    @Expose
    public String sha1;

    /**
     * Starts null, so under Gson's default settings the mailers key is omitted unless a list is
     * assigned.
     */
    @SerializedName("mailers")
    @Expose
    public List<String> mailers = null;

    @SerializedName("nationality")
    @Expose
    public String nationality;

    @SerializedName("note")
    @Expose
    public String note;

    @SerializedName("id")
    @Expose
    public int id;

    @SerializedName("is_active")
    @Expose
    public int isActive;

    @SerializedName("object_version")
    @Expose
    public int objectVersion;

    @SerializedName("created_at")
    @Expose
    public String createdAt;

    @SerializedName("created_by")
    @Expose
    public String createdBy;

    @SerializedName("modified_at")
    @Expose
    public String modifiedAt;

    /**
     * An int, while created_by, deleted_by and the other audit fields are strings.
     */
    @SerializedName("modified_by")
    @Expose
    public int modifiedBy;

    @SerializedName("deleted_at")
    @Expose
    public String deletedAt;

    @SerializedName("deleted_by")
    @Expose
    public String deletedBy;

    @SerializedName("url_image")
    @Expose
    public String urlImage;

    /**
     * This JSON key keeps camel-case spelling, unlike every other key in this class.
     */
    @SerializedName("mbrIcType")
    @Expose
    public String mbrIcType;

}
