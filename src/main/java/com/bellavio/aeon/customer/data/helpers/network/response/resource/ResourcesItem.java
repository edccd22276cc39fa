package com.bellavio.aeon.customer.data.helpers.network.response.resource;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One text of a language's resources: its key and value.
 */
public class ResourcesItem implements Serializable {

    @SerializedName("key")
    private String key;

    @SerializedName("value")
    private String value;

    public ResourcesItem() {
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
