/*
 * Emits Loading, then the create-ticket response that callApi returns for the map and request
 * body.
 */
package com.tv.core.data.remote.datasource

import com.tv.core.data.remote.response.ApiResponse
import com.tv.core.domain.model.izihelp.CreateTicketRequest
import com.tv.core.domain.model.izihelp.CreateTicketResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ApiResponse<CreateTicketResponse>>.createTicketEmit(
    source: TicketDataSource,
    map: HashMap<String, Any>,
    body: CreateTicketRequest
) {
    // Loading goes out before the request starts, so a collector sees it even if the call then
    // throws.
    emit(ApiResponse.Loading())
    val response = source.callApi(source.api.createTicket(map, body))
    emit(response)
}
