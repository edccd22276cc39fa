/*
 * Gson data holder for one bus stop: its code, short and full names, GPS target, address, outbound
 * and return time lists, direction labels, error code and icon flags. Accessors read or replace
 * single fields without checks.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.bus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class BusPointResponse extends BaseResponse {


    /**
     * Uses the key bus_location_code, the same key BusLineNotificationResponse reads for its stop
     * code.
     */
    @Expose
    @SerializedName("bus_location_code")
    private String busLocationCode;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("full_name")
    private String fullName;
    /**
     * target_gps is kept here as a plain string and not parsed in this class, unlike
     * BusMapResponse, which maps line_target_gps into a Direction object.
     */
    @Expose
    @SerializedName("target_gps")
    private String targetGps;
    @Expose
    @SerializedName("location_address")
    private String locationAddress;
    /**
     * time_go and time_back hold the stop's times for each direction as StopBusTimeResponse lists.
     * Both start empty, so absent keys give empty lists.
     */
    @Expose
    @SerializedName("time_go")
    private List<StopBusTimeResponse> timeGo = new ArrayList<>();
    @Expose
    @SerializedName("time_back")
    private List<StopBusTimeResponse> timeBack = new ArrayList<>();
    @Expose
    @SerializedName("text_go")
    private String textGo;
    @Expose
    @SerializedName("text_back")
    private String textBack;
    /**
     * Read from error_code; as an int it is 0 when the key is missing.
     */
    @Expose
    @SerializedName("error_code")
    private int errorCode;
    /**
     * show_icon_1 and show_icon_2 map to the forward and backward flags, the same naming as in the
     * other bus responses.
     */
    @Expose
    @SerializedName("show_icon_1")
    private int showIconForward;
    @Expose
    @SerializedName("show_icon_2")
    private int showIconBackward;

    public String getBusLocationCode() {
        return busLocationCode;
    }

    public void setBusLocationCode(String busLocationCode) {
        this.busLocationCode = busLocationCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getTargetGps() {
        return targetGps;
    }

    public void setTargetGps(String targetGps) {
        this.targetGps = targetGps;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    /**
     * Returns the live list, so a caller that changes it changes this object.
     */
    public List<StopBusTimeResponse> getTimeGo() {
        return timeGo;
    }

    public void setTimeGo(List<StopBusTimeResponse> timeGo) {
        this.timeGo = timeGo;
    }

    public List<StopBusTimeResponse> getTimeBack() {
        return timeBack;
    }

    public void setTimeBack(List<StopBusTimeResponse> timeBack) {
        this.timeBack = timeBack;
    }

    public String getTextGo() {
        return textGo;
    }

    public void setTextGo(String textGo) {
        this.textGo = textGo;
    }

    public String getTextBack() {
        return textBack;
    }

    public void setTextBack(String textBack) {
        this.textBack = textBack;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getShowIconForward() {
        return showIconForward;
    }

    public void setShowIconForward(int showIconForward) {
        this.showIconForward = showIconForward;
    }

    public int getShowIconBackward() {
        return showIconBackward;
    }

    public void setShowIconBackward(int showIconBackward) {
        this.showIconBackward = showIconBackward;
    }
}
