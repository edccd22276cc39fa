/*
 * Forwards a sales transactions history request and its header map to
 * SalesTransactionsHistoryDataSource. It returns that source's Flow of ApiResponse as is, with no
 * transformation or state of its own.
 */
package com.tv.core.data.remote.repository

import com.tv.core.data.remote.datasource.SalesTransactionsHistoryDataSource
import com.tv.core.data.remote.response.ApiResponse
import com.tv.core.domain.model.SalesTransactionsHistoryRequest
import com.tv.core.domain.model.SalesTransactionsHistoryResponse

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

class SalesTransactionsHistoryRepository(private val data: SalesTransactionsHistoryDataSource) :
    Repository() {
    fun getSalesTransactionsHistory(
        map: HashMap<String, Any>,
        item: SalesTransactionsHistoryRequest,
    ): Flow<ApiResponse<SalesTransactionsHistoryResponse>> =
        data.getSalesTransactionsHistory(map, item)


}
