/*
 * Wraps a route reply parsed by Gson as two nested objects: an OverviewPolylineResponse under
 * "overview_polyline" and a BoundsResponse under "bounds".
 */
package com.bellavio.aeon.customer.data.helpers.network.response.bus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

public class RouteResponse extends BaseResponse {
    /**
     * Neither nested object has a default, so getOverviewPolyline and getBounds return null when
     * the reply leaves that key out.
     */
    @SerializedName("overview_polyline")
    @Expose
    private OverviewPolylineResponse overviewPolyline;

    @SerializedName("bounds")
    @Expose
    private BoundsResponse bounds;

    public BoundsResponse getBounds() {
        return bounds;
    }

    public void setBounds(BoundsResponse bounds) {
        this.bounds = bounds;
    }

    public OverviewPolylineResponse getOverviewPolyline() {
        return overviewPolyline;
    }

    public void setOverviewPolyline(OverviewPolylineResponse overviewPolyline) {
        this.overviewPolyline = overviewPolyline;
    }
}
