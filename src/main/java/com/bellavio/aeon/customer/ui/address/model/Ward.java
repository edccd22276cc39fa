/*
 * Lowest-level address entry whose getName(Context) builds a localized label from its type code
 * and name. It accepts its own three codes plus every District type code (X and P coincide with
 * its village and ward codes), so a record typed like a district still gets a prefix. For the P
 * and Q types, it picks a numbered resource when the name is all digits.
 */
package com.bellavio.aeon.customer.ui.address.model;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.R;

public class Ward extends BaseAddress {
    public static final String WARD_TYPE_VILLAGE = "X";
    public static final String WARD_TYPE_WARD = "P";
    /**
     * This code is lowercase, so it differs from District.DISTRICT_TYPE_THI_TRAN ("TT"); the
     * switch lists both so they share one label.
     */
    public static final String WARD_TYPE_TOWN = "tt";

    @SerializedName("parent")
    @Expose
    private String parent;

    public String getParentCode() {
        return parent;
    }

    public void setParentCode(String parent) {
        this.parent = parent;
    }

    @Override
    public String getName(Context context) {
        if (type == null) {
            return "";
        }
        switch (type) {
            case WARD_TYPE_VILLAGE:
                return context.getString(R.string.text_ward_village_prefix, getName());
            case WARD_TYPE_WARD:
                // A name of "12" matches REGEX_NUMBER and takes the numbered resource, while "12A"
                // takes the plain prefix. An empty name also counts as numeric.
                if (name.matches(District.REGEX_NUMBER))
                    return context.getString(R.string.text_ward_ward_number_prefix, getName());
                else
                    return context.getString(R.string.text_ward_ward_prefix, getName());
            case WARD_TYPE_TOWN:
            case District.DISTRICT_TYPE_THI_TRAN:
                return context.getString(R.string.text_ward_town_prefix, getName());
            case District.DISTRICT_TYPE_TINH:
                return context.getString(R.string.text_province_province_prefix, getName());
            case District.DISTRICT_TYPE_QUAN:
                // Same digit test as the P case; a name like "3" selects the numbered district
                // resource.
                if (getName().matches(District.REGEX_NUMBER))
                    return context.getString(R.string.text_district_district_number_prefix, getName());
                else
                    return context.getString(R.string.text_district_district_prefix, getName());
            case District.DISTRICT_TYPE_THANH_PHO:
                return context.getString(R.string.text_district_city_prefix, getName());
            case District.DISTRICT_TYPE_QUAN_DAO:
                return context.getString(R.string.text_quan_dao, getName());
            case District.DISTRICT_TYPE_THI_XA:
                return context.getString(R.string.text_district_town_prefix, getName());
            case District.DISTRICT_TYPE_DAO:
                return context.getString(R.string.text_dao, getName());
            case District.DISTRICT_TYPE_HUYEN:
                return context.getString(R.string.text_district_huyen_prefix, getName());
        }
        // Unlisted or differently cased codes fall through to the bare name.
        return getName();
    }
}
