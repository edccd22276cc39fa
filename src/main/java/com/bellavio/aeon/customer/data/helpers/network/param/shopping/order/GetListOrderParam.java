/*
 * Holds a code, a date range kept as plain strings, a status, and a start and end pair, all set
 * once by the constructor.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping.order;

import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class GetListOrderParam extends BaseParam {
    private String code;
    private String from_date;
    private String to_date;
    private int status;
    private int start;
    private int end;

    public GetListOrderParam(String code, String from_date, String to_date, int status, int start, int end) {
        this.code = code;
        this.from_date = from_date;
        this.to_date = to_date;
        this.status = status;
        this.start = start;
        this.end = end;
    }
}
