/*
 * Completes the base callback for the API behind ApiHelper. It hands a successful body to
 * onSuccess with the message "OK". It reads an error message by parsing the JSON error body with
 * Gson into ErrorResponse. BaseApiCallBack calls both hooks from its onResponse flow.
 */
package com.bellavio.aeon.customer.data.helpers.network.aeon;

import com.google.gson.Gson;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseApiCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.ErrorResponse;
import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.functions.MessageUtils;

import retrofit2.Response;

public abstract class MyApiCallBack<R> extends BaseApiCallBack<R> {

    //in case http code success
    @Override
    public void handleSuccessResponse(Response<R> response) {
        // If onSuccess throws, the exception is logged and reported through onError.
        try {
            // If the caller's onSuccess code throws, the call ends as onError with a null error
            // and ERROR_UNDEFINE_CODE.
            onSuccess(response.body(), "OK");
        } catch(Exception e) {
            if(response.code() == ApiClient.RESPONSE_CODE_SUCCESS) {
                AppLogger.error("MyApiCallBack Error "+e);
                onError(null, response.message(), MessageUtils.ERROR_UNDEFINE_CODE);
            } else {
                AppLogger.error("MyApiCallBack Error "+e);
                onError(null, response.message(), MessageUtils.ERROR_UNDEFINE_CODE);
            }
        }
    }

    @Override
    public String getMessageFromResponse(Response<R> response) {
        // Stays null when the error body is absent, unreadable or not valid JSON, and getCode then
        // treats the null message as an undefined error.
        String originalResponseError = null;
        try {
            //error message extraction from the error body
            String errorBody = response.errorBody().string();
            ErrorResponse errorResponse = new Gson().fromJson(errorBody, ErrorResponse.class);
            originalResponseError = errorResponse.message;
            AppLogger.debug("getMessageFromResponse " + errorResponse.message);
        } catch (Exception e) {
        }
        return originalResponseError;
    }
}
