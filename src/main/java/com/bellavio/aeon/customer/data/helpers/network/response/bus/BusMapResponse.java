/*
 * Gson data holder for a bus map view: the bus numbers on the line, the line's route as a
 * Direction, its target locations and an error code. It has no logic of its own.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.bus;

import com.akexorcist.googledirection.model.Direction;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class BusMapResponse extends BaseResponse {

    /**
     * Both list fields start empty, so missing keys give empty lists rather than null.
     */
    @Expose
    @SerializedName("bus_numbers")
    private List<String> busNumbers = new ArrayList<>();
    /**
     * The line_target_gps object maps straight into the Direction model of the googledirection
     * library, so its JSON must match that class's fields.
     */
    @Expose
    @SerializedName("line_target_gps")
    private Direction targetGps;
    @Expose
    @SerializedName("error_code")
    private int errorCode;
    /**
     * target_location is read into a list of TargetResponse entries, returned and replaced as the
     * list itself.
     */
    @Expose
    @SerializedName("target_location")
    private List<TargetResponse> targetLocationList = new ArrayList<>();

    public List<TargetResponse> getTargetLocationList() {
        return targetLocationList;
    }

    public void setTargetLocationList(List<TargetResponse> targetLocationList) {
        this.targetLocationList = targetLocationList;
    }

    public Direction getTargetGps() {
        return targetGps;
    }

    public void setTargetGps(Direction targetGps) {
        this.targetGps = targetGps;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public List<String> getBusNumbers() {
        return busNumbers;
    }

    public void setBusNumbers(List<String> busNumbers) {
        this.busNumbers = busNumbers;
    }
}
