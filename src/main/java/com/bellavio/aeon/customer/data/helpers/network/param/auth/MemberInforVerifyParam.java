/*
 * Request body with two strings, idcardno and membercard, sent under identical JSON keys; both
 * come only from the constructor.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class MemberInforVerifyParam extends BaseParam {
    @Expose
    @SerializedName("idcardno")
    public String idcardno;
    @Expose
    @SerializedName("membercard")
    public String membercard;

    /**
     * Arguments are stored unchecked, so a null one is left out under default Gson settings.
     */
    public MemberInforVerifyParam(String idcardno, String membercard) {
        this.idcardno = idcardno;
        this.membercard = membercard;
    }
}
