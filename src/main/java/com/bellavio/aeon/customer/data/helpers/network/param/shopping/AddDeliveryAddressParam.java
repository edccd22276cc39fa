/*
 * Gathers an address as entered: the recipient, phone, region levels, street, a default flag and
 * an optional map place, under snake_case keys. It is only built whole, with every value at once,
 * and UpdateDeliveryAddressParam reuses it by adding an id.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping;

import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.GoogleAddressResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a new delivery address.
 */
public class AddDeliveryAddressParam extends BaseParam {

    @SerializedName("recipient_name")
    private String recipientName;

    @SerializedName("phone_number")
    private String phoneNumber;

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

    /**
     * An int, so the flag is always sent, as 0 when off; UpdateDeliveryAddressParam turns a null
     * flag into 0 before it gets here.
     */
    @SerializedName("isdefault")
    private int isdefault;

    @SerializedName("note_address")
    private String noteAddress;

    /**
     * Written as a nested JSON object under "google_address"; a null place is left out by a
     * default Gson.
     */
    @SerializedName("google_address")
    private GoogleAddressResponse googleAddressResponse;

    /**
     * Eight of the ten arguments are strings taken by position, so two swapped ones still compile;
     * UpdateDeliveryAddressParam passes them in this same order.
     */
    public AddDeliveryAddressParam(String recipientName, String phoneNumber, String nationality, String city, String district, String ward, String address, int isdefault, String noteAddress, GoogleAddressResponse googleAddressResponse) {
        this.recipientName = recipientName;
        this.phoneNumber = phoneNumber;
        this.nationality = nationality;
        this.city = city;
        this.district = district;
        this.ward = ward;
        this.address = address;
        this.isdefault = isdefault;
        this.noteAddress = noteAddress;
        this.googleAddressResponse = googleAddressResponse;
    }
}
