/*
 * Gson model of one fair as the server sends it: ids, name, description, an image URL, integer
 * type, order and status codes, a language code and product event data kept as a raw string. The
 * start and end timestamps stay as text and are only parsed on demand by getApplyDate, which
 * builds the display range. Setters let callers overwrite any field after parsing. Every field is
 * public as well, so it can also be read or written directly.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping;

import android.os.Build;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public class AeonFairResponse extends BaseResponse {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("uuid")
    @Expose
    public String uuid;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("description")
    @Expose
    public String description;
    /**
     * Expected in yyyy-MM-dd'T'HH:mm:ss form, the pattern getApplyDate parses.
     */
    @SerializedName("start")
    @Expose
    public String start;
    @SerializedName("end")
    @Expose
    public String end;
    @SerializedName("url_image")
    @Expose
    public String url_image;
    @SerializedName("type")
    @Expose
    public int type;
    @SerializedName("created_by")
    @Expose
    public int created_by;
    @SerializedName("modify_by")
    @Expose
    public int modify_by;
    @SerializedName("order")
    @Expose
    public int order;
    @SerializedName("langcode")
    @Expose
    public String langcode;
    @SerializedName("status")
    @Expose
    public int status;
    @SerializedName("product_events")
    @Expose
    public String product_events;

    /**
     * Gson builds instances through this no-arg constructor and then fills the fields from the
     * JSON.
     */
    public AeonFairResponse() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getUrl_image() {
        return url_image;
    }

    public void setUrl_image(String url_image) {
        this.url_image = url_image;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCreated_by() {
        return created_by;
    }

    public void setCreated_by(int created_by) {
        this.created_by = created_by;
    }

    public int getModify_by() {
        return modify_by;
    }

    public void setModify_by(int modify_by) {
        this.modify_by = modify_by;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getLangcode() {
        return langcode;
    }

    public void setLangcode(String langcode) {
        this.langcode = langcode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getProduct_events() {
        return product_events;
    }

    public void setProduct_events(String product_events) {
        this.product_events = product_events;
    }

    @Override
    public String toString() {
        // The printed label reads ListAeonFairResponse, so log lines for a single fair start with
        // that text.
        return "ListAeonFairResponse{" +
                "id='" + id + '\'' +
                ", uuid='" + uuid + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", start='" + start + '\'' +
                ", end='" + end + '\'' +
                ", url_image='" + url_image + '\'' +
                ", type=" + type +
                ", created_by=" + created_by +
                ", modify_by=" + modify_by +
                ", order=" + order +
                ", langcode='" + langcode + '\'' +
                ", status=" + status +
                ", product_events='" + product_events + '\'' +
                '}';
    }

    /**
     * Builds a 'start - end' range string from the two timestamps. On API 26 and above, a start on
     * day 5 of month 3 and an end on day 9 of month 4 of year Y give '05/03 - 09/04/Y'; on older
     * devices both ends carry the year, giving '05/03/Y - 09/04/Y'. The output format therefore
     * depends on the device's API level.
     */
    public String getApplyDate() {
        String dateResult = "";
        // java.time exists only from API level O, so the check picks the parser.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            final DateTimeFormatter formatterDDMM = DateTimeFormatter.ofPattern("dd/MM", Locale.ENGLISH);
            final DateTimeFormatter formatterDDMMYYYY = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.ENGLISH);
            // LocalDate.parse keeps only the date part of the full timestamp pattern. A null or
            // malformed start or end makes parse throw, and the result then stays the empty string.
            try {
                final String DDMMString = formatterDDMM.format(LocalDate.parse(start, formatter));
                // The end date alone carries the year.
                final String DDMMYYYYString = formatterDDMMYYYY.format(LocalDate.parse(end, formatter));
                dateResult = DDMMString + " - " + DDMMYYYYString;
            } catch (Exception e) {
            }
        } else {
            // SimpleDateFormat here uses the default locale. A null or unparsable start or end
            // throws, leaving the empty string.
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                // SimpleDateFormat.parse reads from the start and ignores trailing text after the
                // seconds, unlike the java.time branch, which needs the whole string to match.
                dateResult = formatter.format(sdf.parse(start)) + " - " + formatter.format(sdf.parse(end));
            } catch (Exception e) {
            }
        }
        return dateResult;
    }
}
