/*
 * Models one bus trip that Gson reads from JSON and that Android passes between components as a
 * Parcelable. Fields come from JSON keys or setters. getContentDirection joins the start and end
 * names into one label. writeToParcel and the Parcel constructor copy all twelve fields in one
 * fixed order, so a trip can be rebuilt on the receiving side.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.bus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Strings;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

public class BusTripResponse extends BaseResponse implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("store")
    @Expose
    private String store;
    @SerializedName("bus_line_code")
    @Expose
    private String busLineCode;
    @SerializedName("start_name")
    @Expose
    private String startName;
    @SerializedName("end_name")
    @Expose
    private String endName;
    @SerializedName("active_time")
    @Expose
    private String activeTime;
    @SerializedName("time_completed")
    @Expose
    private int timeCompleted;
    @SerializedName("bus_schedule")
    @Expose
    private String busSchedule;
    @SerializedName("hotline")
    @Expose
    private String hotline;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("note")
    @Expose
    private String note;

    /**
     * Has no JSON annotation, so it is set through setCurrentType rather than from a named key in
     * the reply. It is still written to and read from the Parcel, as the last int.
     */
    private int currentType;

    public BusTripResponse() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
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

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public int getTimeCompleted() {
        return timeCompleted;
    }

    public void setTimeCompleted(int timeCompleted) {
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Builds a "start - end" label and skips either part when it is null or empty. For example,
     * start "A" with end "B" gives "A - B". Only start "A" gives "A - ", keeping the trailing
     * separator. Only end "B" gives "B", and neither gives an empty string.
     */
    public String getContentDirection() {
        String direction = "";
        if (!Strings.isNullOrEmpty(this.getStartName()))
            direction = direction + this.getStartName().concat(" - ");
        if (!Strings.isNullOrEmpty(getEndName()))
            direction = direction + this.getEndName();
        return direction;
    }

    public int getCurrentType() {
        return currentType;
    }

    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side without the other shifts every later value and mixes up ints and
     * strings.
     */
    protected BusTripResponse(Parcel in) {
        id = in.readInt();
        store = in.readString();
        busLineCode = in.readString();
        startName = in.readString();
        endName = in.readString();
        activeTime = in.readString();
        timeCompleted = in.readInt();
        busSchedule = in.readString();
        hotline = in.readString();
        status = in.readInt();
        note = in.readString();
        currentType = in.readInt();
    }

    /**
     * This write order is the contract that the Parcel constructor reads back, so keep both lists
     * in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(store);
        dest.writeString(busLineCode);
        dest.writeString(startName);
        dest.writeString(endName);
        dest.writeString(activeTime);
        dest.writeInt(timeCompleted);
        dest.writeString(busSchedule);
        dest.writeString(hotline);
        dest.writeInt(status);
        dest.writeString(note);
        dest.writeInt(currentType);
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild trips from a Parcel, either one at a time
     * through the Parcel constructor or as a typed array sized by newArray.
     */
    public static final Parcelable.Creator<BusTripResponse> CREATOR = new Parcelable.Creator<BusTripResponse>() {
        @Override
        public BusTripResponse createFromParcel(Parcel in) {
            return new BusTripResponse(in);
        }

        @Override
        public BusTripResponse[] newArray(int size) {
            return new BusTripResponse[size];
        }
    };
}
