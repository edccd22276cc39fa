/*
 * Packs one hot-deal event into a new Bundle, each value under its own DATA_BUNDLE event key, so
 * whoever reads it must use the same keys and the same value types.
 */
package com.bellavio.aeon.customer.utils.extension

import android.os.Bundle
import com.bellavio.aeon.customer.data.DATA_BUNDLE

/**
 * The hot-deal event arguments that the hot-deal lists and their filter screens read.
 */
fun bundleEvent(
    typeHotDeal: Int,
    idCondition: String?,
    typeProduct: Int,
    idEvent: Int,
    imageHotDeal: String?,
    canBuy: Boolean,
): Bundle = Bundle().apply {
    putInt(DATA_BUNDLE.BUNDLE_EVENT_TYPE_HOT_DEAL, typeHotDeal)
    // A null idCondition or imageHotDeal is stored as a null string entry.
    putString(DATA_BUNDLE.BUNDLE_EVENT_ID_CONDITION, idCondition)
    putInt(DATA_BUNDLE.BUNDLE_EVENT_TYPE_PRODUCT, typeProduct)
    putInt(DATA_BUNDLE.BUNDLE_EVENT_ID_EVENT, idEvent)
    putString(DATA_BUNDLE.BUNDLE_EVENT_IMAGE_HOT_DEAL, imageHotDeal)
    putBoolean(DATA_BUNDLE.BUNDLE_EVENT_CAN_BUY, canBuy)
}
