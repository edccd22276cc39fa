/*
 * Passes bill history, bill detail and add-bill requests straight through to BillSapCXDataSource.
 * It returns the source's Flow of ApiResponse unchanged and adds no caching, mapping or error
 * handling. The header map is handed on as given.
 */
package com.tv.core.data.remote.repository

import com.tv.core.data.remote.datasource.BillSapCXDataSource
import com.tv.core.data.remote.response.ApiResponse
import com.tv.core.domain.model.BillDetailResponse
import com.tv.core.domain.model.BillHistoryRequest
import com.tv.core.domain.model.BillHistoryResponse
import com.tv.core.domain.model.BillSapCXRequest
import com.tv.core.domain.model.ErrorResponse

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

class BillSapCXRepository(private val data: BillSapCXDataSource) : Repository() {

    fun getBillHistory(
        map: HashMap<String, Any>,
        item: BillHistoryRequest,
    ): Flow<ApiResponse<BillHistoryResponse>> =
        data.getBillHistory(map, item)

    /**
     * The plain String item is forwarded untouched to the data source's detail call.
     */
    fun getBillDetail(
        map: HashMap<String, Any>,
        item: String,
    ): Flow<ApiResponse<BillDetailResponse>> =
        data.getBillDetail(map, item)

    fun addBill(
        map: HashMap<String, Any>,
        item: BillSapCXRequest,
    ): Flow<ApiResponse<ErrorResponse>> =
        data.addBill(map, item)

}
