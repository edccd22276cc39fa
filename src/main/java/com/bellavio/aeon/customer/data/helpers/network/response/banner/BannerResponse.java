/*
 * Gson-bound wrapper pairing a BannerData under "data" with an int "type"; TYPE_ORO (1) is what
 * BannerUitls sets when it builds banners from promotions.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

public class BannerResponse extends BaseResponse {
    public static final int TYPE_LOCAL = 0;
    public static final int TYPE_ORO = 1;

    @Expose
    @SerializedName("data")
    public BannerData data;

    @Expose
    @SerializedName("type")
    public int type;
}
