/*
 * District-level address entry that adds a parent code and a nested ward list, both mapped by
 * Gson, to the name and type fields it uses from BaseAddress. getName(Context) turns the type code
 * into a localized label by passing the raw name into a string resource chosen for that type. Ward
 * reuses these type constants and the digit pattern.
 */
package com.bellavio.aeon.customer.ui.address.model;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.R;

import java.util.List;

public class District extends BaseAddress {
    public static final String DISTRICT_TYPE_TINH = "T";
    public static final String DISTRICT_TYPE_QUAN = "Q";
    public static final String DISTRICT_TYPE_HUYEN = "H";
    public static final String DISTRICT_TYPE_THI_TRAN = "TT";
    public static final String DISTRICT_TYPE_THANH_PHO = "TP";
    public static final String DISTRICT_TYPE_XA = "X";
    public static final String DISTRICT_TYPE_PHUONG = "P";
    public static final String DISTRICT_TYPE_DAO = "D";
    public static final String DISTRICT_TYPE_QUAN_DAO = "Q\u0110";
    public static final String DISTRICT_TYPE_THI_XA = "TX";
    /**
     * Matches strings made only of ASCII digits. Because of the star it also matches the empty
     * string; Ward uses it to pick numbered labels.
     */
    public static final String REGEX_NUMBER = "^[0-9]*$";

    @SerializedName("parent")
    @Expose
    private String parent;

    @SerializedName("ward")
    @Expose
    private List<Ward> ward = null;

    public String getParentCode() {
        return parent;
    }

    public void setParentCode(String parent) {
        this.parent = parent;
    }

    public List<Ward> getWard() {
        return ward;
    }

    public void setWard(List<Ward> ward) {
        this.ward = ward;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getNameS() {
        return name;
    }

    @Override
    public String getName(Context context) {
        // Switching on a null String throws NullPointerException, so a null type returns an empty
        // label here. An unrecognised type instead falls through to the plain name.
        if (type == null) {
            return "";
        }
        switch (type) {
            case DISTRICT_TYPE_XA:
                return context.getString(R.string.text_ward_village_prefix, getName());
            case DISTRICT_TYPE_PHUONG:
                return context.getString(R.string.text_ward_ward_prefix, getName());
            case DISTRICT_TYPE_HUYEN:
                return context.getString(R.string.text_district_huyen_prefix, getName());
            case DISTRICT_TYPE_THI_TRAN:
                return context.getString(R.string.text_ward_town_prefix, getName());
            case DISTRICT_TYPE_TINH:
                return context.getString(R.string.text_province_province_prefix, getName());
            case DISTRICT_TYPE_QUAN:
                return context.getString(R.string.text_district_district_prefix, getName());
            case DISTRICT_TYPE_THANH_PHO:
                return context.getString(R.string.text_district_city_prefix, getName());
            case DISTRICT_TYPE_QUAN_DAO:
                return context.getString(R.string.text_quan_dao, getName());
            case DISTRICT_TYPE_THI_XA:
                return context.getString(R.string.text_district_town_prefix, getName());
            case DISTRICT_TYPE_DAO:
                return context.getString(R.string.text_dao, getName());
        }
        // Reached for any unlisted code. Matching is case-sensitive, so "q" lands here and returns
        // the bare name, while "Q" gets the district prefix.
        return getName();
    }
}
