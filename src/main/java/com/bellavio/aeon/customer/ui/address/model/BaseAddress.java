package com.bellavio.aeon.customer.ui.address.model;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Shared part of a province, district or ward: its code, name and type code, plus the chosen
 * flag the pickers mark.
 */
public class BaseAddress implements Serializable {

    @SerializedName("code")
    @Expose
    protected String code;

    @SerializedName("name")
    @Expose
    protected String name;

    @SerializedName("type")
    @Expose
    protected String type;

    private boolean isChosen;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * The name with its type prefix. Here the bare name; District and Ward add their prefixes.
     */
    public String getName(Context context) {
        return getName();
    }

    public boolean isChosen() {
        return isChosen;
    }

    public void setChosen(boolean chosen) {
        isChosen = chosen;
    }
}
