/*
 * Carries three values, puuid, refer_uuid and type, which Gson writes under keys of the same
 * names. All three are set once in the constructor and have no setters, so the object stays as
 * built.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class UpdateFavoriteV2Param extends BaseParam {

    @Expose
    @SerializedName("puuid")
    private String puuid;

    @Expose
    @SerializedName("refer_uuid")
    private String refer_uuid;

    @Expose
    @SerializedName("type")
    private int type;

    public UpdateFavoriteV2Param(String puuid, String refer_uuid, int type) {
        super();
        this.puuid = puuid;
        this.refer_uuid = refer_uuid;
        this.type = type;
    }
}
