package com.bellavio.aeon.customer.utils.functions;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.bellavio.aeon.customer.data.helpers.network.aeon.MyApiCallBack;

import java.net.ConnectException;
import java.net.UnknownHostException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Response;

/**
 * The api callbacks turn replies and failures into the codes the screens compare: a login from a
 * new device must reach the OTP step even when the server sends no message, and the two network
 * failures must stay apart from each other and from server errors.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageUtilsCodesTest {

    @Test
    public void repliesAndFailuresGiveTheCodesScreensCompare() {
        MediaType json = MediaType.parse("application/json");

        assertEquals(MessageUtils.NEED_OTP_CODE, codeOf(Response.error(MessageUtils.NEED_OTP_CODE,
                ResponseBody.create(json, "{\"msg\":\"New device\"}")), null));
        assertEquals(MessageUtils.NEED_OTP_CODE, codeOf(Response.error(MessageUtils.NEED_OTP_CODE,
                ResponseBody.create(json, "")), null));
        assertEquals(MessageUtils.ERROR_UNDEFINE_CODE, codeOf(Response.error(500,
                ResponseBody.create(json, "")), null));
        assertEquals(MessageUtils.ERROR_CONNECTION_CODE, codeOf(null, new ConnectException()));
        assertEquals(MessageUtils.NO_INTERNET_CODE, codeOf(null, new UnknownHostException()));
    }

    private static int codeOf(Response<Object> response, Throwable failure) {
        final int[] code = {Integer.MIN_VALUE};
        MyApiCallBack<Object> callBack = new MyApiCallBack<Object>() {
            @Override
            public void onSuccess(Object response, String result) {
            }

            @Override
            public void onError(Throwable error, String errorText, int errorCode) {
                code[0] = errorCode;
            }
        };
        if (failure != null) callBack.onFailure(null, failure);
        else callBack.onResponse(null, response);
        return code[0];
    }
}
