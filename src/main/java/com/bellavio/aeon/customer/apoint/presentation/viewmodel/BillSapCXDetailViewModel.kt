/*
 * Fetches a bill's detail as LiveData and loads the branch list for a store type, publishing that
 * list both through an optional lambda and through data. No loading indicator or error message is
 * posted here.
 */
package com.bellavio.aeon.customer.apoint.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData

import com.bellavio.aeon.customer.apoint.presentation.ui.accumulatepoints.AccumulatePointsHistoryFragment
import com.bellavio.aeon.customer.data.DataCallBack
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch
import com.bellavio.aeon.customer.ui.xbase.BaseViewModel
import com.tv.core.data.remote.repository.BillSapCXRepository

class BillSapCXDetailViewModel(val response: BillSapCXRepository) : BaseViewModel() {

    private val _data = MutableLiveData<List<Branch>>()
    val data: LiveData<List<Branch>> = _data


    fun getBillDetail(item: String) = response.getBillDetail(AccumulatePointsHistoryFragment.getHeaders(), item).asLiveData(ioContext)

    fun getListStore(type: String, success: ((List<Branch>) -> Unit)? = null) {
        ioScope.start {
            api.getBranchList(object : DataCallBack<List<Branch>>() {
                override fun onSuccess(response: List<Branch>?, message: String?) {
                    // A null list is dropped: neither the lambda nor data is updated, and no error
                    // reaches the view because onError is not overridden.
                    if (response != null) {
                        success?.invoke(response)
                        _data.postValue(response)
                    }
                }
            }, type)
        }
    }
}
