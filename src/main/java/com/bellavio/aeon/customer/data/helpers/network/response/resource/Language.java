/*
 * Describes a language entry, either parsed by Gson from name, code and icon or built directly
 * through the three-argument constructor. The isRead flag is transient, so Gson and Java
 * serialization both skip it, and it starts as false on every new or restored object.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.resource;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A language the app offers.
 */
public class Language implements Serializable {

    @SerializedName("name")
    public String name;

    @SerializedName("code")
    public String code;

    @SerializedName("icon")
    public String icon;

    public Language() {
    }

    public Language(String name, String code, String icon) {
        this.name = name;
        this.code = code;
        this.icon = icon;
    }

    /**
     * Whether the member has seen this entry.
     */
    public transient boolean isRead;
}
