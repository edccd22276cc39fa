/*
 * Gson data holder for a bus that is on its run: bus number, start time, current and next stop,
 * the server's current time, trip timing and driver details. It does nothing beyond field access.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.bus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

public class BusRunningResponse extends BaseResponse {

    /**
     * The bus number, start time and three driver fields default to an empty string, so a response
     * without those keys reads as "" rather than null. timeNow has no default and stays null.
     */
    @Expose
    @SerializedName("bus_number")
    private String busNumber = "";
    @Expose
    @SerializedName("time_start")
    private String timeStart = "";
    /**
     * current_location and next_location are parsed into HistoryParkBusResponse objects and stay
     * null when their keys are absent.
     */
    @Expose
    @SerializedName("current_location")
    private HistoryParkBusResponse currentLocationPark;
    @Expose
    @SerializedName("next_location")
    private HistoryParkBusResponse nextLocationPark;
    @Expose
    @SerializedName("time_now")
    private String timeNow;
    /**
     * A primitive int, so a missing time_completed reads as 0, unlike the boxed Integer in
     * BusLineInfoResponse.
     */
    @Expose
    @SerializedName("time_completed")
    private int timeCompleted;
    @Expose
    @SerializedName("driver_name")
    private String driverName = "";
    @Expose
    @SerializedName("driver_info")
    private String driverInfo = "";
    @Expose
    @SerializedName("driver_image")
    private String driverImage = "";

    public HistoryParkBusResponse getCurrentLocationPark() {
        return currentLocationPark;
    }

    public void setCurrentLocationPark(HistoryParkBusResponse currentLocationPark) {
        this.currentLocationPark = currentLocationPark;
    }

    public HistoryParkBusResponse getNextLocationPark() {
        return nextLocationPark;
    }

    public void setNextLocationPark(HistoryParkBusResponse nextLocationPark) {
        this.nextLocationPark = nextLocationPark;
    }

    public String getTimeNow() {
        return timeNow;
    }

    public void setTimeNow(String timeNow) {
        this.timeNow = timeNow;
    }

    public String getBusNumber() {
        return busNumber;
    }

    public void setBusNumber(String busNumber) {
        this.busNumber = busNumber;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public int getTimeCompleted() {
        return timeCompleted;
    }

    public void setTimeCompleted(int timeCompleted) {
        this.timeCompleted = timeCompleted;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverInfo() {
        return driverInfo;
    }

    public void setDriverInfo(String driverInfo) {
        this.driverInfo = driverInfo;
    }

    public String getDriverImage() {
        return driverImage;
    }

    public void setDriverImage(String driverImage) {
        this.driverImage = driverImage;
    }
}
