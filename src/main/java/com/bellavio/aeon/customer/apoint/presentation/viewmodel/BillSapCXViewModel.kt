/*
 * Loads bill history with caller-supplied headers and loads the branch list for a store type.
 * getListStore shows loading, fetches on ioScope, then hands a non-null list to the optional
 * lambda and to data; on failure it posts the message to _errorMsg.
 */
package com.bellavio.aeon.customer.apoint.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData

import com.bellavio.aeon.customer.data.DataCallBack
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch
import com.bellavio.aeon.customer.ui.xbase.BaseViewModel
import com.tv.core.data.remote.repository.BillSapCXRepository
import com.tv.core.domain.model.BillHistoryRequest

class BillSapCXViewModel(val response: BillSapCXRepository) : BaseViewModel() {

    private val _data = MutableLiveData<List<Branch>>()
    val data: LiveData<List<Branch>> = _data


    /**
     * The caller supplies the map instead of using AccumulatePointsHistoryFragment.getHeaders(). The
     * flow is collected on ioContext while the LiveData is observed.
     */
    fun getBillHistory(item: BillHistoryRequest, map: HashMap<String, Any>) =
        response.getBillHistory(map, item).asLiveData(ioContext)

    fun getListStore(type: String, success: ((List<Branch>) -> Unit)? = null) {
        showLoadingL(true)
        ioScope.start {
            api.getBranchList(object : DataCallBack<List<Branch>>() {
                override fun onSuccess(response: List<Branch>?, message: String?) {
                    // A null list skips both outputs, yet loading is still cleared below so the
                    // indicator does not stay on.
                    if (response != null) {
                        success?.invoke(response)
                        _data.postValue(response)
                    }
                    showLoadingL(false)
                }

                // The base handler runs first, then loading is cleared and the message is posted
                // for the view to show.
                override fun onError(throwable: Throwable?, message: String?, code: Int) {
                    super.onError(throwable, message, code)
                    showLoadingL(false)
                    _errorMsg.postValue(message)
                }
            }, type)
        }
    }
}
