/*
 * Serializable Gson model for a promotion's custom fields: begin and expiry strings, a sticky
 * value, a brand flag and a list of linked locations. The getters for expires and begin return the
 * empty string instead of null.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.promotion.child;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class Acf implements Serializable {
    @SerializedName("expires")
    private String expires;

    @SerializedName("sticky")
    private String sticky;

    @SerializedName("locations")
    private List<LocationsItem> locations;

    @SerializedName("begin")
    private String begin;

    /**
     * Stays false when the JSON omits the key, since the field keeps its Java default.
     */
    @SerializedName("brand")
    private boolean brand;

    /**
     * Callers can compare or parse this without a null check; a missing "expires" key reads as "".
     */
    public String getExpires() {
        return expires == null ? "" : expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public String getSticky() {
        return sticky;
    }

    public void setSticky(String sticky) {
        this.sticky = sticky;
    }

    /**
     * May be null when the key is absent; unlike the date strings, it is not defaulted.
     */
    public List<LocationsItem> getLocations() {
        return locations;
    }

    public void setLocations(List<LocationsItem> locations) {
        this.locations = locations;
    }

    public String getBegin() {
        return begin == null ? "" : begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public boolean isBrand() {
        return brand;
    }

    public void setBrand(boolean brand) {
        this.brand = brand;
    }

    /**
     * Prints the stored fields, so a missing expires shows as null here even though its getter
     * returns "".
     */
    @Override
    public String toString() {
        return
                "Acf{" +
                        "expires = '" + expires + '\'' +
                        ",sticky = '" + sticky + '\'' +
                        ",locations = '" + locations + '\'' +
                        ",begin = '" + begin + '\'' +
                        ",brand = '" + brand + '\'' +
                        "}";
    }
}
