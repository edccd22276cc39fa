/*
 * Version sync reply holding app and server version numbers and a force-update flag kept as text.
 */
package com.bellavio.aeon.customer.data.helpers.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SyncResponse {
    @Expose
    @SerializedName("ANDROID_APP_VERSION")
    public int androidAppVersion;

    @Expose
    @SerializedName("SERVER_VERSION")
    public int serverVersion;

    @Expose
    @SerializedName("ANDROID_FORCE_UPDATE")
    public String checkFocreUpdate;

    /**
     * True for any non-null value except "0": "1" or "" gives true, while "0" or null gives false.
     */
    public boolean needUpdate() {
        return checkFocreUpdate != null && !checkFocreUpdate.equals("0");
    }
}
