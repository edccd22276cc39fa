/*
 * Wraps the sales transactions history API call in a cold Flow of ApiResponse states. Each
 * collection emits Loading, then what the inherited callApi makes of the request, or an Error
 * built from the exception message, with the work run on Dispatchers.IO.
 */
package com.tv.core.data.remote.datasource

import com.tv.core.data.remote.network.Api
import com.tv.core.data.remote.response.ApiResponse
import com.tv.core.domain.model.SalesTransactionsHistoryRequest
import com.tv.core.domain.model.SalesTransactionsHistoryResponse
import com.tv.core.utils.doCatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SalesTransactionsHistoryDataSource(
    private val api: Api
): BaseDataSource() {

    /**
     * Passed to doCatch as a tag; it is read from the runtime class, so a subclass reports its own
     * name.
     */
    private val className = this::class.java.simpleName

    /**
     * Nothing is requested until the flow is collected, and each new collection sends the request
     * again.
     */
    fun getSalesTransactionsHistory(map:HashMap<String,Any>, item: SalesTransactionsHistoryRequest): Flow<ApiResponse<SalesTransactionsHistoryResponse>>{
        return flow {
            // Emits a loading state first, then the API result; failures become an error state
            doCatch({
                emit(ApiResponse.Loading())
                emit(callApi(api.SalesTransactionsHistoryAsync(map,item)))

            },onErrorCallback = {
                emit(ApiResponse.Error(it.message.toString(), null))
            }, className = className
            )
        }.flowOn(Dispatchers.IO)
    }


}
