/*
 * Gives a list of StampResponse entries its own type name.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.loyalty

/**
 * It adds no members to ArrayList.
 */
class LoyaltyStampResponse : ArrayList<StampResponse>()
