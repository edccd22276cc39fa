/*
 * Wraps three remote bill calls (history, detail, and adding a bill after an order) as cold flows.
 * Each flow emits a loading state, then whatever callApi returns for the api call. Its block runs
 * inside doCatch, whose handler emits an Error built from the throwable's message. Nothing is
 * requested until a flow is collected, and each collection repeats the request.
 */
package com.tv.core.data.remote.datasource

import com.tv.core.data.remote.network.Api
import com.tv.core.data.remote.response.ApiResponse
import com.tv.core.domain.model.BillDetailResponse
import com.tv.core.domain.model.BillHistoryRequest
import com.tv.core.domain.model.BillHistoryResponse
import com.tv.core.domain.model.BillSapCXRequest
import com.tv.core.domain.model.ErrorResponse
import com.tv.core.utils.doCatch

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class BillSapCXDataSource(private val api: Api) : BaseDataSource() {
    /**
     * Runtime class's simple name, handed to doCatch by every call.
     */
    private val className = this::class.java.simpleName

    fun getBillHistory(
        map: HashMap<String, Any>,
        item: BillHistoryRequest
    ): Flow<ApiResponse<BillHistoryResponse>> {
        // flowOn below runs this block, including the api call, on the IO dispatcher, while
        // collectors keep their own context.
        return flow {
            doCatch({
                // Loading goes out first, so collectors can show progress before the response
                // arrives.
                emit(ApiResponse.Loading())
                val response = callApi(api.getBillHistory(map, item))
                emit(response)
            }, {
                // A null message becomes the text "null", because toString on a null value returns
                // that string.
                emit(ApiResponse.Error(it.message.toString(), null))
            }, className)
        }.flowOn(Dispatchers.IO)
    }

    fun getBillDetail(
        map: HashMap<String, Any>,
        item: String
    ): Flow<ApiResponse<BillDetailResponse>> {
        return flow {
            doCatch({
                emit(ApiResponse.Loading())
                val response = callApi(api.getBillDetail(map, item))
                emit(response)
            }, {
                emit(ApiResponse.Error(it.message.toString(), null))
            }, className)
        }.flowOn(Dispatchers.IO)
    }

    fun addBill(
        map: HashMap<String, Any>,
        item: BillSapCXRequest
    ): Flow<ApiResponse<ErrorResponse>> {
        return flow {
            doCatch({
                emit(ApiResponse.Loading())
                val response = callApi(api.addBillAfterOrder(map, item))
                emit(response)
            }, {
                emit(ApiResponse.Error(it.message.toString(), null))
            }, className)
        }.flowOn(Dispatchers.IO)
    }
}
