/*
 * Emits loading, then the ticket list response fetched with the map and skip value.
 */
package com.tv.core.data.remote.datasource

import com.tv.core.data.remote.response.ApiResponse
import com.tv.core.domain.model.izihelp.TicketApiMain
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<ApiResponse<TicketApiMain>>.emitTickets(
    source:TicketDataSource,
    map:HashMap<String, Any>,
    skip:Int
){
    this.emit(ApiResponse.Loading())

    // The skip value is passed to listTicket unchanged.
    val response = source.callApi(
        source.api.listTicket(map,skip)
    )

    this.emit(response)
}
