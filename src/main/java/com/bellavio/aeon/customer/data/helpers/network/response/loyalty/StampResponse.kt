/*
 * Describes one stamp program as values that a Gson-style deserializer fills in.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.loyalty

import com.google.gson.annotations.SerializedName

/**
 * Only enableLine is a var, so it can change after creation, and Gson reads it from the JSON key
 * enable_line. Constructed in Kotlin, image_stamps defaults to an empty list and store to null.
 */
class StampResponse (
    val program_name: String,
    val total_stamp: Int,
    val current_stamp: Int,
    val ref_id: String,
    val start_date: String,
    val end_date: String,
    val image_banner: String,
    val image_stamps: List<String> = arrayListOf(),
    val icon_stamps: String,
    val msg: String,
    val status: Int,
    @SerializedName("enable_line")
    var enableLine: Boolean,
    val store: Int? = null
)
