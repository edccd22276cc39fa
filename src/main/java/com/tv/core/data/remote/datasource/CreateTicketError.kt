/*
 * Emits an Error for a failed ticket creation, using the exception text as the message and no
 * data.
 */
package com.tv.core.data.remote.datasource

import com.tv.core.data.remote.response.ApiResponse
import com.tv.core.domain.model.izihelp.CreateTicketResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ApiResponse<CreateTicketResponse>>.createTicketError(e: Exception) {
    emit(ApiResponse.Error(e.message.toString(), null))
}
