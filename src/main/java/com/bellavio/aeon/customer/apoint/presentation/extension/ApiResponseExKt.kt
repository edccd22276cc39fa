package com.bellavio.aeon.customer.apoint.presentation.extension

import androidx.fragment.app.Fragment
import com.tv.core.data.remote.response.ApiResponse

/**
 * Dispatches one state of a back-end call: success gets the data, error the message and code,
 * loading is told while the call runs.
 */
fun <T> ApiResponse<T>.handleStateFlowBillSapCX(
    success: (T?) -> Unit,
    error: (String?, Int?) -> Unit,
    loading: () -> Unit
) {
    when (this) {
        is ApiResponse.Success -> success(data)
        is ApiResponse.Error -> error(message, code)
        is ApiResponse.Loading -> loading()
    }
}

/**
 * The same dispatch, called from a screen with the state as first argument.
 */
fun <T> Fragment.handleStateFlowBillSapCX(
    state: ApiResponse<T>,
    execute: (T?) -> Unit,
    error: (String?, Int?) -> Unit,
    loading: () -> Unit
) = state.handleStateFlowBillSapCX(execute, error, loading)

/**
 * The same dispatch, with the names the chat screen uses.
 */
@JvmName("handleStateFlowBillSapCXOf")
fun <T> handleStateFlowBillSapCX(
    state: ApiResponse<T>,
    onSelect: (T?) -> Unit,
    onError: (String?, Int?) -> Unit,
    onLoading: () -> Unit
) = state.handleStateFlowBillSapCX(onSelect, onError, onLoading)
