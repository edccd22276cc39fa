/*
 * Adds to Retrofit's Callback the result hooks and the two response-parsing steps that
 * BaseApiCallBack drives and subclasses fill in.
 */
package com.bellavio.aeon.customer.data.helpers.network.base;

import retrofit2.Callback;
import retrofit2.Response;

public interface ApiCallback<R> extends Callback<R> {

    void onSuccess(R response, String result);

    void onError(Throwable error, String errorText, int code);

    //in case http code success
    void handleSuccessResponse(Response<R> response);

    String getMessageFromResponse(Response<R> response);

}
