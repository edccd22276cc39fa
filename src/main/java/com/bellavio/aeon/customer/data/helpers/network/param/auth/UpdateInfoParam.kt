/*
 * Carries a phone number and address parts for an info update request.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.auth

data class UpdateInfoParam(
    var phone_number: String,

    var address1: String,

    var city: String,

    var district: String,

    var ward: String
)
