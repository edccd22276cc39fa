/*
 * Holds the shopping-guide category list as Gson reads it: a total count and a param list of
 * DetailCategoryResponse, the same type the event screens use.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping.guideV2;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2.DetailCategoryResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Categories of a shopping guide with their first products.
 */
public class ListShoppingGuideV2Response extends BaseResponse {

    /**
     * This is a boxed Integer, so it is null rather than 0 when the key is missing, and unboxing
     * it without a check throws NullPointerException.
     */
    @SerializedName("total")
    private Integer total;

    @SerializedName("param")
    private List<DetailCategoryResponse> param;

    public ListShoppingGuideV2Response() {
    }

    public Integer getTotal() {
        return total;
    }

    public List<DetailCategoryResponse> getParam() {
        return param;
    }
}
