/*
 * Holds an event id and a store code, plus an optional start and end, which Gson writes as
 * event_id, store, start and end.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class GetCategoryInEventParam extends BaseParam {
    @Expose
    @SerializedName("event_id")
    private String eventId;

    @Expose
    @SerializedName("store")
    private String store;

    @Expose
    @SerializedName("start")
    private Integer start;

    @Expose
    @SerializedName("end")
    private Integer end;

    public GetCategoryInEventParam(String eventId, String store, Integer start, Integer end) {
        this.eventId = eventId;
        this.store = store;
        this.start = start;
        this.end = end;
    }

    /**
     * This constructor leaves start and end null. Under Gson's default settings null fields are
     * left out, so only event_id and store are written.
     */
    public GetCategoryInEventParam(String eventId, String store) {
        this.eventId = eventId;
        this.store = store;
    }

}
