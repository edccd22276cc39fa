/*
 * Groups two lists of TemplateRatingResponse items that Gson reads from the JSON keys "param_1"
 * and "param_2", exposed as part1 and part2.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.bus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

import java.util.List;

public class ReasonRatingBusResponse extends BaseResponse {
    /**
     * Neither list is initialised, unlike the schedule list, so either getter returns null when
     * its key is missing.
     */
    @SerializedName("param_1")
    @Expose
    private List<TemplateRatingResponse> part1;
    @SerializedName("param_2")
    @Expose
    private List<TemplateRatingResponse> part2;

    public List<TemplateRatingResponse> getPart1() {
        return part1;
    }

    public void setPart1(List<TemplateRatingResponse> part1) {
        this.part1 = part1;
    }

    public List<TemplateRatingResponse> getPart2() {
        return part2;
    }

    public void setPart2(List<TemplateRatingResponse> part2) {
        this.part2 = part2;
    }
}
