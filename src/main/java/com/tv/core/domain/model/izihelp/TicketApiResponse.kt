/*
 * Holds a Datum list alongside total, hasNext, skip and searchAfter values, all nullable.
 */
package com.tv.core.domain.model.izihelp

data class TicketApiResponse(
    var total: Int? = null,
    var hasNext: Boolean? = null,
    var skip: Int? = null,
    var data: List<Datum>? = null,
    var searchAfter: List<Long>? = null
)
