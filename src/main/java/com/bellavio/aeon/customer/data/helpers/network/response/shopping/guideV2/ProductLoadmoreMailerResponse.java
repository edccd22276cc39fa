package com.bellavio.aeon.customer.data.helpers.network.response.shopping.guideV2;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Next page of products of one category of a shopping guide (the category with its products).
 */
public class ProductLoadmoreMailerResponse extends BaseResponse {

    @SerializedName("param")
    private List<DetailCatelogyShoppingGuideResponse> param;

    public ProductLoadmoreMailerResponse() {
    }

    public List<DetailCatelogyShoppingGuideResponse> getParam() {
        return param;
    }
}
