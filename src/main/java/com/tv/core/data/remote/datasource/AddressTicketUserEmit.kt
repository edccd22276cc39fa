/*
 * Emits Loading, then the address-ticket result wrapped by callApi; unlike the other emitters
 * here, it sends only the map, with no request body.
 */
package com.tv.core.data.remote.datasource

import com.tv.core.data.remote.response.ApiResponse
import com.tv.core.domain.model.izihelp.AddressTicketResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ApiResponse<AddressTicketResponse>>.addressTicketUserEmit(
    source: TicketDataSource,
    map: HashMap<String, Any>
) {
    emit(ApiResponse.Loading())
    val response = source.callApi(source.api.addressTicket(map))
    emit(response)
}
