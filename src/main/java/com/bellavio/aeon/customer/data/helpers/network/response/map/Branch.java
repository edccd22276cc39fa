/*
 * Models one mall as Gson reads it. Unlike the other map types, it implements Serializable instead
 * of extending BaseResponse, so a Branch can be written with Java serialization. Fields are public
 * and also have getters: they can be read through either, but changed only through the field.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.map;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A mall: its codes, contacts, position ("lat,lng") and floor plans.
 */
public class Branch implements Serializable {

    @SerializedName("id")
    public int id;

    @SerializedName("code")
    public int code;

    @SerializedName("uuid")
    public String uuid;

    @SerializedName("name")
    public String name;

    @SerializedName("app_name")
    public String appName;

    @SerializedName("address")
    public String address;

    /**
     * The position arrives as one string, and nothing in this class splits it into latitude and
     * longitude.
     */
    @SerializedName("latlng")
    public String latlng;

    @SerializedName("phone_number")
    public String phoneNumber;

    @SerializedName("email")
    public String email;

    @SerializedName("url_image")
    public String urlImage;

    @SerializedName("url_image_bus")
    public String urlImageBus;

    /**
     * Integer, so a missing "isdefault" key leaves null, while a missing id or code reads as 0.
     */
    @SerializedName("isdefault")
    public Integer isdefault;

    /**
     * Written along with the branch when it is serialized, so each Floor in the list must itself
     * be Serializable at that point.
     */
    @SerializedName("floors")
    public List<Floor> floors;

    public Branch() {
    }

    public int getId() {
        return id;
    }

    public int getCode() {
        return code;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getAppName() {
        return appName;
    }

    public String getAddress() {
        return address;
    }

    public String getLatlng() {
        return latlng;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public String getUrlImageBus() {
        return urlImageBus;
    }

    public Integer getIsdefault() {
        return isdefault;
    }

    public List<Floor> getFloors() {
        return floors;
    }
}
