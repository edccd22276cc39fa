/*
 * Sends one string under the JSON key avatar; the caller must supply it already encoded, because
 * nothing here converts it.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class ChangeAvatarParam extends BaseParam {
    @SerializedName("avatar")
    @Expose
    public String avatarBase64;

    /**
     * Leaves the field null until it is assigned directly.
     */
    public ChangeAvatarParam() {
    }

    public ChangeAvatarParam(String avatarBase64) {
        this.avatarBase64 = avatarBase64;
    }
}
