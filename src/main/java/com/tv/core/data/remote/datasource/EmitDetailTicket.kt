/*
 * Feeds a flow collector a loading state, then the detail response built from the map and update
 * body.
 */
package com.tv.core.data.remote.datasource

import com.tv.core.data.remote.response.ApiResponse
import com.tv.core.domain.model.izihelp.DetailTicketResponse
import com.tv.core.domain.model.izihelp.UpdateTicket
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<ApiResponse<DetailTicketResponse>>.emitDetailTicket(
    source:TicketDataSource,
    map:HashMap<String, Any>,
    body:UpdateTicket
){
    // Collectors see loading before the network call starts.
    this.emit(ApiResponse.Loading())

    val response = source.callApi(
        source.api.detailTicket(map,body)
    )

    this.emit(response)
}
