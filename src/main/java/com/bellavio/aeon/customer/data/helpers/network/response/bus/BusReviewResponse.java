/*
 * Holds one page of bus-line reviews as BusCommentResponse items, with a total, an error code and
 * a Rating of how many reviews gave each number of stars.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.bus;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reviews of a bus line, one page, with the star counts.
 */
public class BusReviewResponse extends BaseResponse {

    /**
     * Reads 0 when "error_code" is absent from the body.
     */
    @SerializedName("error_code")
    private int errorCode;

    @SerializedName("total")
    private int total;

    @SerializedName("rating")
    private Rating rating;

    /**
     * Reviews arrive under "param"; the list is null, not empty, when that key is absent.
     */
    @SerializedName("param")
    private List<BusCommentResponse> param;

    public BusReviewResponse() {
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Null when the body has no "rating" object, so check it before reading the star counts.
     */
    public Rating getRating() {
        return rating;
    }

    public List<BusCommentResponse> getParam() {
        return param;
    }

    /**
     * How many reviews gave each number of stars.
     */
    public static class Rating extends BaseResponse {
        /**
         * Static, so Gson can create a Rating without an enclosing BusReviewResponse; a star key
         * missing from the JSON leaves that count at 0.
         */
        @SerializedName("one_star")
        private int oneStar;
        @SerializedName("two_star")
        private int twoStar;
        @SerializedName("three_star")
        private int threeStar;
        @SerializedName("four_star")
        private int fourStar;
        @SerializedName("five_star")
        private int fiveStar;

        public int getOneStar() {
            return oneStar;
        }

        public int getTwoStar() {
            return twoStar;
        }

        public int getThreeStar() {
            return threeStar;
        }

        public int getFourStar() {
            return fourStar;
        }

        public int getFiveStar() {
            return fiveStar;
        }
    }
}
