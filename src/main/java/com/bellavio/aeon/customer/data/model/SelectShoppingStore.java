/*
 * Holds one mall row for a picker: code, name and address copied from a Branch, plus a selected
 * flag set at construction that setSelected can flip later. It is Serializable for passing between
 * screens. ShoppingStore can be built from it to keep the chosen mall without the flag.
 */
package com.bellavio.aeon.customer.data.model;

import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A mall in the shopping-mall picker, with whether it is the chosen one.
 */
public class SelectShoppingStore implements Serializable {

    @SerializedName("code")
    private int code;

    @SerializedName("name")
    private String name;

    @SerializedName("address")
    private String address;

    @SerializedName("selected")
    private boolean selected;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Only three fields are copied from branch, and a null branch throws NullPointerException
     * here.
     */
    public SelectShoppingStore(Branch branch, boolean selected) {
        this.code = branch.getCode();
        this.name = branch.getName();
        this.address = branch.getAddress();
        this.selected = selected;
    }
}
