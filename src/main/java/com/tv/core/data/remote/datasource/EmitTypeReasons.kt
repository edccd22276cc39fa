/*
 * Emits loading, then the type reason list fetched through the source using the map.
 */
package com.tv.core.data.remote.datasource

import com.tv.core.data.remote.response.ApiResponse
import com.tv.core.domain.model.izihelp.TypeReason
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<ApiResponse<List<TypeReason>?>>.emitTypeReasons(
    source:TicketDataSource,
    map:HashMap<String, Any>
){
    this.emit(ApiResponse.Loading())

    // The api call's result is handed to callApi, and callApi's return is emitted directly.
    val response = source.callApi(
        source.api.typeReason(map)
    )

    this.emit(response)
}
