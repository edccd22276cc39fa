/*
 * Room entity for one product line in a cart, built by Room, from explicit fields, or from a
 * ProductResponse plus an event id. Attribute mappings are stored as a single string through
 * Converters and are parsed back into lists only when two rows are compared. equals treats two
 * rows as the same item when product, unit code, resource type, event, uuid, unit name, default
 * value and the presence of a resource id all match, and when their mapping lists hold the same
 * elements in any order. id, qty, unitValue and conditionId never affect equality.
 */
package com.bellavio.aeon.customer.data.room.mainproductincart

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.AttributeMaping
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse
import com.bellavio.aeon.customer.data.room.productincart.converter.Converters
import com.bellavio.aeon.customer.data.room.productincart.converter.LocalAttributeMapping

@Entity(tableName = "main_product_in_cart")
class MainProductInCart(
    @field:PrimaryKey(autoGenerate = true)
    var id: Int = 0,

    var productId: Int = 0,

    @field:ColumnInfo(name = "uuid_parent")
    var uuid: String? = null,

    var unitCode: String? = null,

    var unitValue: String? = null,

    var unitName: String? = null,

    var defaultValue: String? = null,

    var attributeMappings: String? = null,

    var qty: Int = 0,

    var resourceId: String? = null,

    var resourceType: Int = 0,

    var conditionId: String = "",

    var eventId: Int = 0
) {
    /**
     * The column the list delete matches; it always holds uuid, the value callers collect with getUuid.
     */
    @field:ColumnInfo(name = "uuid_child")
    var uuidChild: String? = null
        get() = uuid

    /**
     * Leaves conditionId as "" and eventId as 0, the primary-constructor defaults.
     */
    @Ignore
    constructor(
        id: Int,
        productId: Int,
        uuid: String?,
        unitCode: String?,
        unitValue: String?,
        unitName: String?,
        defaultValue: String?,
        attributeMappings: String?,
        qty: Int,
        resourceId: String?,
        resourceType: Int
    ) : this() {
        this.id = id
        this.productId = productId
        this.uuid = uuid
        this.unitCode = unitCode
        this.unitValue = unitValue
        this.unitName = unitName
        this.defaultValue = defaultValue
        this.attributeMappings = attributeMappings
        this.qty = qty
        this.resourceId = resourceId
        this.resourceType = resourceType
    }

    /**
     * Never sets id, so it stays 0 and Room's autoGenerate assigns a key on insert; conditionId
     * stays "".
     */
    @Ignore
    constructor(productResponse: ProductResponse, eventId: Int) : this() {
        this.productId = productResponse.id
        this.uuid = productResponse.uuid
        this.unitCode = productResponse.unitCode
        this.unitValue = productResponse.unitValue
        this.unitName = productResponse.unitName
        this.defaultValue = productResponse.defaultValue
        this.qty = productResponse.qty
        this.attributeMappings = parseLocalAttributeMappings(productResponse.customize)
        this.resourceId = productResponse.resourceId
        this.resourceType = productResponse.resourceType
        this.eventId = eventId
    }

    /**
     * A null list is stored as "", not null. In equals, "" parses to an empty list and matches
     * another "", but it never matches a row whose mappings are null.
     */
    private fun parseLocalAttributeMappings(customize: List<AttributeMaping>?): String? {
        if (customize == null) {
            return ""
        } else {
            val localAttributteMapping: MutableList<LocalAttributeMapping> = ArrayList()
            customize.forEach { attributeMaping: AttributeMaping ->
                localAttributteMapping.add(
                    LocalAttributeMapping(attributeMaping)
                )
            }
            return Converters.fromArrayList(localAttributteMapping)
        }
    }

    override fun equals(other: Any?): Boolean {
        // The nullable cast lets a null argument through. Then this.productId is compared with
        // null, which is unequal, so the method returns false.
        val otherProduct: MainProductInCart? = other as MainProductInCart?
        val listAttributeMappings: MutableList<LocalAttributeMapping>
        val otherListAttributeMappings: MutableList<LocalAttributeMapping>

        if (this.productId != otherProduct?.productId) return false
        if (this.unitCode != otherProduct.unitCode) return false
        if (this.resourceType != otherProduct.resourceType) return false
        if (this.eventId != otherProduct.eventId) return false
        // Each of these three blocks passes only when both values are null or both are equal. For
        // example, unitName "L" against null returns false.
        if (this.uuid != null || otherProduct.uuid != null) {
            if (this.uuid == null || otherProduct?.uuid == null) return false
            if (this.uuid != otherProduct.uuid) return false
        }
        if (this.unitName != null || otherProduct.unitName != null) {
            if (this.unitName == null || otherProduct?.unitName == null) return false
            if (this.unitName != otherProduct.unitName) return false
        }
        if (this.defaultValue != null || otherProduct.defaultValue != null) {
            if (this.defaultValue == null || otherProduct?.defaultValue == null) return false
            if (this.defaultValue != otherProduct.defaultValue) return false
        }
        // Products only match when both or neither have a resource id
        if (this.resourceId == null && otherProduct.resourceId == null ||
            this.resourceId != null && otherProduct.resourceId != null) {
            if (this.attributeMappings != null || otherProduct.attributeMappings != null) {
                if (this.attributeMappings == null || otherProduct.attributeMappings == null) return false
                // Both strings are parsed into new lists, so sorting changes neither stored value.
                // Sorting needs LocalAttributeMapping to be Comparable. Mappings stored as [b, a]
                // and [a, b] both sort to [a, b] and match.
                listAttributeMappings = parseStringToAttribute(this.attributeMappings)
                otherListAttributeMappings = parseStringToAttribute(otherProduct.attributeMappings)
                if (listAttributeMappings.size != otherListAttributeMappings.size) return false
                listAttributeMappings.sort()
                otherListAttributeMappings.sort()
                for (i in 0 until listAttributeMappings.size) {
                    if (listAttributeMappings[i] != otherListAttributeMappings[i]) return false
                }
            }
            // When neither side has mappings, or their sorted lists match element by element, the
            // rows are treated as the same line.
            return true
        }
        // Reached when exactly one of the two rows has a resource id.
        return false
    }

    /**
     * Built only from values that equals compares directly; attribute mappings are left out
     * because they match regardless of order.
     */
    override fun hashCode(): Int {
        // resourceId enters only as a present-or-absent flag, as in equals. Rows with different
        // non-null resource ids can therefore be equal, and they hash the same.
        return listOf(
            productId, unitCode, resourceType, eventId, uuid, unitName, defaultValue,
            resourceId != null
        ).hashCode()
    }

    /**
     * Null or empty text gives a new empty list, so equals can size and sort the result without
     * null checks.
     */
    private fun parseStringToAttribute(attr: String?) : MutableList<LocalAttributeMapping> {
        return if (attr != null && attr != "") {
            Converters.fromString(attr)
        } else mutableListOf()
    }

}
