/*
 * Holds the header data of an event or shopping-guide screen, set through its constructor and
 * carrying Gson key names. It is Serializable, so it can be passed between screens. The six JSON
 * fields travel with it, but the transient category list does not and has to be set again
 * afterward. Date texts are turned into display form through DateText.
 */
package com.bellavio.aeon.customer.data.model;

import com.bellavio.aeon.customer.data.helpers.network.response.gift.DateText;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2.CategoryInEventResponse;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Header of an event or shopping-guide screen: picture, texts, dates, seconds left and its categories.
 */
public class EventDetailHeader implements Serializable {

    @SerializedName("url_image")
    private String url_image;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("start_date")
    private String start_date;

    @SerializedName("end_date")
    private String end_date;

    /**
     * This is a primitive long, so a missing key leaves it at 0. Apart from listCategory, it is
     * the only field with a setter after construction.
     */
    @SerializedName("total_time")
    private long total_time;

    public String getUrl_image() {
        return url_image;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public long getTotal_time() {
        return total_time;
    }

    /**
     * The field is transient, so Java serialization leaves it out, and Gson skips transient fields
     * too. After either round trip it is null until setListCategory is called.
     */
    private transient List<CategoryInEventResponse> listCategory;

    public EventDetailHeader(String url_image, String title, String description, String start_date, String end_date, long total_time) {
        this.url_image = url_image;
        this.title = title;
        this.description = description;
        this.start_date = start_date;
        this.end_date = end_date;
        this.total_time = total_time;
    }

    public void setTotal_time(long total_time) {
        this.total_time = total_time;
    }

    public List<CategoryInEventResponse> getListCategory() {
        return listCategory;
    }

    public void setListCategory(List<CategoryInEventResponse> listCategory) {
        this.listCategory = listCategory;
    }

    /**
     * dd/MM/yyyy of a date text of the back end.
     */
    public String parseDataByddMMyyyy(String date) {
        return DateText.toDisplayDate(date);
    }
}
