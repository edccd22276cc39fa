/*
 * Carries an event id, a store code, a category code and start/end integers for an event product
 * request.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class ListProductEventLoadmoreParam extends BaseParam{

    /**
     * Sent under the key event, not uuid.
     */
    @Expose
    @SerializedName("event")
    private String uuid;

    /**
     * A string here, so the store value goes out as a JSON string, whereas
     * ListProductHighLightParam sends the same store key as a number.
     */
    @Expose
    @SerializedName("store")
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

    public ListProductEventLoadmoreParam(String uuid, String store_code, String cate_code, int start, int end) {
        this.uuid = uuid;
        this.store_code = store_code;
        this.cate_code = cate_code;
        this.start = start;
        this.end = end;
    }
}
