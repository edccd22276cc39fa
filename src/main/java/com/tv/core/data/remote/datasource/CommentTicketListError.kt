/*
 * Converts an exception in the comment-list flow into an Error with the exception text and null
 * data; a null message yields "null".
 */
package com.tv.core.data.remote.datasource

import com.tv.core.data.remote.response.ApiResponse
import com.tv.core.domain.model.izihelp.CommentTicketResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ApiResponse<CommentTicketResponse>>.commentTicketListError(
    e: Exception
) {
    emit(ApiResponse.Error(e.message.toString(), null))
}
