/*
 * Carries a member's name, identity card number, birth date, e-mail, address levels, career code,
 * mailer list and gender as Gson reads them. Each getter returns the parsed value unchanged.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.auth;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A member card's owner as the card service knows them.
 */
public class MemberInforResponse extends BaseResponse {

    @SerializedName("fullname")
    private String fullname;

    @SerializedName("idcardno")
    private String idcardno;

    @SerializedName("date_of_birth")
    private String dateOfBirth;

    @SerializedName("email")
    private String email;

    @SerializedName("nationality")
    private String nationality;

    @SerializedName("city")
    private String city;

    @SerializedName("district")
    private String district;

    @SerializedName("ward")
    private String ward;

    @SerializedName("address")
    private String address;

    @SerializedName("career_code")
    private String careerCode;

    /**
     * Null, not empty, when the "mailers" key is absent, so check it before iterating.
     */
    @SerializedName("mailers")
    private List<String> mailers;

    /**
     * Gson calls this no-argument constructor and then sets the fields by their serialized names.
     */
    public MemberInforResponse() {
    }

    public String getFullname() {
        return fullname;
    }

    public String getIdcardno() {
        return idcardno;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getEmail() {
        return email;
    }

    public String getNationality() {
        return nationality;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getWard() {
        return ward;
    }

    public String getAddress() {
        return address;
    }

    public String getCareerCode() {
        return careerCode;
    }

    public List<String> getMailers() {
        return mailers;
    }

    /**
     * Unlike the other fields, this one is public with no getter; it reads 0 when "gender" is
     * missing from the body.
     */
    @SerializedName("gender")
    public int gender;
}
