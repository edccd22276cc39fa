/*
 * Maps Retrofit outcomes onto the ApiCallback hooks. onResponse sends a 200 with a body to
 * handleSuccessResponse. Any other response, including a 200 with no body, goes to
 * onReceiveResponseError, which builds a message and a code and calls onError. onFailure turns
 * transport exceptions into onError with a connection, no-internet, NEED_OTP or undefined code. It
 * uses localized strings when DataProvider has a context. Subclasses supply handleSuccessResponse,
 * getMessageFromResponse and the final onSuccess and onError.
 */
package com.bellavio.aeon.customer.data.helpers.network.base;

import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.functions.MessageUtils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import retrofit2.Call;
import retrofit2.Response;

public abstract class BaseApiCallBack<R> implements ApiCallback<R> {

    @Override
    public void onResponse(Call<R> call, Response<R> response) {
        AppLogger.network("BaseApiCallBack", "onResponse-code", response.code());
        AppLogger.network("BaseApiCallBack", "onResponse-body", response.body());
        AppLogger.network("BaseApiCallBack", "onResponse-message", response.message());
        if (response.code() == 200) {
            // success == 200
            if (response.body() != null) {
                handleSuccessResponse(response);
            } else {
                onReceiveResponseError(response);
            }
        } else {
            //error response
            onReceiveResponseError(response);
        }
    }

    private void onReceiveResponseError(Response<R> response) {
        String message = getMessage(response);
        int code = getCode(response, message);

        // The NEED_OTP_CODE status stays the code even when the message is empty, overriding the
        // undefined-code default that getCode set.
        if (response.code() == MessageUtils.NEED_OTP_CODE) {
            code = MessageUtils.NEED_OTP_CODE;
        }
        onError(new Throwable(), message, code);
    }

    private int getCode(Response<R> response, String message) {
        int code = MessageUtils.ERROR_CODE;
        // Example: a 404 with a readable message yields 404, and a 204 keeps ERROR_CODE. Either
        // one becomes ERROR_UNDEFINE_CODE if its message is null or empty.
        if (response.code() >= 400) {
            code = response.code();
        }
        if (message == null || message.equals("")) {
            // set default in case response error and message null
            code = MessageUtils.ERROR_UNDEFINE_CODE;
        }
        return code;
    }

    private String getMessage(Response<R> response) {
        String message;
        // A 200 with no body also reaches this method and falls to getMessageFromResponse.
        if (response.body() != null) {
            //body present: use the http status message
            message = response.message();
        } else {
            message = getMessageFromResponse(response);
        }
        return message;
    }

    @Override
    public void onFailure(Call<R> call, Throwable t) {
        // Order matters: ConnectException, SocketTimeoutException and ProtocolException are all
        // IOException subclasses, so they must be tested before the general IOException branch.
        AppLogger.network("BaseApiCallBack", "onFailure", t);
        // error handling

        if (t instanceof ConnectException) {
            // connection interrupted
            onError(t, DataProvider.provideContext() == null ? "Can't connect to server!"
                    : DataProvider.provideContext().getString(com.bellavio.aeon.customer.R.string.message_connect_error), MessageUtils.ERROR_CONNECTION_CODE);
        } else if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
            // Time out
            onError(t, DataProvider.provideContext() == null ? "No response from server!"
                    : DataProvider.provideContext().getString(com.bellavio.aeon.customer.R.string.message_connect_error), MessageUtils.ERROR_CONNECTION_CODE);
        } else if (t instanceof ProtocolException) {
            // A ProtocolException is reported with NEED_OTP rather than a connection code. When a
            // context exists, it uses the exception's own message instead of a localized string.
            onError(t, DataProvider.provideContext() == null ? "No response from server!"
                            : t.getMessage(),
                    MessageUtils.NEED_OTP);
        } else if (t instanceof IOException) {
            // No network access
            onError(t, DataProvider.provideContext() == null ? "Can't connect to internet!"
                    : DataProvider.provideContext().getString(com.bellavio.aeon.customer.R.string.message_no_internet), MessageUtils.NO_INTERNET_CODE);
        } else {
            // other errors
            onError(t, t.getMessage(), MessageUtils.ERROR_UNDEFINE_CODE);
        }
    }


}
