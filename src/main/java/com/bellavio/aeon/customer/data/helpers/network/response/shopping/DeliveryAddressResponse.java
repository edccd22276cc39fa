/*
 * Holds one delivery address as Gson parses it, and lets screens edit it through setters or copy
 * it with the copy constructor. Display text comes from joinAddress: the street line first, then
 * the ward, district and province names taken from a ChooseAddressModel. getFullDeliveryAddress
 * passes its Context on, so each name is read through getName(context).
 * getFullDeliveryAddressNonLanguage always passes null, so the stored names are used. Both share
 * the same joining and skipping rules.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping;

import android.content.Context;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.bellavio.aeon.customer.ui.address.model.BaseAddress;
import com.bellavio.aeon.customer.ui.other.profile.events.ChooseAddressModel;
import com.google.gson.annotations.SerializedName;

/**
 * A delivery address of the member; city, district and ward are codes.
 */
public class DeliveryAddressResponse extends BaseResponse {

    @SerializedName("id")
    private int id;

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

    @SerializedName("note_address")
    private String noteAddress;

    /**
     * This is boxed, so a missing isdefault key stays null rather than 0; callers must check for
     * null before unboxing or comparing.
     */
    @SerializedName("isdefault")
    private Integer isdefault;

    /**
     * This holds the nested google_address object, which stays null when the key is absent.
     */
    @SerializedName("google_address")
    private GoogleAddressResponse googleAddressResponse;

    public DeliveryAddressResponse() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getWard() {
        return ward;
    }

    public void setWard(String ward) {
        this.ward = ward;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNoteAddress() {
        return noteAddress;
    }

    public void setNoteAddress(String noteAddress) {
        this.noteAddress = noteAddress;
    }

    public Integer getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(Integer isdefault) {
        this.isdefault = isdefault;
    }

    public GoogleAddressResponse getGoogleAddressResponse() {
        return googleAddressResponse;
    }

    public void setGoogleAddressResponse(GoogleAddressResponse googleAddressResponse) {
        this.googleAddressResponse = googleAddressResponse;
    }

    /**
     * A copy of the given address.
     */
    public DeliveryAddressResponse(DeliveryAddressResponse other) {
        // The copy is shallow: the same GoogleAddressResponse instance is shared rather than
        // copied, and other must not be null or this throws a NullPointerException.
        this.id = other.id;
        this.recipientName = other.recipientName;
        this.phoneNumber = other.phoneNumber;
        this.nationality = other.nationality;
        this.city = other.city;
        this.district = other.district;
        this.ward = other.ward;
        this.address = other.address;
        this.noteAddress = other.noteAddress;
        this.isdefault = other.isdefault;
        this.googleAddressResponse = other.googleAddressResponse;
    }

    /**
     * "name - phone" of the recipient.
     */
    public String getNameAndPhone() {
        // A null part becomes empty text but the separator stays. For example, recipient "An" with
        // no phone gives "An - ".
        return (recipientName == null ? "" : recipientName) + " - " + (phoneNumber == null ? "" : phoneNumber);
    }

    /**
     * House number and street, then ward, district and province in the app's language.
     */
    public String getFullDeliveryAddress(ChooseAddressModel model, Context context) {
        return joinAddress(model, context);
    }

    /**
     * Same as getFullDeliveryAddress with the names as stored (used to measure the distance).
     */
    public String getFullDeliveryAddressNonLanguage(ChooseAddressModel model, Context context) {
        // This passes null instead of the context, so joinAddress takes each part's stored name
        // through getName().
        return joinAddress(model, null);
    }

    private String joinAddress(ChooseAddressModel model, Context context) {
        // The builder starts from the trimmed street line, or from empty text when address is
        // null.
        StringBuilder text = new StringBuilder(address == null ? "" : address.trim());
        // Without a model, only the street line is returned.
        if (model != null) {
            // The order is fixed from the smallest area to the largest: ward, then district, then
            // province.
            BaseAddress[] parts = {model.ward, model.district, model.province};
            for (BaseAddress part : parts) {
                // Null parts, and parts whose name is null or empty, are skipped, so no stray
                // comma is written for them.
                if (part == null) continue;
                String name = context == null ? part.getName() : part.getName(context);
                if (name == null || name.isEmpty()) continue;
                // A comma goes only between pieces. With address null, no ward, district "D1" and
                // province "HCM", the result is "D1, HCM".
                if (text.length() > 0) text.append(", ");
                text.append(name);
            }
        }
        return text.toString();
    }
}
