package com.bellavio.aeon.customer.utils.extension

object Validation {

    /**
     * CMND 9 chữ số
     */
    fun checkCMNDValidation(id: String): Boolean {
        // matches() tests the whole string, so the value must be exactly 9 digits with no spaces
        // or separators.
        return id.matches(Regex("[0-9]{9}"))
    }

    /**
     * CCCD 12 chữ số
     */
    fun checkCCCDValidation(id: String): Boolean {
        // Same whole-string rule as above, but exactly 12 digits.
        return id.matches(Regex("[0-9]{12}"))
    }

    /**
     * Passport có độ dài ít nhất là 1
     */
    fun checkPassportValidation(id: String): Boolean {
        return id.matches(Regex("[0-9A-Za-z]+"))
    }
    /**
     * True when the password lacks a letter or a digit; callers then reject it.
     */
    fun checkValidationPassWord(id: String): Boolean{
        return !(Regex("[A-Za-z]").containsMatchIn(id) && Regex("[0-9]").containsMatchIn(id))
    }

}
