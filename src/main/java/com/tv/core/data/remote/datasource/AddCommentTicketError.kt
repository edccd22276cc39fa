/*
 * Reports a failed add-comment call as an Error carrying the exception text; a null message
 * becomes the text "null".
 */
package com.tv.core.data.remote.datasource

import com.tv.core.data.remote.response.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ApiResponse<Any>>.addCommentTicketError(
    e: Exception
) {
    emit(ApiResponse.Error(e.message.toString(), null))
}
