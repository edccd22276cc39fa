/*
 * Turns a DataCallBack into the ApiCallback that matches the given API helper, so callers can pass
 * one callback type to either API. The wrapper for ApiHelper rotates the shared UUID through
 * ApiHelper.changeUUID before it reports a success, and after most errors; the promotion wrapper
 * never changes it. Both wrappers send an invalid-token code to onNeedLogout and every other error
 * to onError. Both quietly drop results when the DataCallBack is null.
 */
package com.bellavio.aeon.customer.data.helpers.network;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.aeon.ApiClient;
import com.bellavio.aeon.customer.data.helpers.network.aeon.ApiHelper;
import com.bellavio.aeon.customer.data.helpers.network.aeon.MyApiCallBack;
import com.bellavio.aeon.customer.data.helpers.network.base.ApiCallback;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseApiHelper;
import com.bellavio.aeon.customer.data.helpers.network.promotion.ApiPromotionClient;
import com.bellavio.aeon.customer.data.helpers.network.promotion.ApiPromotionHelper;
import com.bellavio.aeon.customer.data.helpers.network.promotion.PromotionApiCallBack;
import com.bellavio.aeon.customer.utils.AppLogger;

public class CallBackHandler {

    /**
     * The choice goes by the runtime type of apiHelper, so a null helper or any other
     * BaseApiHelper subclass fails both instanceof checks and ends in the NullPointerException
     * below.
     */
    public static <R> ApiCallback<R> handle(BaseApiHelper apiHelper, final DataCallBack<R> dataCallBack) {
        if (apiHelper instanceof ApiHelper) {
            return handleMyApi(dataCallBack);
        } else if (apiHelper instanceof ApiPromotionHelper) {
            return handlePromotionApi(dataCallBack);
        }
        throw new NullPointerException("No api helper instance");
    }

    private static <R> ApiCallback<R> handleMyApi(final DataCallBack<R> dataCallBack) {
        return new MyApiCallBack<R>() {
            @Override
            public void onSuccess(R response, String message) {
                //change uuid after success result
                ApiHelper.changeUUID();
                if (dataCallBack != null) dataCallBack.onSuccess(response, message);
            }

            @Override
            public void onError(Throwable error, String message, int code) {
                // Logging runs before the null check, so errors are logged even when no
                // DataCallBack listens.
                AppLogger.network("BaseApiHelper", "handleError", message + ":" + code);
                if (code != ApiClient.RESPONSE_CODE_NOTHING) {
                    //change uuid after error result, except for code 406
                    ApiHelper.changeUUID();
                }
                if (null == dataCallBack) return;
                // This compares against ApiClient's invalid-token constant, while the promotion
                // wrapper uses the one from ApiPromotionClient.
                if (code == ApiClient.RESPONSE_CODE_INVALID_TOKEN) {
                    // logout
                    dataCallBack.onNeedLogout();
                } else {
                    dataCallBack.onError(error, message, code);
                }

            }
        };
    }

    private static <R> ApiCallback<R> handlePromotionApi(final DataCallBack<R> dataCallBack) {
        return new PromotionApiCallBack<R>() {

            @Override
            public void onSuccess(R response, String message) {
                if (dataCallBack != null) dataCallBack.onSuccess(response, message);

            }

            @Override
            public void onError(Throwable error, String message, int code) {
                // Neither success nor error on this path touches the UUID.
                if (null == dataCallBack) return;
                if (code == ApiPromotionClient.RESPONSE_CODE_INVALID_TOKEN) {
                    // logout
                    dataCallBack.onNeedLogout();
                } else {
                    dataCallBack.onError(error, message, code);
                }

            }
        };
    }

}
