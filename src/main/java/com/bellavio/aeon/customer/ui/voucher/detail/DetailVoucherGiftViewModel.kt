/*
 * Sends a gift voucher deactivation request and exposes its outcome as a StateFlow that the detail
 * fragment collects.
 */
package com.bellavio.aeon.customer.ui.voucher.detail

import com.google.gson.JsonElement
import com.bellavio.aeon.customer.data.DataCallBack
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.VoucherGiftResponse
import com.bellavio.aeon.customer.ui.xbase.BaseViewModel
import com.bellavio.aeon.customer.utils.extension.RepoState
import com.bellavio.aeon.customer.utils.extension.UiState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DetailVoucherGiftViewModel : BaseViewModel() {


    /**
     * Starts with a default UiState; only the success callback below writes a new value.
     */
    private val _usedVoucher = MutableStateFlow(UiState<JsonElement>())
    val usedVoucher: StateFlow<UiState<JsonElement>> = _usedVoucher
    fun deActiveVoucher(voucher: VoucherGiftResponse){
        // The request carries only customer_id and voucher_code from the given voucher; its other
        // fields take the constructor's defaults.
        api.deActiveVoucher(VoucherGiftResponse (customer_id = voucher.customer_id,
            voucher_code = voucher.voucher_code),
            object : DataCallBack<JsonElement>() {
            override fun onSuccess(response: JsonElement, message: String?) {
                _usedVoucher.value = UiState(RepoState.SUCCESS, response)
            }
        })

    }

    private fun deActiveVoucherSuccess() {

    }


}
