/*
 * Retrofit callback base for promotion calls: a successful body goes to onSuccess with the message
 * "OK". An error message is read from the code field of the JSON error body, falling back to the
 * HTTP status message.
 */
package com.bellavio.aeon.customer.data.helpers.network.promotion;

import com.google.gson.Gson;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseApiCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.OroErrorResponse;
import com.bellavio.aeon.customer.utils.functions.MessageUtils;

import retrofit2.Response;

public abstract class PromotionApiCallBack<R> extends BaseApiCallBack<R> {

    @Override
    public void handleSuccessResponse(Response<R> response) {
        try {
            onSuccess(response.body(), "OK");
        } catch (Exception e) {
            onError(null, response.message(), MessageUtils.ERROR_UNDEFINE_CODE);
        }
    }

    @Override
    public String getMessageFromResponse(Response<R> response) {
        String msg = null;
        try {
            // The error body can be read only once. A null body, a read failure, unparsable JSON
            // or an empty body (for which Gson returns null) all land in the catch, so the method
            // returns null.
            String jsonErr = response.errorBody().string();
            msg = new Gson().fromJson(jsonErr, OroErrorResponse.class).code;
            if (msg == null || msg.equals("")) {
                msg = response.message();
            }
        } catch (Exception ignored) {
        }
        return msg;
    }
}
