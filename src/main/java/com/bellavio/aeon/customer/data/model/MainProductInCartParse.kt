/*
 * Copies a stored cart row into a shape for Gson serialisation, whose JSON keys are fixed by
 * SerializedName. The constructor argument is read only in init, and the object keeps no reference
 * to it afterwards. The attribute mappings column is stored as one string, and it is parsed back
 * into a list here so that it serialises as a JSON array rather than as text.
 */
package com.bellavio.aeon.customer.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.bellavio.aeon.customer.data.room.mainproductincart.MainProductInCart
import com.bellavio.aeon.customer.data.room.productincart.converter.Converters
import com.bellavio.aeon.customer.data.room.productincart.converter.LocalAttributeMapping

class MainProductInCartParse (
    productInCart: MainProductInCart
) {
    /**
     * Under the key mobile_id it carries the local Room row id of the cart line.
     */
    @Expose
    @SerializedName("mobile_id")
    private var mobile_id: Int = 0

    @Expose
    @SerializedName("uuid")
    private var uuid: String? = null

    @Expose
    @SerializedName("unit_code")
    private var unitCode: String? = null

    @Expose
    @SerializedName("unit_value")
    private var unitValue: String? = null

    @Expose
    @SerializedName("unit_name")
    private var unitName: String? = null

    @Expose
    @SerializedName("default_value")
    private var defaultValue: String? = null

    @Expose
    @SerializedName("qty")
    private var qty: Int = 0

    @Expose
    @SerializedName("attribute_mapping")
    private var attributeMappings: List<LocalAttributeMapping>? = null

    @Expose
    @SerializedName("resource_id")
    private var resourceId: String? = null

    @Expose
    @SerializedName("resource_type")
    private var resourceType: Int = 0

    @Expose
    @SerializedName("event_id")
    private var eventId: Int = 0

    @Expose
    @SerializedName("condition_id")
    private var conditionId: String? = null

    init {
        mobile_id = productInCart.id
        uuid = productInCart.uuid
        unitCode = productInCart.unitCode
        unitValue = productInCart.unitValue
        unitName = productInCart.unitName
        defaultValue = productInCart.defaultValue
        qty = productInCart.qty
        // Null or empty stored text leaves this field null instead of an empty list.
        attributeMappings = parseStringToAttribute(productInCart.attributeMappings)
        resourceId = productInCart.resourceId
        resourceType = productInCart.resourceType
        eventId = productInCart.eventId
        // The source field is non-null with a default of "", so a row without a condition sends an
        // empty string.
        conditionId = productInCart.conditionId
    }

    /**
     * Only non-empty text reaches Converters.fromString, so parsing never sees an empty string.
     */
    private fun parseStringToAttribute(attr: String?) : List<LocalAttributeMapping>? {
        return if (attr != null && attr != "") {
            Converters.fromString(attr)
        } else null
    }

}
