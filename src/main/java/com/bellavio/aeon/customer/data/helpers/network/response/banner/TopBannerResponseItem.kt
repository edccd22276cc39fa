/*
 * Data holder for one top banner entry: the audit, status and language fields are typed Any, so
 * reading them needs a cast, and description is the only nullable field.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.banner

data class TopBannerResponseItem(
    val created_at: Any,
    val created_by: Any,
    val deleted_at: Any,
    val deleted_by: Any,
    val description: String?,
    val end_date: String,
    val id: Int,
    val image: String,
    val langcode: Any,
    val modified_at: Any,
    val modified_by: Any,
    val reference_id: String,
    val start_date: String,
    val status: Any,
    val store_code: String,
    val title: String,
    val apply_start: String,
    val apply_end: String,
    val date_format: String
)
