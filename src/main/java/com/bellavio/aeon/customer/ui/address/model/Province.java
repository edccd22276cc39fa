package com.bellavio.aeon.customer.ui.address.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A province from `get_provices`, holding its districts (each holding its wards).
 */
public class Province extends BaseAddress {

    @SerializedName("district")
    @Expose
    private List<District> district = new ArrayList<>();

    public List<District> getDistrict() {
        return district;
    }
}
