/*
 * Pairs a success flag, which defaults to false, with one TicketApiResponse payload.
 */
package com.tv.core.domain.model.izihelp

data class TicketApiMain(
    var success: Boolean? = false,
    var data: TicketApiResponse? = null
)
