package com.bellavio.aeon.customer.utils

import com.bellavio.aeon.customer.utils.functions.PhoneUtils

/**
 * Helpers shared by the OTP screens.
 */
object AppUtilsMain {

    /**
     * Shows a phone number in its local form with the digits grouped as 4-3-3, e.g. "+84901234567"
     * becomes "0901 234 567". A number of another length is shown in its local form ungrouped.
     */
    fun formatNumberPhone(phone: String?): String {
        val local = PhoneUtils.getPhoneNumber(phone ?: "")
        if (local.length != 10 || !local.all { it.isDigit() }) return local
        return local.substring(0, 4) + " " + local.substring(4, 7) + " " + local.substring(7)
    }
}
