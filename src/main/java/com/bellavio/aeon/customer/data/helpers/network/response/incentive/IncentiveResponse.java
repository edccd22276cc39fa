/*
 * Describes one home shortcut with public fields that Gson fills and that IncentiveUitls copies
 * one by one. A field added here is lost in those copies unless it is also copied there.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.incentive;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * A shortcut on the home screen; type tells where it leads.
 */
public class IncentiveResponse extends BaseResponse {

    @SerializedName("type")
    public int type;

    @SerializedName("name")
    public String name;

    @SerializedName("url")
    public String url;

    @SerializedName("icon")
    public String icon;

    public IncentiveResponse() {
    }

    /**
     * The type values run from 0 to 11. A missing "type" key leaves 0, which equals TYPE_WEBVIEW.
     */
    public static final int TYPE_WEBVIEW = 0;
    public static final int TYPE_TAB_USER = 1;
    public static final int TYPE_TAB_VOUCHER = 2;
    public static final int TYPE_TAB_OTHER = 3;
    public static final int TYPE_TAB_PROMOTION = 4;
    public static final int TYPE_TAB_PARTNER = 5;
    public static final int TYPE_TAB_MAILER = 6;
    public static final int TYPE_TAB_BUS_TO_AEON = 7;
    public static final int TYPE_TAB_ROUTE_TO_AEON = 8;
    public static final int TYPE_TAB_SHOPPING_PAGE = 9;
    public static final int TYPE_TAB_GIFT = 10;
    public static final int TYPE_TAB_USER_MANUAL = 11;
}
