/*
 * Holds one static text entry with five string fields that Gson fills from JSON and setters can
 * overwrite. It also implements Android's Parcelable so it can travel in an Intent or Bundle.
 * writeToParcel writes the fields in one fixed order, the Parcel constructor reads them back in
 * that same order, and CREATOR is the entry point the platform calls.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.staticpage;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A static text of the app (policy, career, mailer type, service…): code, name, value and page content.
 */
public class StaticPageResponse extends BaseResponse implements Parcelable {

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

    @SerializedName("icon")
    private String icon;

    @SerializedName("data")
    private String data;

    public StaticPageResponse() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * The reads must follow exactly the order writeToParcel writes (code, name, value, icon,
     * data). A new field has to go at the same place in both methods, or values shift into the
     * wrong fields.
     */
    protected StaticPageResponse(Parcel in) {
        code = in.readString();
        name = in.readString();
        value = in.readString();
        icon = in.readString();
        data = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(value);
        dest.writeString(icon);
        dest.writeString(data);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<StaticPageResponse> CREATOR = new Creator<StaticPageResponse>() {
        @Override
        public StaticPageResponse createFromParcel(Parcel in) {
            return new StaticPageResponse(in);
        }

        @Override
        public StaticPageResponse[] newArray(int size) {
            return new StaticPageResponse[size];
        }
    };
}
