/*
 * Wraps a single puuid value for Gson to write under the key puuid. The field is public, so it can
 * still be changed after construction.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class UpdateFavoriteParam extends BaseParam {
    @Expose
    @SerializedName("puuid")
    public String puuid;

    public UpdateFavoriteParam(String puuid) {
        super();
        this.puuid = puuid;
    }
}
