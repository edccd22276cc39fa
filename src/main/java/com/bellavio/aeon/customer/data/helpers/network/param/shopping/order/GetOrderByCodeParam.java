/*
 * Wraps a single order code. With no Gson annotations, the field name code is used as the JSON
 * key.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping.order;

import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class GetOrderByCodeParam extends BaseParam {
    private String code;

    public GetOrderByCodeParam(String code) {
        this.code = code;
    }
}
