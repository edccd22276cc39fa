/*
 * Converts a caught exception into one error emission for the ticket list flow.
 */
package com.tv.core.data.remote.datasource

import com.tv.core.data.remote.response.ApiResponse
import com.tv.core.domain.model.izihelp.TicketApiMain
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<ApiResponse<TicketApiMain>>.emitTicketsError(
    e: Exception
) {
    // A missing message is emitted as the text "null".
    emit(ApiResponse.Error(e.message.toString(), null))
}
