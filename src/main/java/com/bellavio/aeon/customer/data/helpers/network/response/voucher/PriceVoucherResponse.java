package com.bellavio.aeon.customer.data.helpers.network.response.voucher;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceVoucherResponse {
    @SerializedName("giftItemCode")
    @Expose
    public String type;             // loại quà tặng
    @SerializedName("giftPts")
    @Expose
    public int score;               // số điểm
    @SerializedName("description")
    @Expose
    public String title;            // tiêu đề
    public boolean isChecked;       // nếu đã chọn
}
