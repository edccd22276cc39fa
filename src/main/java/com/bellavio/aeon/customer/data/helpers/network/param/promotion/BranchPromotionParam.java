/*
 * Holds a store uuid, an int type, a cursor string and a category code for a promotion request,
 * keyed as uuid, type, cursor and category_code.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.promotion;

import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class BranchPromotionParam extends BaseParam {
    @SerializedName("uuid")
    public String storeUUID;
    @SerializedName("type")
    public int type;
    /**
     * A string, so under Gson defaults a null cursor drops the key, while type, being an int,
     * cannot be null.
     */
    @SerializedName("cursor")
    public String cursor;
    @SerializedName("category_code")
    public String categoryCode;

    public BranchPromotionParam() {
    }

    public BranchPromotionParam(String storeUUID, int type, String cursor, String categoryCode) {
        this.storeUUID = storeUUID;
        this.type = type;
        this.cursor = cursor;
        this.categoryCode = categoryCode;
    }
}
