package com.bellavio.aeon.customer.data.helpers.network.response.hot_deal

import com.google.gson.Gson
import com.google.gson.JsonElement

import java.io.Serializable

/**
 * Here isNotExpired is an Int, unlike the Boolean in HotDealEventResponseItem. Defaults apply only
 * when this constructor actually runs.
 */
class HotDealResponseItem(
    val condition: String?,
    val description: String?,
    val endDate: Long = 0,
    val endDateShow: Long = 0,
    val highLightHotDeals: List<JsonElement>,
    val idEvent: Int,
    val image: String,
    val listCondition: List<String>,
    val startDate: Long = 0,
    val startDateShow: Long = 0,
    val isNotExpired: Int = 0,
    val title: String,
    val typeHotDeal: Int,
    val color: String,
    val name: String
): Serializable {

    /**
     * Gson's JsonElement is not Serializable, so Java serialization writes the item as its JSON text
     * and reads it back through Gson.
     */
    private fun writeReplace(): Any = SerialForm(Gson().toJson(this))

    private class SerialForm(val json: String) : Serializable {
        private fun readResolve(): Any = Gson().fromJson(json, HotDealResponseItem::class.java)
    }
}
