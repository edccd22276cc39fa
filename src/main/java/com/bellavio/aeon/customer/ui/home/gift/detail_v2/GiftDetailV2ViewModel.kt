/*
 * Loads a gift's detail and sends add-to-cart and receive requests, publishing each result through
 * its own StateFlow of UiState. Each method calls the api with the current login token and a
 * DataCallBack. The callback stores SUCCESS with the response, or FAIL with the message and code,
 * in the matching flow, then sets the loading flag inherited from BaseViewModel to false. Screens
 * observe giftDetail, giftToCart and giftReceive separately, so one request's result does not
 * replace another's.
 */
package com.bellavio.aeon.customer.ui.home.gift.detail_v2

import com.bellavio.aeon.customer.data.BaseDataManager
import com.bellavio.aeon.customer.data.DataCallBack
import com.bellavio.aeon.customer.data.helpers.network.param.gift.AddGiftToGiftCartParam
import com.bellavio.aeon.customer.data.helpers.network.param.gift.ReceiveGiftParam
import com.bellavio.aeon.customer.data.helpers.network.response.gift.GiftDetailResponse
import com.bellavio.aeon.customer.ui.xbase.BaseViewModel
import com.bellavio.aeon.customer.utils.extension.RepoState
import com.bellavio.aeon.customer.utils.extension.UiState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class GiftDetailV2ViewModel : BaseViewModel() {
    // -------------- Region API -------------
    private val _uiStateGiftDetail = MutableStateFlow<UiState<GiftDetailResponse>>(UiState())
    val giftDetail: StateFlow<UiState<GiftDetailResponse>> = _uiStateGiftDetail

    private val _uiStateGiftToCart = MutableStateFlow<UiState<GiftDetailResponse>>(UiState())
    val giftToCart: StateFlow<UiState<GiftDetailResponse>> = _uiStateGiftToCart

    private val _uiStateGiftReceive = MutableStateFlow<UiState<GiftDetailResponse>>(UiState())
    val giftReceive: StateFlow<UiState<GiftDetailResponse>> = _uiStateGiftReceive

    /**
     * Resetting only refetches the detail, and giftToCart and giftReceive keep their last values.
     */
    fun onReset(codeGift: String, giftId: Int) {
        getGiftDetailByCode(codeGift, giftId)
    }

    /**
     * Function: Lấy chi tiết loại quà tặng e-voucher
     */
    private fun getGiftDetailByCode(giftCode: String, giftId: Int) {
        _isLoading.value = true
        // The token is read on every call, so each request uses whatever login token is current at
        // that moment.
        api.getGiftDetailByCode(BaseDataManager.getLoginToken(), giftCode, giftId, object : DataCallBack<GiftDetailResponse>() {
            override fun onSuccess(response: GiftDetailResponse, message: String) {
                _uiStateGiftDetail.value = UiState(RepoState.SUCCESS, response)
                _isLoading.value = false
            }

            override fun onError(throwable: Throwable?, message: String?, code: Int) {
                // The base callback's error handling runs first, then the failure is stored with
                // its message and code for the screen to show.
                super.onError(throwable, message, code)
                _uiStateGiftDetail.value = UiState(RepoState.FAIL, error = message, errorCode = code)
                _isLoading.value = false
            }
        })
    }

    fun addToGiftCart(giftCode: String) {
        // Only the gift code varies per call, and the second argument is always 0 here.
        val param = AddGiftToGiftCartParam(giftCode, 0)
        api.addGiftToGiftCart(BaseDataManager.getLoginToken(), param, object : DataCallBack<GiftDetailResponse>() {
            // The response is nullable in this callback, and a null is stored as-is inside the
            // SUCCESS state.
            override fun onSuccess(response: GiftDetailResponse?, message: String?) {
                _uiStateGiftToCart.value = UiState(RepoState.SUCCESS, response)
                _isLoading.value = false
            }

            override fun onError(throwable: Throwable?, message: String?, code: Int) {
                super.onError(throwable, message, code)
                _uiStateGiftToCart.value = UiState(RepoState.FAIL, error = message, errorCode = code)
                _isLoading.value = false
            }
        })
    }

    /**
     * Function: Nhận quà mã Voucher.
     */
    fun receiveGift(giftCode: String? = null, giftVoucher: String? = null, giftId: Int) {
        // giftCode and giftVoucher both default to null and are passed unchanged, with the
        // required giftId, in ReceiveGiftParam.
        _isLoading.value = true
        val param = ReceiveGiftParam(giftCode, giftVoucher, giftId)
        api.receiveGift(BaseDataManager.getLoginToken(), param, object : DataCallBack<GiftDetailResponse>() {
            override fun onSuccess(response: GiftDetailResponse?, message: String?) {
                _uiStateGiftReceive.value = UiState(RepoState.SUCCESS, response)
                _isLoading.value = false
            }

            override fun onError(throwable: Throwable?, message: String?, code: Int) {
                super.onError(throwable, message, code)
                _uiStateGiftReceive.value = UiState(RepoState.FAIL, error = message, errorCode = code)
                _isLoading.value = false
            }
        })
    }
}
