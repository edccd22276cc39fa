/*
 * Request body for a review of a bus line, holding a line code, an int vote and a free-text note
 * in private fields with getters and setters.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.bus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class CreateReviewParam extends BaseParam {
    @Expose
    @SerializedName("bus_line_code")
    private String busLineCode;
    @Expose
    @SerializedName("vote")
    private int vote;
    @Expose
    @SerializedName("note")
    private String note;

    /**
     * Values are stored unchecked: vote has no range limit here, and a null note is left out under
     * default Gson settings.
     */
    public CreateReviewParam(String busLineCode, int vote, String note) {
        this.busLineCode = busLineCode;
        this.vote = vote;
        this.note = note;
    }

    public String getBusLineCode() {
        return busLineCode;
    }

    public void setBusLineCode(String busLineCode) {
        this.busLineCode = busLineCode;
    }

    public int getVote() {
        return vote;
    }

    public void setVote(int vote) {
        this.vote = vote;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
