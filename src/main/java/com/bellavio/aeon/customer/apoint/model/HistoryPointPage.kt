package com.bellavio.aeon.customer.apoint.model

/**
 * One page of the point summary pager: title, points, points about to expire and their date;
 * ispoint marks the member-points page.
 */
data class HistoryPointPage(
    val title: String? = null,
    val point: String? = null,
    val pointEnd: String? = null,
    val dateEnd: String? = null,
    val ispoint: Boolean? = null
)
