/*
 * Emits Loading, then the comment-list result returned by callApi; the request sends the map
 * together with an UpdateTicket body.
 */
package com.tv.core.data.remote.datasource

import com.tv.core.data.remote.response.ApiResponse
import com.tv.core.domain.model.izihelp.CommentTicketResponse
import com.tv.core.domain.model.izihelp.UpdateTicket
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ApiResponse<CommentTicketResponse>>.commentTicketListEmit(
    source: TicketDataSource,
    map: HashMap<String, Any>,
    body: UpdateTicket
) {
    emit(ApiResponse.Loading())
    val response = source.callApi(source.api.commentTicket(map, body))
    emit(response)
}
