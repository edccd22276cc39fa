/*
 * Holds the four request values (a category code, an area, and an integer from/to pair) that Gson
 * writes under the JSON keys cate_code, area, from and to. The constructor fills every field at
 * once. The getters and setters let a caller read or change one value before the object is
 * serialized.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.gift;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class GetGiftByCategory extends BaseParam {

    @Expose
    @SerializedName("cate_code")
    private String cateCode;

    @Expose
    @SerializedName("area")
    private String area;

    /**
     * Primitive, so it cannot be null: an unset value is sent as 0 instead of being left out, and
     * nothing checks from against to.
     */
    @Expose
    @SerializedName("from")
    private int from;

    @Expose
    @SerializedName("to")
    private int to;

    public GetGiftByCategory(String cateCode, String area, int from, int to) {
        this.cateCode = cateCode;
        this.area = area;
        this.from = from;
        this.to = to;
    }

    public String getCateCode() {
        return cateCode;
    }

    public void setCateCode(String cateCode) {
        this.cateCode = cateCode;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }
}
