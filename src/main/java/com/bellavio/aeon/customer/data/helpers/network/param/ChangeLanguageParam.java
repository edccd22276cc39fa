/*
 * Request body carrying one language code, which Gson writes under the JSON key lang; the
 * no-argument constructor leaves it null.
 */
package com.bellavio.aeon.customer.data.helpers.network.param;

import com.google.gson.annotations.SerializedName;

/**
 * Param: change language
 */
public class ChangeLanguageParam extends BaseParam {
    @SerializedName("lang")
    public String languageCode;

    public ChangeLanguageParam() {
    }

    public ChangeLanguageParam(String languageCode) {
        this.languageCode = languageCode;
    }
}
