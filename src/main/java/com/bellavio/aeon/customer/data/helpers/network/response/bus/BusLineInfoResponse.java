/*
 * Gson data holder for one bus line's summary: its start and end names, schedule and active-time
 * text, trip timing, bus count, per-stop times, hotline, direction labels and icon flags. It has
 * no logic; each accessor reads or replaces one field as it is.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.bus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class BusLineInfoResponse extends BaseResponse {

    @Expose
    @SerializedName("start_location_name")
    private String startLocationName;
    @Expose
    @SerializedName("end_location_name")
    private String endLocationName;
    @Expose
    @SerializedName("bus_schedule")
    private String busSchedule;
    @Expose
    @SerializedName("active_time")
    private String activeTime;
    /**
     * A boxed Integer, unlike the other numeric fields, so a response without time_completed
     * leaves null rather than 0, and unboxing it without a check would throw.
     */
    @Expose
    @SerializedName("time_completed")
    private Integer timeCompleted;
    /**
     * A primitive int, so it reads as 0 when total_bus is missing from the response.
     */
    @Expose
    @SerializedName("total_bus")
    private int totalBus;
    /**
     * Starts as an empty list, so a response without this key gives an empty list rather than
     * null; the setter can still store null.
     */
    @Expose
    @SerializedName("total_buses_time")
    private List<StopBusTimeResponse> totalBusesTime = new ArrayList<>();
    @Expose
    @SerializedName("hotline")
    private String hotline;
    @Expose
    @SerializedName("text_go")
    private String textGo;
    @Expose
    @SerializedName("text_back")
    private String textBack;
    /**
     * Read from error_code and, like the other int fields, 0 when the key is missing.
     */
    @Expose
    @SerializedName("error_code")
    private int errorCode;
    /**
     * The JSON keys show_icon_1 and show_icon_2 fill the forward and backward icon fields.
     * Renaming the Java fields keeps the JSON mapping, but editing the SerializedName values
     * changes which keys are read.
     */
    @Expose
    @SerializedName("show_icon_1")
    private int showIconForward;
    @Expose
    @SerializedName("show_icon_2")
    private int showIconBackward;

    public String getStartLocationName() {
        return startLocationName;
    }

    public void setStartLocationName(String startLocationName) {
        this.startLocationName = startLocationName;
    }

    public String getEndLocationName() {
        return endLocationName;
    }

    public void setEndLocationName(String endLocationName) {
        this.endLocationName = endLocationName;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public Integer getTimeCompleted() {
        return timeCompleted;
    }

    public void setTimeCompleted(Integer timeCompleted) {
        this.timeCompleted = timeCompleted;
    }

    public String getBusSchedule() {
        return busSchedule;
    }

    public void setBusSchedule(String busSchedule) {
        this.busSchedule = busSchedule;
    }

    public String getHotline() {
        return hotline;
    }

    public void setHotline(String hotline) {
        this.hotline = hotline;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object.
     */
    public List<StopBusTimeResponse> getTotalBusesTime() {
        return totalBusesTime;
    }

    public void setTotalBusesTime(List<StopBusTimeResponse> totalBusesTime) {
        this.totalBusesTime = totalBusesTime;
    }

    public int getTotalBus() {
        return totalBus;
    }

    public void setTotalBus(int totalBus) {
        this.totalBus = totalBus;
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
