/*
 * Emits Loading before the add-comment request runs, then emits whatever callApi returns for it,
 * so collectors see progress before the outcome.
 */
package com.tv.core.data.remote.datasource

import com.tv.core.data.remote.response.ApiResponse
import com.tv.core.domain.model.izihelp.AddCommentTicketRequest
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ApiResponse<Any>>.addCommentTicketEmit(
    source: TicketDataSource,
    map: HashMap<String, Any>,
    body: AddCommentTicketRequest
) {
    emit(ApiResponse.Loading())
    val response = source.callApi(source.api.addCommentTicket(map, body))
    emit(response)
}
