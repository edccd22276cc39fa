/*
 * Carries a gift code and language code; the language defaults to "vi" and can be changed later.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.gift

import com.google.gson.annotations.SerializedName

class GiftDetailV2Param(
    @SerializedName("code") val code: String, // id quà tặng
    @SerializedName("lang_code") var langCode: String = "vi"
)
