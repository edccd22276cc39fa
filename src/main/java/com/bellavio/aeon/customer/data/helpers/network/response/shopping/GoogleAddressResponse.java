/*
 * Holds one map search result, either parsed by Gson or built from the four-argument constructor.
 * Its getters give the full, primary and secondary texts, the place id and the chosen flag.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * An address found by the map search for a delivery address.
 */
public class GoogleAddressResponse extends BaseResponse {

    @SerializedName("full_text")
    private String fullText;

    @SerializedName("place_id")
    private String placeId;

    @SerializedName("primary_text")
    private String primaryText;

    @SerializedName("secondary_text")
    private String secondaryText;

    /**
     * No constructor sets this and there is no setter, so it is true only when the parsed JSON
     * says so; it is false on objects built in code.
     */
    @SerializedName("chosen")
    private boolean chosen;

    public GoogleAddressResponse() {
    }

    public String getFullText() {
        return fullText;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public boolean isChosen() {
        return chosen;
    }

    /**
     * This builds a result in code, with chosen left false.
     */
    public GoogleAddressResponse(String fullText, String placeId, String primaryText, String secondaryText) {
        this.fullText = fullText;
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
