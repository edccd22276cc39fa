package com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Next page of products of one category of a fair event (the category with its products).
 */
public class ProductLoadmoreResponse extends BaseResponse {

    @SerializedName("param")
    private List<DetailCategoryResponse> param;

    public ProductLoadmoreResponse() {
    }

    public List<DetailCategoryResponse> getParam() {
        return param;
    }
}
