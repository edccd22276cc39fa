/*
 * Reply to a device registration: the stored record with its id, fcm_token, customer id, status
 * and creation time.
 */
package com.bellavio.aeon.customer.data.helpers.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

public class RegisterDeviceResponse extends BaseResponse {
    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("fcm_token")
    public String fcmToken;
    /**
     * Gson matches keys case-sensitively, so this field reads only the capitalised "Customer_id"
     * key.
     */
    @Expose
    @SerializedName("Customer_id")
    public int customerId;
    @Expose
    @SerializedName("status")
    public int status;
    @Expose
    @SerializedName("created_at")
    public String createdAt;
}
