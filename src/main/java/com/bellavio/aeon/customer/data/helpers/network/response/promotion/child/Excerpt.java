/*
 * Serializable Gson model with the same two keys as Content, "rendered" and "protected", kept as a
 * separate type.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.promotion.child;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Excerpt implements Serializable {

    @SerializedName("rendered")
    private String rendered;

    /**
     * Renamed because "protected" is a Java keyword; the flag is false when the key is absent.
     */
    @SerializedName("protected")
    private boolean jsonMemberProtected;

    public String getRendered() {
        return rendered;
    }

    public void setRendered(String rendered) {
        this.rendered = rendered;
    }

    public boolean isJsonMemberProtected() {
        return jsonMemberProtected;
    }

    public void setJsonMemberProtected(boolean jsonMemberProtected) {
        this.jsonMemberProtected = jsonMemberProtected;
    }

    /**
     * The output labels follow the JSON keys.
     */
    @Override
    public String toString() {
        return
                "Excerpt{" +
                        "rendered = '" + rendered + '\'' +
                        ",protected = '" + jsonMemberProtected + '\'' +
                        "}";
    }
}
