/*
 * Gson data holder for the result of scanning a bus: the line code with its start and end names, a
 * type number, bus and trip details, driver information, hotline, branch name and error code. Each
 * accessor reads or sets one field, with no checks or conversion.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.bus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

public class BusScannerResponse extends BaseResponse {

    @Expose
    @SerializedName("bus_line_code")
    private String busLineCode;
    @Expose
    @SerializedName("start_name")
    private String startName;
    @Expose
    @SerializedName("end_name")
    private String endName;
    /**
     * type is a bare int whose values this class does not interpret; it is 0 when the key is
     * missing.
     */
    @Expose
    @SerializedName("type")
    private int type;
    /**
     * Unlike in BusRunningResponse, these string fields have no default, so keys missing from the
     * JSON leave them null.
     */
    @Expose
    @SerializedName("bus_number")
    private String busNumber;
    @Expose
    @SerializedName("time_start")
    private String timeStart;
    /**
     * time_completed is a primitive int, so an absent key reads as 0.
     */
    @Expose
    @SerializedName("time_completed")
    private int timeCompleted;
    /**
     * driver_name, driver_info and driver_image use the same JSON keys as the driver fields of
     * BusRunningResponse.
     */
    @Expose
    @SerializedName("driver_name")
    private String driverName;
    @Expose
    @SerializedName("driver_info")
    private String driverInfo;
    @Expose
    @SerializedName("driver_image")
    private String driverImage;
    @Expose
    @SerializedName("hotline")
    private String hotline;
    @Expose
    @SerializedName("branch_name")
    private String branchName;
    /**
     * error_code is 0 when absent, which a caller cannot tell apart from an explicit 0.
     */
    @Expose
    @SerializedName("error_code")
    private int errorCode;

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

    public String getHotline() {
        return hotline;
    }

    public void setHotline(String hotline) {
        this.hotline = hotline;
    }

    public String getBusLineCode() {
        return busLineCode;
    }

    public void setBusLineCode(String busLineCode) {
        this.busLineCode = busLineCode;
    }

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public String getEndName() {
        return endName;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
