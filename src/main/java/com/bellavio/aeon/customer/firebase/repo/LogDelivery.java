/*
 * Holds one delivery error record for FirebaseRepo to write: member, addresses, error code and
 * message, date string and API URL.
 */
package com.bellavio.aeon.customer.firebase.repo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LogDelivery implements Serializable {
    public LogDelivery(String memberId, String originalAddress, String storeAddress, int code, String messageError, String currentDate, String urlAPI) {
        this.memberId = memberId;
        this.originalAddress = originalAddress;
        this.storeAddress = storeAddress;
        // The numeric code is stored as text, e.g. 404 becomes "404".
        this.codeError = String.valueOf(code);
        this.messageError = messageError;
        this.currentDate = currentDate;
        this.urlAPI = urlAPI;
    }

    /**
     * Each serialized name matches its field name, so Gson output keys equal the field names.
     */
    @SerializedName("memberId")
    public String memberId;
    @SerializedName("originalAddress")
    public String originalAddress;
    @SerializedName("storeAddress")
    public String storeAddress;
    @SerializedName("codeError")
    public String codeError;
    @SerializedName("messageError")
    public String messageError;
    @SerializedName("currentDate")
    public String currentDate;
    @SerializedName("urlAPI")
    public String urlAPI;
}
