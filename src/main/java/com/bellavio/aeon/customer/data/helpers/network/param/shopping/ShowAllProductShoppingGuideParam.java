/*
 * Holds the values for a paged product listing: a refer id, store code, category code and a start
 * and end position, all set once by the constructor. Gson writes each field under its
 * @SerializedName key.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class ShowAllProductShoppingGuideParam extends BaseParam {

    /**
     * The uuid field is written under the key shopping_refer_id, not under uuid. Because start and
     * end are primitive ints, they are always written.
     */
    @Expose
    @SerializedName("shopping_refer_id")
    private String uuid;

    @Expose
    @SerializedName("store_code")
    private String store_code;

    @Expose
    @SerializedName("cate_code")
    private String cate_code;

    @Expose
    @SerializedName("start")
    private int start;

    @Expose
    @SerializedName("end")
    private int end;

    public ShowAllProductShoppingGuideParam(String uuid, String store_code, String cate_code, int start, int end) {
        this.uuid = uuid;
        this.store_code = store_code;
        this.cate_code = cate_code;
        this.start = start;
        this.end = end;
    }

}
