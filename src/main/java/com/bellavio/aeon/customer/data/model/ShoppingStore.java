/*
 * Holds the chosen mall as code, name and address, with no setters, so a change means building a
 * new instance. Its two constructors copy those fields from a Branch or from a
 * SelectShoppingStore, dropping the selected flag.
 */
package com.bellavio.aeon.customer.data.model;

import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The mall the member shops in.
 */
public class ShoppingStore implements Serializable {

    @SerializedName("code")
    private int code;

    @SerializedName("name")
    private String name;

    @SerializedName("address")
    private String address;

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public ShoppingStore(Branch branch) {
        this.code = branch.getCode();
        this.name = branch.getName();
        this.address = branch.getAddress();
    }

    public ShoppingStore(SelectShoppingStore store) {
        this.code = store.getCode();
        this.name = store.getName();
        this.address = store.getAddress();
    }
}
