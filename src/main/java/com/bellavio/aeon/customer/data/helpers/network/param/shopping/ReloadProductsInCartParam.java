/*
 * Bundles two lists, one of ProductInCartParse and one of MainProductInCartParse, sent as param
 * and param2; Gson writes each element using that element's own field mapping.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;
import com.bellavio.aeon.customer.data.model.MainProductInCartParse;
import com.bellavio.aeon.customer.data.model.ProductInCartParse;

import java.util.List;

public class ReloadProductsInCartParam extends BaseParam {
    @Expose
    @SerializedName("param")
    public List<ProductInCartParse> param;
    @Expose
    @SerializedName("param2")
    public List<MainProductInCartParse> param2;

    /**
     * The lists are kept by reference, so any change the caller makes to them before serialization
     * shows up in the request.
     */
    public ReloadProductsInCartParam(List<ProductInCartParse> param, List<MainProductInCartParse> param2) {
        this.param = param;
        this.param2 = param2;
    }
}
