/*
 * Turns an exception from the address-ticket flow into an Error whose message is the exception
 * text and whose data is null.
 */
package com.tv.core.data.remote.datasource

import com.tv.core.data.remote.response.ApiResponse
import com.tv.core.domain.model.izihelp.AddressTicketResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ApiResponse<AddressTicketResponse>>.addressTicketUserError(
    e: Exception
) {
    emit(ApiResponse.Error(e.message.toString(), null))
}
