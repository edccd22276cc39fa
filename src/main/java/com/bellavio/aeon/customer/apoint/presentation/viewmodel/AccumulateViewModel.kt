/*
 * Loads the branch list for a store type and submits a bill for point accumulation, using loading
 * and error members inherited from BaseViewModel. getListStore turns loading on, fetches on
 * ioScope and clears loading in either callback; addBill returns the repository flow as LiveData.
 */
package com.bellavio.aeon.customer.apoint.presentation.viewmodel

import androidx.lifecycle.asLiveData

import com.bellavio.aeon.customer.apoint.presentation.ui.accumulatepoints.AccumulatePointsHistoryFragment
import com.bellavio.aeon.customer.data.DataCallBack
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch
import com.bellavio.aeon.customer.ui.xbase.BaseViewModel
import com.tv.core.data.remote.repository.BillSapCXRepository
import com.tv.core.domain.model.BillSapCXRequest

class AccumulateViewModel(val response: BillSapCXRepository) : BaseViewModel() {

    fun getListStore(type: String, success: (List<Branch>) -> Unit) {
        showLoadingL(true)
        ioScope.start {
            api.getBranchList(object : DataCallBack<List<Branch>>() {
                // Here response is the branch list, shadowing the repository property; the lambda
                // runs before loading is cleared, and on error it is never called.
                override fun onSuccess(response: List<Branch>, message: String?) {
                    success(response)
                    showLoadingL(false)
                }

                override fun onError(throwable: Throwable?, message: String?, code: Int) {
                    super.onError(throwable, message, code)
                    showLoadingL(false)
                    _errorMsg.postValue(message)
                }
            }, type)
        }
    }

    /**
     * Headers are read from AccumulatePointsHistoryFragment.getHeaders() at call time. Each call
     * returns a new LiveData.
     */
    fun addBill(item: BillSapCXRequest) = response.addBill(AccumulatePointsHistoryFragment.getHeaders(), item).asLiveData(ioContext)
}
