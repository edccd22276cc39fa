/*
 * Exposes sales transaction history as LiveData, passing the caller's header map and request
 * straight to the repository and collecting the resulting flow on ioContext.
 */
package com.bellavio.aeon.customer.apoint.presentation.viewmodel

import androidx.lifecycle.asLiveData

import com.bellavio.aeon.customer.ui.xbase.BaseViewModel
import com.tv.core.data.remote.repository.SalesTransactionsHistoryRepository
import com.tv.core.domain.model.SalesTransactionsHistoryRequest

class SalesTransactionsHistoryViewModel(val response: SalesTransactionsHistoryRepository) :
    BaseViewModel() {

    fun getSalesTransactionsHistory(
        map: HashMap<String, Any>,
        item: SalesTransactionsHistoryRequest
    ) = response.getSalesTransactionsHistory(map, item).asLiveData(ioContext)
}
