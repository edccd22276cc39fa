/*
 * Holds one review of a bus line, read by Gson from JSON and passed between screens as a
 * Parcelable. The parcel constructor and writeToParcel must handle the same ten fields in the same
 * order, since a parcel carries no field names.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.bus;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A review of a bus line, with the operator's answer.
 */
public class BusCommentResponse extends BaseResponse implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("customer_name")
    private String customerName;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("vote")
    private int vote;

    @SerializedName("note")
    private String note;

    @SerializedName("feedback")
    private String feedback;

    @SerializedName("feedback_name")
    private String feedbackName;

    @SerializedName("feedback_at")
    private String feedbackAt;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("error_code")
    private int errorCode;

    /**
     * Used by Gson; each field keeps its JSON value, or 0 or null where the key is absent.
     */
    public BusCommentResponse() {
    }

    public int getId() {
        return id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getVote() {
        return vote;
    }

    public String getNote() {
        return note;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getFeedbackName() {
        return feedbackName;
    }

    public String getFeedbackAt() {
        return feedbackAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Reads in exactly the order writeToParcel writes: an int, two strings, an int, five strings
     * and a last int. Reading one out of turn mixes up the values that follow.
     */
    protected BusCommentResponse(Parcel in) {
        id = in.readInt();
        customerName = in.readString();
        avatar = in.readString();
        vote = in.readInt();
        note = in.readString();
        feedback = in.readString();
        feedbackName = in.readString();
        feedbackAt = in.readString();
        createdAt = in.readString();
        errorCode = in.readInt();
    }

    /**
     * A field added to the class must be written here and read in the parcel constructor at the
     * same position, or it is lost on a parcel round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(customerName);
        dest.writeString(avatar);
        dest.writeInt(vote);
        dest.writeString(note);
        dest.writeString(feedback);
        dest.writeString(feedbackName);
        dest.writeString(feedbackAt);
        dest.writeString(createdAt);
        dest.writeInt(errorCode);
    }

    /**
     * No file descriptors are written, so no content flag is set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds the object through this static CREATOR, which calls the parcel constructor;
     * newArray only makes an empty array of the size asked.
     */
    public static final Creator<BusCommentResponse> CREATOR = new Creator<BusCommentResponse>() {
        @Override
        public BusCommentResponse createFromParcel(Parcel in) {
            return new BusCommentResponse(in);
        }

        @Override
        public BusCommentResponse[] newArray(int size) {
            return new BusCommentResponse[size];
        }
    };
}
