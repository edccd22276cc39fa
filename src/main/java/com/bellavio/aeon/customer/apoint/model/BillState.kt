package com.bellavio.aeon.customer.apoint.model

/**
 * States of a bill sent for points, by the status value the back end gives.
 */
enum class BillState(val value: Int) {
    StateProcessing(0),
    StateComplete(1),
    StateCancel(2),
    StateError(3)
}
